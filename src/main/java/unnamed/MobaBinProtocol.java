package unnamed;

import com.torranix.device.equipment.moba_usb.rs232.IncompleteDataException;
import com.torranix.device.equipment.moba_usb.rs232.PacketLengthMismatchException;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * MOBA RS232 indicator: binary '@' frames, handled as upper-case hex text by PacketFrame. A
 * stored record whose event data carries a net weight gives one lift; the reply to the purge
 * request ends the transfer without lifts.
 */
public class MobaBinProtocol implements Protocol {

    /**
     * null while the frame is still incomplete; a frame that cannot be read gives an error.
     */
    @Override
    public ParseResult parse(String data) {
        PacketFrame frame;
        try {
            frame = PacketFrame.parse(data);
        } catch (IncompleteDataException e) {
            return null;
        } catch (PacketLengthMismatchException e) {
            return isShorterThanDeclared(data) ? null : new ParseResult(null, data, true, true, e.getMessage(), 0);
        } catch (Exception e) {
            return new ParseResult(null, data, true, true, e.getMessage(), 0);
        }
        if (PacketFrame.isPurgeTxResponse(frame.getTypeString())) {
            return new ParseResult(null, data, true, false, null, 0);
        }
        try {
            JSONObject event = frame.toJson().getJSONObject("EventData");
            JSONObject weighing = event.optJSONObject("WeighingInfo");
            if (weighing == null || !weighing.has("NetWeight")) {
                return new ParseResult(null, data, true, false, null, 0);
            }
            Lift lift = Lift.create();
            lift.setWeight(String.valueOf(weighing.getLong("NetWeight")));
            lift.setWeightString(event.toString());
            lift.setIndex(frame.getStoreIndex());
            List<Lift> lifts = new ArrayList<>();
            lifts.add(lift);
            return new ParseResult(lifts, data, false, false, null, lifts.size());
        } catch (Exception e) {
            return new ParseResult(null, data, true, true, e.getMessage(), 0);
        }
    }

    /**
     * The declared packet length (two bytes after the start token, low byte first) is more than
     * the bytes received so far.
     */
    private static boolean isShorterThanDeclared(String data) {
        String hex = data.replaceAll("\\s+", "");
        if (hex.length() < 6) {
            return true;
        }
        int declared = Integer.parseInt(hex.substring(2, 4), 16) | Integer.parseInt(hex.substring(4, 6), 16) << 8;
        return declared > (hex.length() - 6) / 2;
    }

    @Override
    public String decode(byte[] data) {
        return PacketBytes.bytesToHex(data);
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
     * The indicator sends its stored records on its own; nothing is sent to ask for them.
     */
    @Override
    public byte[] getStartBytes() {
        return new byte[0];
    }

    @Override
    public boolean needsAck() {
        return false;
    }

    @Override
    public byte[] getInitBytes() {
        return new byte[0];
    }

    /**
     * The purge request, which empties the indicator's record store.
     */
    @Override
    public byte[] getStopBytes() {
        return PacketFrame.clearBufferRequestBytes();
    }

    @Override
    public String byteToString(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    @Override
    public boolean isTerminator(String s) {
        return PacketFrame.isAckCode(s);
    }

    @Override
    public String toString() {
        return "MobaBinIndicator";
    }
}
