package com.torranix.device.equipment.elte_gps.elte_code;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Public BluetoothLeService class
 * that use to handle the interaction with the Bluetooth LE device.
 */
public class BluetoothLeService extends Service {

    private static final String TAG = "BluetoothLeService";

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

    private static final UUID CLIENT_CHARACTERISTIC_CONFIG =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final String ACTION_GATT_CONNECTED =
            "com.torranix.device.usb.elte_gps.elte_code.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED =
            "com.torranix.device.usb.elte_gps.elte_code.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED =
            "com.torranix.device.usb.elte_gps.elte_code.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_GATT_CHARACTERISTICS_CONNECTED =
            "com.torranix.device.usb.elte_gps.elte_code.ACTION_GATT_CHARACTERISTICS_CONNECTED";
    public static final String ACTION_DATA_AVAILABLE =
            "com.torranix.device.usb.elte_gps.elte_code.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA =
            "com.torranix.device.usb.elte_gps.elte_code.EXTRA_DATA";
    public static final String EXTRA_BYTE_DATA = "BLE_BYTE_DATA";

    public final IBinder binder = new LocalBinder();
    public int connectionState = STATE_DISCONNECTED;
    public String deviceAddress;
    /*
    Implements callback methods for GATT events that the app cares about.  For example,
    connection change and services discovered.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            // Service discovery is started only after the link is up; its result arrives later in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connectionState = STATE_CONNECTED;
                broadcastAction(ACTION_GATT_CONNECTED);
                Log.i(TAG, "Connected to GATT server.");
                // Attempts to discover services after successful connection.
                Log.i(TAG, "Attempting to start service discovery:" +
                        bluetoothGatt.discoverServices());

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connectionState = BluetoothGatt.STATE_DISCONNECTED;
                Log.i(TAG, "Disconnected from GATT server.");
                broadcastAction(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        // New services discovered
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // With a target UUID set, ACTION_GATT_CHARACTERISTICS_CONNECTED is sent only when a
            // matching characteristic is found, and nothing is broadcast otherwise. With no
            // target, receivers get ACTION_GATT_SERVICES_DISCOVERED and choose for themselves.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The target UUID has to be set before discovery completes for this branch to run.
                if (!getTargetUuid(BluetoothLeService.this).isEmpty()) {
                    if (findTargetCharacteristicFor(BluetoothLeService.this)) {
                        broadcastAction(ACTION_GATT_CHARACTERISTICS_CONNECTED);
                    }
                } else {
                    broadcastAction(ACTION_GATT_SERVICES_DISCOVERED);
                }
                Log.i(TAG, "onServicesDiscovered called");
            } else {
                System.out.println("onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i(TAG, "onCharacteristicRead called");
                final String data = new String(characteristic.getValue());
                // Read results and change notifications share ACTION_DATA_AVAILABLE, so receivers
                // cannot tell them apart by action.
                broadcastCharacteristic(ACTION_DATA_AVAILABLE, characteristic);

            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            System.out.println("++++++++++++++++");
            broadcastCharacteristic(ACTION_DATA_AVAILABLE, characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            // RSSI is also sent under ACTION_DATA_AVAILABLE, but only as a decimal string in
            // EXTRA_DATA with no byte extra.
            broadcastIntValue(ACTION_DATA_AVAILABLE, rssi);
        }
    };
    public List<Sensor> sensors = new ArrayList<>();
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt bluetoothGatt;
    public BluetoothGattCharacteristic targetCharacteristic = null;
    /**
     * The empty string means no target characteristic is wanted.
     */
    public String targetUuid = "";

    /**
     * Method that use to get the target UUID of a service.
     *
     * @param service parameter of type {@link BluetoothLeService} represents the bluetooth device Service.
     * @return the {@link String}
     */
    public static String getTargetUuid(BluetoothLeService service) {
        // Returns the empty string when no target has been set.
        return service.targetUuid;
    }

    /**
     * Method that use to find Target Characteristics.
     *
     * @param service parameter of type {@link BluetoothLeService} represents the bluetooth device Service.
     * @return true if the services found else not.
     */
    public static boolean findTargetCharacteristicFor(BluetoothLeService service) {
        return service.findTargetCharacteristic();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only in-process clients can bind; they reach the service through LocalBinder.
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After using a given device, you should make sure that BluetoothGatt.close() is called
        // such that resources are cleaned up properly.  In this particular example, close() is
        // invoked when the UI is disconnected from the Service.
        close();
        return super.onUnbind(intent);
    }

    public void broadcastAction(final String action) {
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    public void broadcastIntValue(final String action, final int data) {
        final Intent intent = new Intent(action);
        intent.putExtra(EXTRA_DATA, String.valueOf(data));
        sendBroadcast(intent);
    }

    /**
     * A null or empty value still sends the intent, just without EXTRA_BYTE_DATA or EXTRA_DATA.
     */
    public void broadcastCharacteristic(final String action, final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);
        final byte[] data = characteristic.getValue();
        if (data != null && data.length > 0) {
            final StringBuilder stringBuilder = new StringBuilder(data.length);
            for (final byte byteChar : data)
                stringBuilder.append(String.format("%02X ", byteChar));
            // EXTRA_BYTE_DATA holds the raw bytes. EXTRA_DATA decodes the same bytes with the
            // platform default charset, which can alter non-text payloads.
            intent.putExtra(EXTRA_BYTE_DATA, data);
            intent.putExtra(EXTRA_DATA, new String(data));
        }
        sendBroadcast(intent);
    }

