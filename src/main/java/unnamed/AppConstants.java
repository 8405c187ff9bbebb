package unnamed;

/** The app-wide log level the older classes read before they log. */
public final class AppConstants {

    public static int logLevel;

    private AppConstants() {
    }
}
