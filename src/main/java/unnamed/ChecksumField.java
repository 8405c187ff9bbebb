/*
 * Reads the checksum word of a MOBA event from hex text and reports its value as JSON under
 * "Value".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checksum of a MOBA event: one little-endian 16-bit word.
 */
public class ChecksumField extends BaseHeader {

    public ChecksumField(String data) {
        // Whitespace is stripped first, so "3A 01" yields the four hex characters of two bytes.
        data = data.replaceAll("\\s+", "");
        this.length = 2;
        this.hex = data.substring(0, length * 2);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("Value", readLittleEndian(hex, 2));
    }
}
