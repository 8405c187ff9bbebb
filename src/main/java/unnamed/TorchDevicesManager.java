/*
 * Chooses which torch connection is active among USB, BLE and Wi-Fi Direct, and publishes each
 * choice on connectionSubject. Three broadcast receivers registered in the constructor update the
 * shared flags usbAvailable, bleAvailable and wifiConnected. The USB and Bluetooth receivers then
 * call dispatchConnection, which does nothing while Wi-Fi is connected and otherwise picks USB
 * over BLE. switchConnection replaces torchConnection only when the type changes, disconnecting
 * and destroying the old one first. destroy releases both connections, unregisters the receivers
 * and sets context to null, so methods that use context must not be called after it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;

import com.torranix.device.equipment.elte_usb.torchapp.UsbTorchConnection;
import com.torranix.device.equipment.wifi.WifiP2pConnection;
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection.Type;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

/**
 * manager class for different connection types to RFID Torch
 */
public class TorchDevicesManager implements RfidReader {


    /**
     * A PublishSubject delivers only items emitted after subscription, so a subscriber added after
     * the constructor misses the first dispatch.
     */
    public final PublishSubject<BaseTorchConnection> connectionSubject;
    public Context context;
    public final boolean enabled = false;

    /**
     * Set only by scanUsbDevices when a matching device is present. It is cleared only by the
     * detach branch of usbReceiver.
     */
    public boolean usbAvailable = false;

    /**
     * boolean to check if ble is on or off
     */
    public boolean bleAvailable = false;
    /**
     * The current USB or BLE connection. It starts as USB and is swapped only by switchConnection.
     */
    public TorchConnection torchConnection;
    public final WifiTorchConnection wifiConnection;
    /**
     * Set by wifiReceiver. While it is true, dispatchConnection leaves torchConnection alone.
     */
    public boolean wifiConnected = false;

    public TorchDevicesManager(Context context) {
        this.connectionSubject = PublishSubject.create();
        this.context = context;
        this.torchConnection = new UsbTorchConnection(context);
        this.wifiConnection = new WifiP2pConnection(context);

        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Android 13 and later take an export flag when registering a receiver; earlier versions
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(usbReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(usbReceiver, filter);
        }

        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(wifiReceiver, wifiFilter, Context.RECEIVER_EXPORTED);
            context.registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(wifiReceiver, wifiFilter);
            context.registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }

