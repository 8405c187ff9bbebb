/*
 * Holds a tagged string value with its timestamp; only consumed is mutable, and it starts false.
 * The three-argument constructor defaults persistent to false and expiresAt to 0.
 */
package unnamed;

public final class TimestampedValue {
    public final String tag;
    public final String value;
    public final long timestamp;
    public boolean consumed;
    public final boolean persistent;
    public final long expiresAt;

    public TimestampedValue(String tag, String value, long timestamp) {
        this(tag, value, timestamp, false, 0);
    }

    public TimestampedValue(String tag, String value, long timestamp, boolean persistent, long expiresAt) {
        this.tag = tag;
        this.value = value;
        this.timestamp = timestamp;
        this.consumed = false;
        this.persistent = persistent;
        this.expiresAt = expiresAt;
    }
}
