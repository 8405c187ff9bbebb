package unnamed;

import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;

import io.reactivex.Observable;

/**
 * What the RFID sections (the RFID orders list and the bin scanning screen) ask of the weighing
 * screen that hosts them.
 */
public interface RfidOrdersListener {
    /**
     * Tells the Wi-Fi torch to drop the orders it holds, once every RFID order is scanned.
     */
    void clearRemoteOrders();

    void onOrderSelected(DriverOrderEntity order);

    void hideProgress();

    /**
     * The scans of this order were cleared in the list.
     */
    void onOrderRemoved(long orderId);

    void onResumeOrderLoad();

    void onScanned(long orderId);

    long getRfidOrderIdByTag(String tag);

    boolean isReadOnly();

    Observable<BaseTorchConnection.State> observeTorchState();
}