        AppLog.debug("TorchDevicesManager constructor");
        // Reads the Bluetooth state and scans USB before the first dispatch, so devices already
        // attached are picked up.
        updateBluetoothState();
        dispatchConnection();
    }

    @Override
    public void destroy() {
        AppLog.info("torch destroy");
        AppLog.debug("disconnect");
        // Each connection is disconnected before it is destroyed.
        torchConnection.disconnect();
        torchConnection.destroy();
        wifiConnection.disconnect();
        wifiConnection.destroy();
        context.unregisterReceiver(usbReceiver);
        context.unregisterReceiver(wifiReceiver);
        context.unregisterReceiver(bluetoothReceiver);
        // Cleared last. Any later updateBluetoothState, scanUsbDevices or switchConnection call
        // would throw, because they use context.
        context = null;
    }

    @Override
    public void disconnect() {
        AppLog.debug("disconnect");
        AppLog.info("disconnect");
        torchConnection.disconnect();
        wifiConnection.disconnect();
    }

    @Override
    public void reconnect() {
        // On Wi-Fi, re-emits the Wi-Fi connection; the dispatch that follows only logs in that
        // case.
        if (wifiConnected) {
            connectionSubject.onNext(wifiConnection);
        }
        dispatchConnection();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void updateBluetoothState() {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // True only when a manager and an adapter exist and the adapter is STATE_ON.
        this.bleAvailable = bluetoothManager != null && bluetoothManager.getAdapter() != null && bluetoothManager.getAdapter().getState() == BluetoothAdapter.STATE_ON;
        // A Bluetooth refresh also rescans USB, which can set usbAvailable but never clear it.
        scanUsbDevices();
    }

    public final void dispatchConnection() {
        if (this.wifiConnected) {
            AppLog.warn("ignore torch request");
        } else if (this.usbAvailable) {
            AppLog.info("torch manager dispatch connection to USB");
            switchConnection(Type.USB);
        } else if (this.bleAvailable) {
            AppLog.debug("torch manager dispatch connection to BLE");
            switchConnection(Type.BLE);
        }
    }

    public final void switchConnection(Type type) {
        AppLog.info(type.name());
        // When the type is unchanged, the same object is kept but still emitted again to
        // subscribers.
        if (type != torchConnection.getType()) {
            AppLog.info("disconnect");
            this.torchConnection.disconnect();
            torchConnection.destroy();
            if (Type.BLE == type) {
                torchConnection = new BleTorchConnection(context);
            } else if (type == Type.USB) {
                torchConnection = new UsbTorchConnection(context);
            }
        }
        this.connectionSubject.onNext(torchConnection);
    }

    public final void scanUsbDevices() {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager != null) {
            for (Map.Entry<String, UsbDevice> entry : usbManager.getDeviceList().entrySet()) {
                final UsbDevice device = entry.getValue();
                AppLog.info("torch manager USB_DEVICE: \"" + entry.getKey() + "\" " + device);
                // Ids are compared as decimal strings: only vendor 1155 with product 22336 counts.
                // The flag is never reset here, so a detach must clear it before rescanning.
                if ("1155".equals(String.valueOf(device.getVendorId())) && "22336".equals(String.valueOf(device.getProductId()))) {
                    this.usbAvailable = true;
                }
            }
        }
    }

    public final BroadcastReceiver usbReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();
                    if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                        AppLog.info("torch manager ACTION_USB_DEVICE_ATTACHED");
                        scanUsbDevices();
                    } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                        // Any detach clears the flag, then a rescan sets it again if the device is
                        // still present.
                        usbAvailable = false;
                        scanUsbDevices();
                        AppLog.info("torch manager ACTION_USB_DEVICE_DETACHED");
                    }
                    // Runs for every action this receiver gets, after the flag has been updated.
                    dispatchConnection();
                }
            };

    public final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
            // Missing network info counts as disconnected.
            wifiConnected = networkInfo != null && networkInfo.isConnected();
            if (wifiConnected) {
                // The USB or BLE connection is dropped while Wi-Fi is active; the Wi-Fi connection
                // is emitted just below.
                torchConnection.disconnect();
            } else {
                // Losing Wi-Fi refreshes Bluetooth and USB state before falling back to one of
                // them.
                updateBluetoothState();
                dispatchConnection();
            }
            if (wifiConnected) {
                connectionSubject.onNext(wifiConnection);
            }
        }
    };

    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra gives Integer.MIN_VALUE, which matches no case. That value, like
                // STATE_TURNING_ON, leaves bleAvailable unchanged.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        AppLog.debug("BluetoothAdapter.STATE_OFF");
                        bleAvailable = false;
                        break;
                    // An adapter that is turning off already counts as unavailable.
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        AppLog.debug("BluetoothAdapter.STATE_OFF");
                        bleAvailable = false;
                        break;
                    case BluetoothAdapter.STATE_ON:
                        AppLog.debug("BluetoothAdapter.STATE_ON");
                        bleAvailable = true;
                        break;
                }
            }
            // Dispatches even when the action did not match, using whatever flags are current.
            dispatchConnection();
        }
    };

    @Override
    public TorchConnection getTorchConnection() {
        return torchConnection;
    }

    @Override
    public Observable<BaseTorchConnection> getConnectionStream() {
        return connectionSubject;
    }

    @Override
    public WifiTorchConnection getWifiConnection() {
        return wifiConnection;
    }
}
