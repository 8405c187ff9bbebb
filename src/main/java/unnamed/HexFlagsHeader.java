/*
 * Parses a hex-string header whose first two bytes form a little-endian 16-bit flag word, where
 * each of seven low bits marks an optional field. The constructor strips whitespace, works out the
 * header's byte length from the flags, and cuts the stored hex in the base class to exactly that
 * length. toJson then reads the fields again in the same fixed order (count, identifier, checksum,
 * type, classification, two reserved words), taking each field off the front of a working copy.
 * The two methods must list the fields in the same order and with the same sizes, or later offsets
 * stop lining up.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HexFlagsHeader extends BaseHeader {
    public boolean hasCount, hasIdentifier, hasChecksum, hasType, hasClassification, hasReserved1, hasReserved2;

    public HexFlagsHeader(String header) {
        super.hex = header.replaceAll("\\s+","");

        // Low byte first, e.g. "0A01" gives 0x0A | 0x01 << 8 = 0x010A.
        int flags = Integer.parseInt(super.hex.substring(0, 2), 16) | Integer.parseInt(super.hex.substring(2, 4), 16) << 8;


        hasCount = (flags & (1)) > 0;
        hasIdentifier = (flags & (1 << 1)) > 0;
        hasChecksum = (flags & (1 << 2)) > 0;
        hasType = (flags & (1 << 3)) > 0;
        hasClassification = (flags & (1 << 4)) > 0;
        hasReserved1 = (flags & (1 << 5)) > 0;
        hasReserved2 = (flags & (1 << 6)) > 0;
        // Size in bytes: the 2 flag bytes plus each present field, e.g. flags 0x03 (count and
        // identifier) give 2 + 1 + 16 = 19 bytes.
        super.length = 2;
        if (hasCount) super.length += 1;
        if (hasIdentifier) super.length += 16;
        if (hasChecksum) super.length += 2;
        if (hasType) super.length += 1;
        if (hasClassification) super.length += 4;
        if (hasReserved1) super.length += 4;
        if (hasReserved2) super.length += 4;

        // Keeps only this header's hex digits, two per byte, so 19 bytes keep 38 characters; input
        // that is too short throws StringIndexOutOfBoundsException.
        super.hex = super.hex.substring(0, super.length * 2);
    }

    public JSONObject toJson() throws JSONException {
        String rawheader = super.hex;
        JSONObject headerObj = new JSONObject();
        int flags = Integer.parseInt(rawheader.substring(0, 2), 16) | Integer.parseInt(rawheader.substring(2, 4), 16) << 8;
        // Drops the four flag digits so the next field starts at index 0.
        rawheader = rawheader.substring(4);
        // With no count field, all 16 identifier bytes are reported.
        int count = 16;
        if (hasCount) {
            count = Integer.parseInt(rawheader.substring(0, 2), 16);
            rawheader = rawheader.substring(2);
        }
        if (hasIdentifier) {
            JSONArray identifier = new JSONArray();

            for (int i = 0; i < 16; i++) {
                int value = Integer.parseInt(rawheader.substring(0, 2), 16);
                // Bytes past the count are still consumed so later fields keep their offsets; a
                // count above 16 still yields at most 16 values.
                if (i < count)
                    identifier.put(value);
                rawheader = rawheader.substring(2);
            }
            headerObj.put("Identifier", identifier);
        }
        if (hasChecksum) {
            // Two bytes read little-endian into a 16-bit value.
            headerObj.put("Checksum", Integer.parseInt(rawheader.substring(0, 2), 16) | Integer.parseInt(rawheader.substring(2, 4), 16) << 8);
            rawheader = rawheader.substring(4);
        }

        if (hasType) {
            headerObj.put("Type", Integer.parseInt(rawheader.substring(0, 2), 16));
            rawheader = rawheader.substring(2);
        }

        if (hasClassification) {
            // Four bytes read little-endian; a top byte of 0x80 or more makes the int negative.
            headerObj.put("Classification",
                    Integer.parseInt(rawheader.substring(0, 2), 16) |
                            Integer.parseInt(rawheader.substring(2, 4), 16) << 8 |
                            Integer.parseInt(rawheader.substring(4, 6), 16) << 16 |
                            Integer.parseInt(rawheader.substring(6, 8), 16) << 24
            );

            rawheader = rawheader.substring(8);
        }

        if (hasReserved1) {
            headerObj.put("Reserved1",
                    Integer.parseInt(rawheader.substring(0, 2), 16) |
                            Integer.parseInt(rawheader.substring(2, 4), 16) << 8 |
                            Integer.parseInt(rawheader.substring(4, 6), 16) << 16 |
                            Integer.parseInt(rawheader.substring(6, 8), 16) << 24
            );

            rawheader = rawheader.substring(8);
        }

        if (hasReserved2) {
            headerObj.put("Reserved2",
                    Integer.parseInt(rawheader.substring(0, 2), 16) |
                            Integer.parseInt(rawheader.substring(2, 4), 16) << 8 |
                            Integer.parseInt(rawheader.substring(4, 6), 16) << 16 |
                            Integer.parseInt(rawheader.substring(6, 8), 16) << 24
            );


            rawheader = rawheader.substring(8);
        }
        return headerObj;
    }
}
