/*
 * Builds and parses hex-encoded packets framed as an '@' start token, a two-byte packet length, a
 * length-prefixed type name, a four-byte store index, a length-prefixed payload and a two-byte
 * additive checksum. parse checks each field in wire order and returns a frame with the decoded
 * values. toJson then checks the payload's own header and hands the rest to parseFlags, which
 * reads the optional fields picked by a 16-bit flag word. buildPacketHex assembles outgoing
 * packets from a name and an index for ackResponseBytes and clearBufferRequestBytes.
 */
package unnamed;

import com.torranix.device.equipment.moba_usb.rs232.BlockLengthMismatchException;
import com.torranix.device.equipment.moba_usb.rs232.ChecksumMismatchException;
import com.torranix.device.equipment.moba_usb.rs232.IncompleteDataException;
import com.torranix.device.equipment.moba_usb.rs232.InvalidHexStringException;
import com.torranix.device.equipment.moba_usb.rs232.InvalidStartTokenException;
import com.torranix.device.equipment.moba_usb.rs232.PacketLengthMismatchException;
import com.torranix.device.equipment.moba_usb.rs232.PayloadLengthMismatchException;
import com.torranix.device.equipment.moba_usb.rs232.StringTypeLengthOutOfBoundsException;
import com.torranix.device.equipment.moba_usb.rs232.VersionMismatchException;

import java.math.BigInteger;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@SuppressWarnings("unused")
public class PacketFrame {
    /**
     * Decoded values of one received packet; payload stays as uppercase hex text, while typeString
     * holds the decoded characters.
     */
    public char startToken;
    public int packetLength;
    public int typeStringLength;
    public String typeString;
    public int storeIndex;
    public int payloadLength;
    public String payload;
    public int checksum;

    public PacketFrame(char startToken, int packetLength, int typeStringLength, String typeString, int storeIndex, int payloadLength, String payload, int checksum) {
        this.startToken = startToken;
        this.packetLength = packetLength;
        this.typeStringLength = typeStringLength;
        this.typeString = typeString;
        this.storeIndex = storeIndex;
        this.payloadLength = payloadLength;
        this.payload = payload;
        this.checksum = checksum;
    }

    /**
     * Output is uppercase hex laid out as '@', a two-byte length, the type-name length and bytes,
     * a four-byte index, the optional extra bytes and a two-byte checksum. Example: for "PurgeTX"
     * the length field counts 1 + 7 + 4 + 2 = 14 bytes.
     */
    public static String buildPacketHex (int index, String responseName) {

        // 0x40 is the '@' start token
        final String startTokenStr = Integer.toHexString (64);

        final String typeStringLengthStr = String.format("%02x", responseName.length());
        // The ASCII bytes are read as one positive number and printed in base 16; printable names
        // keep two hex digits per byte because their first byte is at least 0x20.
        final String typeStringHex = new BigInteger(responseName.getBytes ()).toString (16);

        // parse reads the index low byte first; swapInt is applied before it is formatted as eight
        // hex digits.
        final String storeIndexHex = String.format ("%08x", PacketBytes.swapInt(index));
        String fourEmptyBytes = "";
        String fourZeroBytes = "";

        // Only StoreResponse packets carry these six extra bytes; every other name leaves them
        // out.
        if (responseName.equals ("StoreResponse")) {
            fourEmptyBytes = "0400";
            fourZeroBytes = "00000000";
        }

        // The fields sit in a different order here than in the packet, but the checksum is a plain
        // byte sum, so order does not change it.
        String summedHex = typeStringHex + typeStringLengthStr + storeIndexHex + fourEmptyBytes + fourZeroBytes;
        // toByteArray may add a leading zero sign byte or drop leading zero bytes; neither changes
        // the sum.
        byte[] summedBytes = new BigInteger (summedHex, 16).toByteArray ();

        int itemSum = 0;
        for(int i = 0; i < summedBytes.length ; i++) {
            itemSum += PacketBytes.unsigned (summedBytes[i]);
        }

        // Formatted as four hex digits after swapShort; parse reads the checksum low byte first.
        final String checksumStr = String.format ("%04x", PacketBytes.swapShort (itemSum));
        summedHex += checksumStr;
        // Counts every byte after the length field, checksum included, which is the count parse
        // compares it with.
        final String packetLengthStr = String.format ("%04x", PacketBytes.swapShort (summedHex.length() / 2));
        final String packet = startTokenStr + packetLengthStr + typeStringLengthStr + typeStringHex + storeIndexHex
                + fourEmptyBytes + fourZeroBytes + checksumStr;

        return packet.toUpperCase ();
    }


