package unnamed;

/**
 * The Precia Molen indicator; the app holds no parser for its data.
 */
public class PreciaMolenProtocol extends RemoteIndicatorProtocol {

    @Override
    public String toString() {
        return "PreciaMolenIndicator";
    }
}
