/*
 * Pairs a library name with a version string, both required to be non-null. Equality compares the
 * two strings against any LibraryVersion through its getters, and the hash mixes the same two
 * strings, so equal values hash alike.
 */
package unnamed;

import java.util.Objects;

/* Immutable value object for a library version. */
public final class LibraryVersionValue extends LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        // The name is checked and stored before the version is checked, so a null name throws
        // first even when both are null.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LibraryVersion subtype is compared through its getters, not only another
        // LibraryVersionValue.
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return (this.libraryName.equals(that.getLibraryName())) &&
                    (this.version.equals(that.getVersion()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Start at 1, multiply by the prime 1000003, xor in the name hash, then repeat for the
        // version; int overflow wraps silently, so the field order changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "LibraryVersion{" +
                "libraryName=" + libraryName + ", " +
                "version=" + version +
                "}";
    }

}