    /**
     * Cuts each field off the front of dataStr in turn and throws the matching exception at the
     * first mismatch: start token, hex content, packet length, type-name length, payload length,
     * checksum. Numbers longer than one byte are read low byte first.
     */
    public static PacketFrame parse(String dataStr) throws PacketLengthMismatchException, InvalidStartTokenException,
            StringTypeLengthOutOfBoundsException, PayloadLengthMismatchException,
            IncompleteDataException, ChecksumMismatchException, InvalidHexStringException {


        dataStr = dataStr.replaceAll("\\s+","");
        dataStr = dataStr.toUpperCase ();

        if (dataStr.length () < 2) {
            throw new IncompleteDataException("Data too short: " + dataStr);
        }

        // Six hex characters hold the start token and the two packet-length bytes, which must be
        // there before any field is read.
        if (dataStr.length () < 6) {
            throw new IncompleteDataException("Data too short: " + dataStr);
        }

        // -------------- start token -------------------
        String startTokenHex = dataStr.substring(0, 2);
        final char startToken = (char) Integer.parseInt(startTokenHex, 16);
        dataStr = dataStr.substring(2, dataStr.length());

        if(startToken != '@') {
            throw new InvalidStartTokenException("Wrong start token, expected: @, found: " + startToken);
        }

        // Checked only after the start token, so a bad first byte is reported as a wrong token.
        if (!PacketChecks.isHex (dataStr)) {
            throw new InvalidHexStringException ("The rest of data is not entirely hex: " + dataStr);
        }


        // -------------- packet length -------------------

        String packetLengthFirstHex = dataStr.substring(0, 2);
        int packetLengthFirst = Integer.parseInt(packetLengthFirstHex, 16);

        String packetLengthSecondHex = dataStr.substring(2, 4);
        int packetLengthSecond = Integer.parseInt(packetLengthSecondHex, 16);


        dataStr = dataStr.substring(4, dataStr.length());
        // Example: "0E00" gives 0x00 << 8 | 0x0E = 14, which must equal the number of bytes left
        // after the length field.
        final int packetLength = (packetLengthSecond << 8 ) | packetLengthFirst;

        if (packetLength != dataStr.length () / 2) {
            throw new PacketLengthMismatchException("not a complete set of data, expected: " + packetLength + ", have: " +  dataStr.length () / 2);
        }

        // -------------- type string length -------------------

        String typeStringLengthHex = dataStr.substring(0, 2);

        final int typeStringLength = Integer.parseInt(typeStringLengthHex, 16);

        dataStr = dataStr.substring(2, dataStr.length());

        // Names longer than 20 characters are rejected; a byte parsed from two hex digits is never
        // negative.
        if (typeStringLength < 0 || typeStringLength > 20) {
            throw new StringTypeLengthOutOfBoundsException("Type string length should be 0-20, have: " + typeStringLength);
        }

        // The checksum is a plain sum that starts with the type-name length byte; the start token
        // and packet length are not included.
        int checksumSum = typeStringLength;

        // ----- type string ----

        String typeString = "";
        for (int i = 0; i < typeStringLength; i++ ) {
            String typeStringHex = dataStr.substring(i * 2, i * 2 + 2);
            char typeChar = (char) Integer.parseInt(typeStringHex, 16);
            checksumSum += typeChar;
            typeString += String.valueOf (typeChar);
        }


        dataStr = dataStr.substring(typeStringLength * 2, dataStr.length());

        // -------------- index -------------------

        String indexHexFirst = dataStr.substring(0, 2);
        int indexFirst = Integer.parseInt(indexHexFirst, 16);

        String indexHexSecond = dataStr.substring(2, 4);
        int indexSecond = Integer.parseInt(indexHexSecond, 16);

        String indexHexThird = dataStr.substring(4, 6);
        int indexThird = Integer.parseInt(indexHexThird, 16);

        String indexHexFourth = dataStr.substring(6, 8);
        int indexFourth = Integer.parseInt(indexHexFourth, 16);

        dataStr = dataStr.substring(8, dataStr.length());
        // Example: bytes 01 02 00 00 give 0x0201 = 513.
        final int storeIndex = (indexFourth << 24) | (indexThird << 16) | (indexSecond << 8) | indexFirst;

        // -------------- payload length -------------------

        String payloadLengthFirstHex = dataStr.substring(0, 2);
        int payloadLengthFirst = Integer.parseInt(payloadLengthFirstHex, 16);

        String payloadLengthSecondHex = dataStr.substring(2, 4);
        int payloadLengthSecond = Integer.parseInt(payloadLengthSecondHex, 16);


        dataStr = dataStr.substring(4, dataStr.length());
        final int payloadLength = (payloadLengthSecond << 8 ) | payloadLengthFirst;

        // The index and payload-length bytes are added one at a time as raw bytes, not as the
        // assembled numbers.
        checksumSum += indexFirst + indexSecond + indexThird + indexFourth;
        checksumSum += payloadLengthFirst + payloadLengthSecond;

        // The payload length must equal the bytes left minus the two checksum bytes.
        if(payloadLength != (dataStr.length () / 2) - 2) {

            throw new PayloadLengthMismatchException("Incorrect payload size, expected: " + payloadLength + ", have: " + (dataStr.length() / 2 - 2));

        }

        // -------------- payload -------------------

        String payload = dataStr.substring(0, dataStr.length() - 4);
        // payload keeps the hex text, and this copy is consumed one byte at a time for the sum.
        String remainingPayload = dataStr.substring(0, dataStr.length() - 4);

        for (int i = 0; i < payloadLength; i++) {
            String payloadPart = remainingPayload.substring(0, 2);
            remainingPayload = remainingPayload.substring(2, remainingPayload.length());
            checksumSum += Integer.parseInt(payloadPart, 16);
        }

        // Skips the payload and leaves exactly the four checksum hex characters.
        dataStr = dataStr.substring(payload.length(), dataStr.length());


        // -------------- checksum -------------------

        String checksumHexFirst = dataStr.substring(0, 2);
        int checksumFirst = Integer.parseInt(checksumHexFirst, 16);

        String checksumHexSecond = dataStr.substring(2, 4);
        int checksumSecond = Integer.parseInt(checksumHexSecond, 16);

        dataStr = dataStr.substring(4, dataStr.length());
        final int checksum = (checksumSecond << 8) | checksumFirst;

        // The received two-byte value must equal the running sum built from the fields above.
        if (checksum != checksumSum) {

            throw new ChecksumMismatchException("Checksum is wrong, expected: " + checksum + ", calculated: " + checksumSum);

        }

        return new PacketFrame(startToken, packetLength, typeStringLength, typeString, storeIndex, payloadLength, payload, checksum);
    }


