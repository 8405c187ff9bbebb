package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Running number of a MOBA event: one little-endian 32-bit word.
 */
public class AutoIncrementField extends BaseHeader {

    public AutoIncrementField(String data) {
        data = data.replaceAll("\\s+", "");
        this.length = 4;
        this.hex = data.substring(0, length * 2);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("Value", readLittleEndian(hex, 4));
    }
}
