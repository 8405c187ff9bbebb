package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * AMCS Bluetooth indicator: binary "AMCS" frames with a XOR checksum, built and read by
 * PacketCodec. The bytes travel as ISO-8859-1 text, one char per byte, so no byte is altered.
 */
public class AmcsBtProtocol implements Protocol {

    /**
     * A lift record (command 3 or 7) gives one lift with its net weight; a frame with an error
     * code gives an error; any other frame, such as an empty-lift record or an acknowledgement,
     * ends the transfer without lifts. null while the frame is incomplete.
     */
    @Override
    public ParseResult parse(String data) {
        byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
        List<Byte> frame = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            frame.add(b);
        }
        ScaleRecord record = PacketCodec.parseResponse(frame);
        if (record == null) {
            return null;
        }
        if (record.getCommand() == 0) {
            return new ParseResult(null, data, false, true, "Unreadable AMCS frame", 0);
        }
        if (!record.isSuccess()) {
            return new ParseResult(null, data, true, true, "AMCS error code " + record.getErrorCode(), 0);
        }
        if (record.isWeighingCommand()) {
            Lift lift = Lift.create();
            lift.setWeight(record.describeCommand());
            lift.setWeightString(record.toString());
            List<Lift> lifts = new ArrayList<>();
            lifts.add(lift);
            return new ParseResult(lifts, data, false, false, null, lifts.size());
        }
        return new ParseResult(null, data, true, false, null, 0);
    }

    @Override
    public String decode(byte[] data) {
        return new String(data, StandardCharsets.ISO_8859_1);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getBaudRate() {
        return 9600;
    }

    @Override
    public boolean needsHandshake() {
        return false;
    }

    /**
     * The record request frame.
     */
    @Override
    public byte[] getStartBytes() {
        return PacketCodec.Companion.buildBasicFrame();
    }

    @Override
    public boolean needsAck() {
        return false;
    }

    /**
     * Sets the indicator's clock when the protocol is selected.
     */
    @Override
    public byte[] getInitBytes() {
        return PacketCodec.buildDateTimeFrame();
    }

    @Override
    public byte[] getStopBytes() {
        return new byte[0];
    }

    @Override
    public String byteToString(byte b) {
        return new String(new byte[]{b}, StandardCharsets.ISO_8859_1);
    }

    @Override
    public boolean isTerminator(String s) {
        return false;
    }

    @Override
    public String toString() {
        return "AmcsBtIndicator";
    }
}
