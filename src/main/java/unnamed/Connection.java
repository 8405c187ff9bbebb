package unnamed;

import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of a link to a weighing indicator ("WIRED" over USB serial, "BT" over Bluetooth). The
 * selected protocol decides what is sent; received text is collected until the protocol parses
 * a complete answer, which is then published as a response.
 */
public abstract class Connection implements VehicleEquipmentConnection {
    public final String name;
    public Protocol protocol;
    public final PublishSubject<EquipmentResponse> responses = PublishSubject.create();
    /**
     * Text received since the last complete answer.
     */
    public final StringBuilder received = new StringBuilder();

    public Connection(String name) {
        this.name = name;
    }

    public abstract void requestData();

    public abstract void requestVersion();

    public abstract void requestInfo();

    public abstract void requestAll();

    public abstract void selectProtocol(String protocolName);

    public abstract void write(byte[] bytes);

    /**
     * Asks the indicator for its readings with the protocol's start bytes.
     */
    public void sendRequest() {
        if (protocol != null) {
            write(protocol.getStartBytes());
        }
    }

    /**
     * The connection's name, "WIRED" or "BT".
     */
    @Override
    public String getVersion() {
        return name;
    }

    @Override
    public Observable<EquipmentResponse> getResponses() {
        return responses;
    }

    @Override
    public void startReading() {
        clearReceived();
        requestData();
    }

    /**
     * Sends the protocol's stop bytes. An answer still coming in is kept, so its records are not
     * lost when its end arrives after the stop.
     */
    @Override
    public void stopReading() {
        if (protocol != null) {
            write(protocol.getStopBytes());
        }
    }

    /**
     * Reads every stored record out of the indicator, which empties its buffer.
     */
    @Override
    public void clearBuffer() {
        clearReceived();
        requestAll();
    }

    @Override
    public void reset() {
        clearReceived();
        requestVersion();
    }

    /**
     * The command is the name of the indicator's protocol, e.g. "vws_bin" or "terberg_bt".
     */
    @Override
    public void send(String command) {
        selectProtocol(command);
    }

    public final synchronized void clearReceived() {
        received.setLength(0);
    }

    /**
     * A parsed answer with lifts is DATA, one with an error is ERROR, a complete one without lifts
     * is EMPTY_BUFFER, and anything else reports the records counted so far as PROGRESS. Only a
     * PROGRESS answer keeps the received text, since more of it is on its way.
     */
    public synchronized void onDataReceived(String data) {
        if (protocol == null || data == null) {
            return;
        }
        received.append(data);
        ParseResult result = protocol.parse(received.toString());
        if (result == null) {
            return;
        }
        EquipmentResponse.DataType type;
        if (result.hasLifts()) {
            type = EquipmentResponse.DataType.DATA;
        } else if (result.isFailed()) {
            type = EquipmentResponse.DataType.ERROR;
        } else if (result.isComplete()) {
            type = EquipmentResponse.DataType.EMPTY_BUFFER;
        } else {
            type = EquipmentResponse.DataType.PROGRESS;
        }
        if (type != EquipmentResponse.DataType.PROGRESS) {
            received.setLength(0);
        }
        result.label = name;
        responses.onNext(new IndicatorResponse(name, type, result));
    }
}
