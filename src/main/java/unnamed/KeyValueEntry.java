package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One slot of a MOBA key-value list: a key byte, then a little-endian 32-bit value.
 */
public class KeyValueEntry extends BaseHeader {

    public KeyValueEntry(String data) {
        data = data.replaceAll("\\s+", "");
        this.length = 5;
        this.hex = data.substring(0, length * 2);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("Key", Integer.parseInt(hex.substring(0, 2), 16))
                .put("Value", (long) (int) readLittleEndian(hex.substring(2), 4));
    }
}
