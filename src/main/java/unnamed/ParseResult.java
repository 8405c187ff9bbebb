package unnamed;

import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * One parsed answer of an indicator: the lifts read (null when the answer carries none), the raw
 * text, whether the transfer is complete, an error flag and message, and the number of records.
 */
public class ParseResult implements VehicleEquipmentConnection.EquipmentPayload {
    public final List<Lift> lifts;
    public final String rawData;
    public final boolean complete;
    public final boolean failed;
    public final String message;
    public final int count;

    public ParseResult(List<Lift> lifts, String rawData, boolean complete, boolean failed, String message, int count) {
        this.lifts = lifts;
        this.rawData = rawData;
        this.complete = complete;
        this.failed = failed;
        this.message = message;
        this.count = count;
    }

    public List<Lift> getLifts() {
        return lifts == null ? new ArrayList<>() : lifts;
    }

    public String getRawData() {
        return rawData == null ? "" : rawData;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isFailed() {
        return failed || (message != null && !message.isEmpty());
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public boolean hasLifts() {
        return lifts != null && !lifts.isEmpty();
    }

    @Override
    public List<?> getItems() {
        return getLifts();
    }

    /**
     * The connection type the answer came over, "WIRED" or "BT", set by the connection.
     */
    public String label = "";

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "ParseResult{lifts=" + lifts + ", rawData='" + rawData + "', complete=" + complete
                + ", failed=" + failed + ", message='" + message + "', count=" + count + '}';
    }
}
