/*
 * Final class whose constructor accepts a key format and raw key bytes.
 */
package unnamed;

public final class KeyMaterial {
    public KeyMaterial(KeyFormat keyformat, byte[] keyValue) {
        int keyFormatVersion = KeyVersions.current;
    }
}
