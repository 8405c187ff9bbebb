/*
 * Groups a listener, an integer session id and an options object into one value whose fields are
 * set once in the constructor.
 */
package unnamed;

public final class ConnectionHolder {
    public final Listener client;

    public final int sessionId;

    public final com.google.android.gms.common.api.b options;

    public ConnectionHolder(Listener client, int sessionId, com.google.android.gms.common.api.b options) {
        this.client = client;
        this.sessionId = sessionId;
        this.options = options;
    }
}
