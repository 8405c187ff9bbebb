/*
 * Carries one reading from an indicator connection through the
 * VehicleEquipmentConnection.EquipmentResponse interface: the connection name, the data kind and
 * the parsed result, all fixed at construction. Callers may read the public fields or the getters,
 * which return the same values.
 */
package unnamed;

import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection;

/**
 * A response of an indicator connection: the connection it came from ("WIRED" or "BT"), its kind
 * and the parsed payload.
 */
public class IndicatorResponse implements VehicleEquipmentConnection.EquipmentResponse {
    public final String source;
    public final DataType dataType;
    public final ParseResult payload;

    public IndicatorResponse(String source, DataType dataType, ParseResult payload) {
        this.source = source;
        this.dataType = dataType;
        this.payload = payload;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String getRawData() {
        // A response with no payload reports "" as its raw data instead of throwing.
        return payload == null ? "" : payload.getRawData();
    }

    @Override
    public ParseResult getPayload() {
        return payload;
    }

    @Override
    public DataType getDataType() {
        return dataType;
    }

    @Override
    public String toString() {
        return "IndicatorResponse{source='" + source + "', dataType=" + dataType + ", payload=" + payload + '}';
    }
}
