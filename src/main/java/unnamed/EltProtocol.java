package unnamed;

/**
 * The ELTE indicator; its weights reach the app through the server (an "API" indicator).
 */
public class EltProtocol extends RemoteIndicatorProtocol {

    @Override
    public String toString() {
        return "EltIndicator";
    }
}
