package unnamed;

import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;

import io.reactivex.Observable;

/**
 * The RFID torch reader of one rfid_scope: hands out the current USB or BLE connection, the Wi-Fi
 * Direct link, and a stream of the connection to use each time the transport changes.
 */
public interface RfidReader {

    /**
     * Disconnects and releases every connection and receiver; the reader is unusable afterwards.
     */
    void destroy();

    void disconnect();

    /**
     * Emits the connection to use again, picking the transport anew.
     */
    void reconnect();

    TorchConnection getTorchConnection();

    Observable<BaseTorchConnection> getConnectionStream();

    WifiTorchConnection getWifiConnection();
}
