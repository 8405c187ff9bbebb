/*
 * Decodes a hex record, ignoring whitespace, whose first two bytes are a little-endian flag word
 * choosing which optional parts follow: a count byte, a run of maxItems KeyValueEntry items, and
 * two 4-byte reserved values. The constructor walks these parts only to measure the record's byte
 * length and trims hex to it. toJson then walks the same layout again to build a JSONObject, so
 * both walks must keep the same order for their offsets to agree.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdditionalInfoField extends BaseHeader {
    public boolean hasCount;
    public boolean hasKeyValueList;
    public boolean hasReserved1;
    public boolean hasReserved2;
    /**
     * The list always holds this many entries on the wire, whatever the count byte says, and it is
     * shared by all instances, so changing it shifts every later offset.
     */
    public static int maxItems = 16;

    public AdditionalInfoField(String hex) {
        this.hex = hex = hex.replaceAll("\\s+", "");

        // The low byte comes first, so hex "0300" gives 3, which sets hasCount and
        // hasKeyValueList.
        int effectiveHeader = Integer.parseInt(hex.substring(0, 2), 16) | Integer.parseInt(hex.substring(2, 4), 16) << 8;

        // Parsing first two bytes
        hasCount = (effectiveHeader & 1) > 0;
        hasKeyValueList = (effectiveHeader & 2) > 0;
        hasReserved1 = (effectiveHeader & 4) > 0;
        hasReserved2 = (effectiveHeader & 8) > 0;


        // length counts bytes, so string offsets are length * 2.
        this.length = 2;

        if(hasCount) {
            this.length += 1;
        }

        if(hasKeyValueList) {
            for(int i = 0; i < maxItems; i++) {
                BaseHeader bh = new KeyValueEntry(hex.substring(this.length * 2));
                this.length += bh.getLength();
            }
        }

        if(hasReserved1) {
            this.length += 4;
        }

        if(hasReserved2) {
            this.length += 4;
        }

        // Trims text past this record so toJson sees only its own bytes.
        this.hex = hex.substring(0, length * 2);
    }

    public JSONObject toJson() throws JSONException {
        String hex = this.hex;
        JSONObject myJson = new JSONObject();

        // Flag bytes are validated only; the flags were decoded in the constructor
        Integer.parseInt(hex.substring(0, 2), 16);
        Integer.parseInt(hex.substring(2, 4), 16);
        hex = hex.substring(4);
        int count = AdditionalInfoField.maxItems;
        if(hasCount) {
            count = Integer.parseInt(hex.substring(0, 2), 16);
            hex = hex.substring(2);
        }

        if(hasKeyValueList) {
            JSONArray keyValueArray = new JSONArray();
            for(int i = 0; i < AdditionalInfoField.maxItems; i++) {
                KeyValueEntry kve = new KeyValueEntry(hex);
                // Entries past count are still parsed so the offset moves past them to the
                // reserved values.
                if(i < count) {
                    keyValueArray.put(kve.toJson());
                }
                hex = hex.substring(kve.getHexLength());
            }
            myJson.put("KeyValueList", keyValueArray);
        }

        if(hasReserved1) {
            Integer val0 = Integer.parseInt(hex.substring(0, 2), 16);
            Integer val1 = Integer.parseInt(hex.substring(2, 4), 16);
            Integer val2 = Integer.parseInt(hex.substring(4, 6), 16);
            Integer val3 = Integer.parseInt(hex.substring(6, 8), 16);
            // A high byte of 0x80 or more makes the result negative.
            Integer val = val0 | val1 << 8 | val2 << 16 | val3 << 24;
            myJson.put("Reserved1", val);
            hex = hex.substring(8);
        }

        if(hasReserved2) {
            Integer val0 = Integer.parseInt(hex.substring(0, 2), 16);
            Integer val1 = Integer.parseInt(hex.substring(2, 4), 16);
            Integer val2 = Integer.parseInt(hex.substring(4, 6), 16);
            Integer val3 = Integer.parseInt(hex.substring(6, 8), 16);
            Integer val = val0 | val1 << 8 | val2 << 16 | val3 << 24;
            myJson.put("Reserved2", val);
            hex = hex.substring(8);
        }


        return myJson;
    }
}
