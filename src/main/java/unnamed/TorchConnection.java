package unnamed;

import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;

import io.reactivex.Observable;

/**
 * A USB or BLE link to the RFID torch that reports each tag it reads.
 */
public interface TorchConnection extends BaseTorchConnection {

    Observable<ScanEvent> getScanResults() throws IllegalStateException;

    /**
     * A USB or BLE torch starts searching for its device when it connects.
     */
    @Override
    default void startSearch() {
        connect();
    }

    /**
     * One tag read: the tag code and the ISO time it was read.
     */
    interface ScanEvent extends TagScanner.ScanIdFactory {
        String text();

        String timestamp();

        /**
         * A scan event is the tag scan the scanning screen takes: its id is the tag read.
         */
        @Override
        default String getId() {
            return text();
        }

        @Override
        default String getTimestamp() {
            return timestamp();
        }
    }
}
