package unnamed;

/**
 * The MOBA cloud indicator; its weights reach the app through the server (an "API" indicator).
 */
public class MobaCloudProtocol extends RemoteIndicatorProtocol {

    @Override
    public String toString() {
        return "MobaCloudIndicator";
    }
}
