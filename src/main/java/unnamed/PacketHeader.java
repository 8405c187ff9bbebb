/*
 * Parses a hex-encoded header whose first two bytes form a little-endian flag word; bits 0 to 3
 * mark which of four optional fields follow. The constructor strips whitespace, reads the flags,
 * works out the header's byte length and keeps just that many hex digits. toJson then walks the
 * kept hex in the same field order, decoding each present field as a little-endian integer.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketHeader extends BaseHeader {
    public boolean hasCustomerNumber;
    public boolean hasTruckNumber;
    public boolean hasReserved1;
    public boolean hasReserved2;

    public PacketHeader(String value) {
        // Whitespace is stripped first so spaced hex dumps parse; fewer than four digits throws on
        // the flag read.
        value = value.replaceAll("\\s+", "");
        // the first two bytes are a little-endian flag word
        int flags = Integer.parseInt(value.substring(0, 2), 16) | Integer.parseInt(value.substring(2, 4), 16) << 8;
        boolean present;
        // Bit 0 marks the customer number, bit 1 the truck number, bit 2 Reserved1 and bit 3
        // Reserved2; higher bits are ignored.
        if ((flags & 1) > 0) {
            present = true;
        } else {
            present = false;
        }

        this.hasCustomerNumber = present;
        if ((flags & 2) > 0) {
            present = true;
        } else {
            present = false;
        }

        this.hasTruckNumber = present;
        if ((flags & 4) > 0) {
            present = true;
        } else {
            present = false;
        }

        this.hasReserved1 = present;
        if ((flags & 8) > 0) {
            present = true;
        } else {
            present = false;
        }

        this.hasReserved2 = present;
        // Length counts bytes: two flag bytes, plus two per 16-bit field and four per 32-bit
        // field. For example flags 0x0005 give 2 + 2 + 4 = 8 bytes, so 16 hex digits are kept.
        this.length = 2;
        if (this.hasCustomerNumber) {
            this.length += 2;
        }

        if (this.hasTruckNumber) {
            this.length += 2;
        }

        if (this.hasReserved1) {
            this.length += 4;
        }

        if (this.hasReserved2) {
            this.length += 4;
        }

        // Keeps only this header's hex, two digits per byte. A string shorter than length*2
        // throws StringIndexOutOfBoundsException.
        this.hex = value.substring(0, this.length * 2);
    }

    public JSONObject toJson() throws JSONException {
        String hex = this.hex;
        JSONObject json = new JSONObject();
        // the flag bytes are only parsed to validate them
        Integer.parseInt(hex.substring(0, 2), 16);
        Integer.parseInt(hex.substring(2, 4), 16);
        // Fields follow the flag bytes in fixed order, each one taken from the front of payload.
        String payload = hex.substring(4);
        if (this.hasCustomerNumber) {
            int low = Integer.parseInt(payload.substring(0, 2), 16);
            int high = Integer.parseInt(payload.substring(2, 4), 16);
            // Low byte first, e.g. hex 3412 gives 0x34 | 0x12 << 8 = 0x1234 = 4660.
            json.put("CustomerNumber", low | high << 8);
            payload = payload.substring(4);
        }

        if (this.hasTruckNumber) {
            int low = Integer.parseInt(payload.substring(0, 2), 16);
            int high = Integer.parseInt(payload.substring(2, 4), 16);
            json.put("TruckNumber", low | high << 8);
            payload = payload.substring(4);
        }

        if (this.hasReserved1) {
            int byte0 = Integer.parseInt(payload.substring(0, 2), 16);
            int byte1 = Integer.parseInt(payload.substring(2, 4), 16);
            int byte2 = Integer.parseInt(payload.substring(4, 6), 16);
            int byte3 = Integer.parseInt(payload.substring(6, 8), 16);
            // A top byte of 0x80 or more sets the sign bit, so the stored int is negative.
            json.put("Reserved1", byte0 | byte1 << 8 | byte2 << 16 | byte3 << 24);
            payload = payload.substring(8);
        }

        if (this.hasReserved2) {
            int byte0 = Integer.parseInt(payload.substring(0, 2), 16);
            int byte1 = Integer.parseInt(payload.substring(2, 4), 16);
            int byte2 = Integer.parseInt(payload.substring(4, 6), 16);
            int byte3 = Integer.parseInt(payload.substring(6, 8), 16);
            json.put("Reserved2", byte0 | byte1 << 8 | byte2 << 16 | byte3 << 24);
            payload.substring(8);
        }

        return json;
    }
}
