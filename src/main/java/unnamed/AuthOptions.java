/*
 * Holds sign-in options as final fields set once by the constructor, with no setters. DEFAULT has
 * every flag false and every reference null. equals compares the four flags together with
 * accountName, serverClientId and expirationTime. hashCode combines the flags, accountName,
 * idToken, serverClientId and expirationTime in a fixed order, so reordering its arguments changes
 * every hash value.
 */
package unnamed;

/**
 * Optional parameters used to configure sign-in. Immutable.
 */
public final class AuthOptions implements com.google.android.gms.common.api.a.d {
    /**
     * Shared default instance: all flags false and all references null.
     */
    public static final AuthOptions DEFAULT = new AuthOptions(false, false, null, false, null, null, false, null, null, null);
    public final boolean autoSignIn;
    public final boolean forceRefresh;
    public final boolean offlineAccess;
    public final boolean idTokenRequested;
    public final String accountName;
    public final String idToken;
    public final String serverClientId;
    /**
     * Both expiration fields are boxed and may be null when no expiration is given.
     */
    public final Long expirationTime;
    public final Long expirationTimeSeconds;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthOptions)) {
            return false;
        }
        AuthOptions other = (AuthOptions) obj;
        // Strings and Longs go through EqualityUtils.equal, so two null values of the same field
        // count as a match.
        return this.autoSignIn == other.autoSignIn && this.forceRefresh == other.forceRefresh && this.offlineAccess == other.offlineAccess && this.idTokenRequested == other.idTokenRequested && EqualityUtils.equal(this.accountName, other.accountName) && EqualityUtils.equal((Object) null, (Object) null) && EqualityUtils.equal(this.serverClientId, other.serverClientId) && EqualityUtils.equal(this.expirationTime, other.expirationTime) && EqualityUtils.equal((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        // The argument order is part of the result. Swapping two arguments gives different hashes
        // for the same options.
        return EqualityUtils.hash(Boolean.valueOf(this.autoSignIn), Boolean.valueOf(this.forceRefresh), this.accountName, Boolean.valueOf(this.offlineAccess), Boolean.valueOf(this.idTokenRequested), this.idToken, this.serverClientId, this.expirationTime, null);
    }

    public AuthOptions(boolean autoSignIn, boolean forceRefresh, String accountName, boolean offlineAccess, String idToken, String serverClientId, boolean idTokenRequested, Long expirationTime, Long expirationTimeSeconds, ConfigHolder configHolder) {
        this.autoSignIn = autoSignIn;
        this.forceRefresh = forceRefresh;
        this.accountName = accountName;
        this.offlineAccess = offlineAccess;
        this.idTokenRequested = idTokenRequested;
        this.idToken = idToken;
        this.serverClientId = serverClientId;
        this.expirationTime = expirationTime;
        this.expirationTimeSeconds = expirationTimeSeconds;
    }
}