    /**
     * Reads the payload's own header: hasVersionPrefix checks the first byte, the second byte is
     * the version, and the next two are a low-byte-first block length that must equal the whole
     * payload size in bytes. What follows goes to parseFlags and is returned under "EventData"
     * beside "Version".
     */
    public JSONObject toJson () throws BlockLengthMismatchException, VersionMismatchException, JSONException {


        final String payload = this.payload;
        final JSONObject payloadJSON = new JSONObject();
        String rest = payload;
        int blockLength, version;
        String eventDataFlags;
        JSONObject eventDataJSON;

        // block must be 8 to 496 bytes, i.e. 16 to 992 hex characters
        if (payload.length() < 16 || payload.length() > 992) {
            throw new BlockLengthMismatchException("Invalid block size, must be between 8 and 496, have: " + (payload.length() / 2));
        }

        // check if first byte is ED
        if(!PacketChecks.hasVersionPrefix (payload)) {
            throw new VersionMismatchException("Version exception, expected ED followed by version number, have: " + rest);
        }

        // get the version
        String versionHex = rest.substring(2, 4);
        // Parsed in base 10, so the two hex characters are read as decimal digits; "12" gives
        // version 12.
        version = Integer.parseInt(versionHex);
        rest = rest.substring(4, rest.length());

        payloadJSON.put("Version", version);

        // ---------------- get block length -------------------------

        String length1Hex = rest.substring(0, 2);
        int length1 = Integer.parseInt(length1Hex, 16);

        String length2Hex = rest.substring(2, 4);
        int length2 = Integer.parseInt(length2Hex, 16);

        rest = rest.substring(4, rest.length());
        blockLength = (length2 << 8) | length1;


        // The block length covers the whole payload, header included; for example, blockLength 10
        // needs 20 hex characters.
        if(this.payload.length() != blockLength * 2) {

            throw new BlockLengthMismatchException("Block length mismatch, expected: " + blockLength + ", have: " + (this.payload.length() / 2));

        }




        // Subtracting 8 removes the four header bytes already read, so after the check above this
        // takes all of the remaining hex and leaves rest empty.
        eventDataFlags = rest.substring(0, (blockLength * 2) - 8);
        rest = rest.substring((blockLength * 2) - 8, rest.length());



        eventDataJSON = parseFlags(eventDataFlags);

        payloadJSON.put("EventData", eventDataJSON);


        return payloadJSON;
    }

