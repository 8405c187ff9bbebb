package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A MOBA event field in the form of its siblings: a little-endian flag word, then for each set
 * bit, in bit order, a little-endian value of that part's size. Subclasses name the parts.
 */
public abstract class FlaggedField extends BaseHeader {
    public final int flags;
    public final String[] names;
    public final int[] sizes;

    /**
     * names[i] and sizes[i] (in bytes) describe the part of bit i.
     */
    protected FlaggedField(String data, String[] names, int[] sizes) {
        data = data.replaceAll("\\s+", "");
        this.names = names;
        this.sizes = sizes;
        this.flags = readFlags(data);
        this.length = 2;
        for (int i = 0; i < names.length; i++) {
            if ((flags & (1 << i)) > 0) {
                this.length += sizes[i];
            }
        }
        this.hex = data.substring(0, length * 2);
    }

    /**
     * Parts of four bytes are signed, shorter ones unsigned.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        String rest = hex.substring(4);
        for (int i = 0; i < names.length; i++) {
            if ((flags & (1 << i)) > 0) {
                long value = readLittleEndian(rest, sizes[i]);
                json.put(names[i], sizes[i] == 4 ? (long) (int) value : value);
                rest = rest.substring(sizes[i] * 2);
            }
        }
        return json;
    }
}