    /**
     * Method that initializes a reference to the local Bluetooth adapter.
     *
     * @return Return true if the initialization is successful.
     */
    public boolean initialize() {
        // For API level 18 and above, get a reference to BluetoothAdapter through
        // BluetoothManager.
        if (bluetoothManager == null) {
            // The manager is cached; only the adapter is fetched again on each call.
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                return false;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        // False when the device has no Bluetooth adapter; every other method then returns early or
        // does nothing.
        return bluetoothAdapter != null;
    }

    /**
     * Method that use to connect the Bluetooth device
     * based on the reference Bluetooth address.
     *
     * @param address represents the device address destination.
     * @return true if the connection is initiated successfully otherwise false.
     */
    public boolean connect(final String address) {
        // initialize() must have succeeded first, otherwise this returns false.
        if (bluetoothAdapter == null || address == null) {
            return false;
        }
        // Previously connected device.  Try to reconnect.
        if (deviceAddress != null && address.equals(deviceAddress)
                && bluetoothGatt != null) {
            if (bluetoothGatt.connect()) {
                connectionState = STATE_CONNECTING;
                return true;
            } else {
                return false;
            }
        }
        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            return false;
        }
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        close();
        bluetoothGatt = device.connectGatt(this, false, gattCallback);
        deviceAddress = address;
        connectionState = STATE_CONNECTING;
        System.out.println("device.getBondState==" + device.getBondState());
        return true;
    }

    /**
     * Method that use to disconnect an existing connection
     * or cancel a pending connection.
     * The disconnection result is reported asynchronously through the
     * BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)
     * callback.
     */
    public void disconnect() {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }
        // The GATT client is kept, so connect() with the same address can reuse it.
        bluetoothGatt.disconnect();
    }

    /**
     * Method that use to close BluetoothGatt
     * to ensure resources are released properly.
     */
    public void close() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    /**
     * Method that use to request a read on a given {@code BluetoothGattCharacteristic}.
     * The read result is reported asynchronously through the
     * from the onCharacteristicRead()
     * callback.
     */
    public void readTargetCharacteristic() {
        // Does nothing until both initialize() and service discovery have found the target
        // characteristic.
        if (bluetoothAdapter == null || bluetoothGatt == null) {

            return;
        }
        if (targetCharacteristic != null) {
            bluetoothGatt.readCharacteristic(targetCharacteristic);
        }
    }

    /**
     * Method that use to Enables or disables notification on a give characteristic.
     */
    public void setNotification(boolean enabled) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {

            return;
        }
        if (targetCharacteristic != null) {
            // Changed values then arrive in onCharacteristicChanged and are rebroadcast as
            // ACTION_DATA_AVAILABLE.
            bluetoothGatt.setCharacteristicNotification(targetCharacteristic, enabled);
            final BluetoothGattDescriptor descriptor =
                    targetCharacteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                bluetoothGatt.writeDescriptor(descriptor);
            }
        }
    }

    /**
     * Method that use to write a value to the target characteristic.
     */
    public void writeCharacteristic(byte[] value) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }
        if (targetCharacteristic != null) {
            // The value is stored on the characteristic before the write is queued; the result is
            // reported in onCharacteristicWrite.
            targetCharacteristic.setValue(value);
            bluetoothGatt.writeCharacteristic(targetCharacteristic);
        }
    }

    /**
     * A {@link List} containing all supported "services" supported by a Bluetooth device.
     * This includes, the quality of service, profile and feature related to Bluetooth device.
     *
     * @return a {@link List} that contains the services.
     */
    public List<BluetoothGattService> getServices() {
        if (bluetoothGatt == null)
            return null;
        // Stays empty until service discovery has completed.
        return bluetoothGatt.getServices();
    }

    /**
     * Method that use to find target characteristic
     *
     * @return true if the target characteristic is found else not.
     */
    public final boolean findTargetCharacteristic() {
        boolean found = false;
        // The labeled break leaves both loops at the first match across all services. When nothing
        // matches, the earlier target characteristic is left in place.
        findCharacteristic:
        for (BluetoothGattService service : getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                // UUID.toString() yields lowercase hex, so targetUuid must be lowercase to match.
                if (targetUuid.equals(characteristic.getUuid().toString())) {
                    found = true;
                    setTargetCharacteristic(characteristic);
                    break findCharacteristic;
                }
            }
        }
        return found;
    }

    /**
     * Method that use to set target UUID.
     *
     * @param targetUuid represents the uuid.
     */
    public void setTargetUuid(String targetUuid) {
        this.targetUuid = targetUuid;
    }

    /**
     * Method that use to set target characteristics.
     *
     * @param targetCharacteristic contains the Bluetooth characteristics.
     */
    public void setTargetCharacteristic(BluetoothGattCharacteristic targetCharacteristic) {
        this.targetCharacteristic = targetCharacteristic;
    }

    /**
     * Represents LocalBinder class
     * that use to Provides Binder interface.
     */
    public class LocalBinder extends Binder {
        /**
         * Method that use to return bluetooth service.
         *
         * @return a {@link BluetoothLeService}
         */
        public BluetoothLeService getService() {
            // Hands back the running service instance itself, so clients share its state.
            return BluetoothLeService.this;
        }
    }
}