    /**
     * Reads a two-byte flag word, low byte first. For each bit from 0x01 to 0x100 that is set, it
     * parses that field from the front of the remaining hex in fixed bit order and cuts off the
     * length the field reports consuming. Order matters because each field starts where the
     * previous one ended; unset bits add no key, and higher bits and leftover hex are ignored.
     * Example: flag bytes 21 00 give 0x21, so only Checksum and WeighingInfo are read.
     */
    public final JSONObject parseFlags (String data) throws JSONException {

        JSONObject json = new JSONObject();

        final String flags1, flags2, rest;
        final int flagsInt1, flagsInt2, flagInt;
        final boolean checksum, autoIncrement, deviceNumber, timeStructure, transponderData,
                weighingInfo, additionalInfo, wayPoint, specialInfo;

        flags1 = data.substring(0, 2);
        flagsInt1 = Integer.parseInt(flags1, 16);

        flags2 = data.substring(2, 4);
        flagsInt2 = Integer.parseInt(flags2, 16);

        rest = data.substring(4);


        flagInt = (flagsInt2 << 8) | flagsInt1;


        checksum =  (flagInt & 0x01) > 0;
        autoIncrement = (flagInt & 0x02) > 0;
        deviceNumber = (flagInt & 0x04) > 0;
        timeStructure = (flagInt & 0x08) > 0;
        transponderData = (flagInt & 0x10) > 0;
        weighingInfo = (flagInt & 0x20) > 0;
        additionalInfo = (flagInt & 0x40) > 0;
        wayPoint = (flagInt & 0x80) > 0;
        specialInfo = (flagInt & 0x100) > 0;


        String dataToCover = rest;



        if (checksum) {

            ChecksumField checksumField = new ChecksumField(dataToCover);
            json.put("Checksum", checksumField.toJson());
            dataToCover = dataToCover.substring(checksumField.consumedLength());
        }

        if (autoIncrement) {

            AutoIncrementField autoIncrementField = new AutoIncrementField(dataToCover);
            json.put("AutoIncrement", autoIncrementField.toJson());
            dataToCover = dataToCover.substring(autoIncrementField.consumedLength());
        }

        if (deviceNumber) {
            PacketHeader deviceNumberField = new PacketHeader(dataToCover);

            json.put("DeviceNumber", deviceNumberField.toJson());
            dataToCover = dataToCover.substring(deviceNumberField.consumedLength());

        }

        if (timeStructure) {

            TimeStructureField timeStructureField = new TimeStructureField(dataToCover);
            json.put("TimeStructure", timeStructureField.toJson());
            dataToCover = dataToCover.substring(timeStructureField.consumedLength());
        }

        if (transponderData) {
            HexFlagsHeader transponderInfoField = new HexFlagsHeader(dataToCover);

            json.put("TransponderInfo",  transponderInfoField.toJson());
            dataToCover = dataToCover.substring(transponderInfoField.consumedLength());
        }

        if (weighingInfo) {
            WeighingInfoField weighingInfoField = new WeighingInfoField(dataToCover);
            json.put("WeighingInfo",  weighingInfoField.toJson());
            dataToCover = dataToCover.substring(weighingInfoField.consumedLength());
        }

        if (additionalInfo) {

            AdditionalInfoField additionalInfoField = new AdditionalInfoField(dataToCover);
            json.put("AdditionalInfo",  additionalInfoField.toJson());
            dataToCover = dataToCover.substring(additionalInfoField.consumedLength());
        }

        if (wayPoint) {

            WayPointInfoField wayPointInfoField = new WayPointInfoField(dataToCover);
            json.put("WayPointInfo",  wayPointInfoField.toJson());
            dataToCover = dataToCover.substring(wayPointInfoField.consumedLength());
        }

        if (specialInfo) {
            SpecialInfoField specialInfoField = new SpecialInfoField(dataToCover);
            json.put("SpecialInfo",  specialInfoField.toJson());
            dataToCover = dataToCover.substring(specialInfoField.consumedLength());

        }

        return json;
    }

    /**
     * Builds a StoreResponse packet for the given store index, logs its hex and returns it as
     * bytes.
     */
    public static byte[] ackResponseBytes (int index) {

        String packetHex = buildPacketHex (index, "StoreResponse");
        Timber.d("ack response: %s", packetHex);

        return PacketBytes.hexToBytes (packetHex);

    }

    /**
     * Builds a PurgeTX request with index 0, logs it and returns the bytes; isPurgeTxResponse
     * recognises the reply name.
     */
    public static byte[] clearBufferRequestBytes () {

        String packetHex = buildPacketHex (0, "PurgeTX");
        Timber.d("clear buffer request: %s", packetHex);

        return PacketBytes.hexToBytes (packetHex);
    }


    /**
     * Matches the reply type name regardless of case.
     */
    public static boolean isPurgeTxResponse(String typeString) {

        return "PurgeTXResponse".equalsIgnoreCase (typeString);

    }

    public static String getPurgeTxResponseName() {
        return "PurgeTXResponse";
    }

    /**
     * Exact match on "40", the start-token hex that buildPacketHex writes; a lowercase or padded
     * string does not match.
     */
    public static boolean isAckCode (String  code) {
        String ackString = "40";

        return ackString.equals (code);
    }


    public int getStoreIndex() {
        return storeIndex;
    }

    public String getTypeString() {
        return typeString;
    }
}
