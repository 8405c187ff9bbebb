/*
 * Callers can invoke these logging methods freely, because none of them records anything or keeps
 * state.
 */
package unnamed;

/**
 * Logging entry points that do nothing.
 */
public final class DebugLog {
    public static void clearLog() {
    }

    public static int getLogLevel(String tag) {
        // The same -1 comes back for any tag, including null.
        return -1;
    }

    public static void logWarning(String tag, Object arg1, Object arg2) {

    }

    public static void logError(String tag, Object arg1, Object arg2, Object arg3) {

    }

    public static void logVerbose(String message) {

    }

    public static void logCount(String tag, int count) {

    }
}
