package unnamed;

/**
 * The Loadrite Bluetooth indicator; the app holds no parser for its data.
 */
public class LoadriteProtocol extends RemoteIndicatorProtocol {

    @Override
    public String toString() {
        return "LoadriteIndicator";
    }
}
