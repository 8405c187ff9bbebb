package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the fields of a MOBA event data block, read from hex text: hex keeps only this field's
 * hex digits and length its size in bytes.
 */
public abstract class BaseHeader {
    public String hex;
    public int length;

    public int getLength() {
        return length;
    }

    /**
     * Two hex digits per byte.
     */
    public int getHexLength() {
        return length * 2;
    }

    /**
     * The hex digits this field takes from the front of the data, so the next field starts after
     * them.
     */
    public int consumedLength() {
        return getHexLength();
    }

    public abstract JSONObject toJson() throws JSONException;

    /**
     * Little-endian unsigned value of the bytes at the front of hex, e.g. "3412" gives 0x1234.
     */
    public static long readLittleEndian(String hex, int bytes) {
        long value = 0;
        for (int i = bytes - 1; i >= 0; i--) {
            value = (value << 8) | Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return value;
    }

    /**
     * The little-endian flag word of the first two bytes.
     */
    public static int readFlags(String hex) {
        return (int) readLittleEndian(hex, 2);
    }
}
