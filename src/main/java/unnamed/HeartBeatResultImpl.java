/*
 * Value type holding a user agent string and a list of used dates, both required to be non-null.
 * equals accepts any HeartBeatResult and compares through its getters, so another subclass
 * carrying the same values compares equal.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class HeartBeatResultImpl extends HeartBeatResult {
    public final String userAgent;
    public final List<String> usedDates;

    public HeartBeatResultImpl(String userAgent, List<String> usedDates) {
        // A null argument throws NullPointerException with a message naming it.
        Objects.requireNonNull(userAgent, "Null userAgent");
        this.userAgent = userAgent;
        Objects.requireNonNull(usedDates, "Null usedDates");
        this.usedDates = usedDates;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HeartBeatResult) {
            HeartBeatResult other = (HeartBeatResult) o;
            return userAgent.equals(other.getUserAgent()) && usedDates.equals(other.getUsedDates());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two field hashes with the multiplier 1000003, so objects that are equal by
        // both fields hash alike.
        return (userAgent.hashCode() ^ 1000003) * 1000003 ^ usedDates.hashCode();
    }

    /** Returns the cached list of used dates */
    @Override
    public List<String> getUsedDates() {
        return usedDates;
    }

    /** Returns the cached user agent header string */
    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public String toString() {
        return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
    }
}
