/*
 * Stand-in for the RFID torch over Bluetooth LE: a bonded LE device (Robolectric's Bluetooth
 * shadows) with one GATT service whose characteristic notifies each tag it reads as text. It plays
 * the remote side of the GATT client the app opens: it accepts the connection, offers its service
 * to the app's discovery, notifies tags, and can drop the link.
 */
package stubdevices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BleTorchStandIn {
    public final BluetoothDevice device;
    private final BluetoothGattCharacteristic tags = new BluetoothGattCharacteristic(
            UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ);
    private final BluetoothGattService service = new BluetoothGattService(
            UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);

    public BleTorchStandIn(BluetoothAdapter adapter, String address) {
        service.addCharacteristic(tags);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName("RFID torch");
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
    }

    /** The GATT client the app opened to the torch. */
    public BluetoothGatt client() {
        List<BluetoothGatt> clients = shadowOf(device).getBluetoothGatts();
        if (clients.isEmpty()) {
            throw new IllegalStateException("the app has not connected to the torch");
        }
        return clients.get(clients.size() - 1);
    }

    /** The torch answers the app's connection: its service can be discovered, the link comes up. */
    public void acceptConnection() {
        shadowOf(client()).addDiscoverableService(service);
        shadowOf(client()).notifyConnection(device.getAddress());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The torch reads a tag and notifies it. */
    public void readTag(String tag) {
        tags.setValue(tag.getBytes(StandardCharsets.UTF_8));
        shadowOf(client()).getGattCallback().onCharacteristicChanged(client(), tags);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The torch goes out of range. */
    public void dropConnection() {
        shadowOf(client()).notifyDisconnection(device.getAddress());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
