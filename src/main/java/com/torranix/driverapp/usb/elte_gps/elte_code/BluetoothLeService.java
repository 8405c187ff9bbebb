/*
 * Bound-only BLE GATT service that turns GattCallback events into broadcasts restricted to this
 * app's package. After a connection it starts service discovery on mBluetoothGatt. When
 * bluetoothCharacteristicUUID is set, it looks for the matching characteristic and keeps it for
 * sendData. Characteristic notifications, reads and RSSI readings are all sent as
 * ACTION_DATA_AVAILABLE. Unbinding closes the GATT connection.
 */
package com.torranix.driverapp.usb.elte_gps.elte_code;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BluetoothLeService extends Service {

    public final static String ACTION_GATT_CONNECTED =
            "com.torranix.driverapp.usb.elte_gps.elte_code.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED =
            "com.torranix.driverapp.usb.elte_gps.elte_code.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED =
            "com.torranix.driverapp.usb.elte_gps.elte_code.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_GATT_CHARACTERISTICS_CONNECTED =
            "com.torranix.driverapp.usb.elte_gps.elte_code.ACTION_GATT_CHARACTERISTICS_CONNECTED";
    public final static String ACTION_DATA_AVAILABLE =
            "com.torranix.driverapp.usb.elte_gps.elte_code.ACTION_DATA_AVAILABLE";
    public final static String EXTRA_DATA =
            "com.torranix.driverapp.usb.elte_gps.elte_code.EXTRA_DATA";
    private final ArrayList<Byte> datalist = new ArrayList<>();

    public final IBinder binder = new LocalBinder();
    public BluetoothGattCharacteristic writeCharacteristic = null;
    public BluetoothManager mBluetoothManager;
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothGatt mBluetoothGatt;
    public String mBluetoothDeviceAddress;
    /**
     * Must be set before discovery finishes. When it is empty, discovery only broadcasts
     * ACTION_GATT_SERVICES_DISCOVERED and no write characteristic is chosen.
     */
    public String bluetoothCharacteristicUUID = "";

    public final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            String intentAction;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                intentAction = ACTION_GATT_CONNECTED;
                broadcastAction(intentAction);
                Log.i("BluetoothLeService", "Connected to GATT server.");
                // Discovery runs on the mBluetoothGatt field, not the gatt parameter, so the field
                // must already hold the connection.
                Log.i("BluetoothLeService", "Attempting to start service discovery:" +
                        mBluetoothGatt.discoverServices());

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                intentAction = ACTION_GATT_DISCONNECTED;
                Log.i("BluetoothLeService", "Disconnected from GATT server.");
                broadcastAction(intentAction);

            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The match uses string equality against UUID.toString(), which is lower-case and
                // hyphenated, so the setting must use that exact form.
                if (!bluetoothCharacteristicUUID.isEmpty()) {
                    boolean mWriteCharacteristicFound = false;
                    List<BluetoothGattService> mServiceList = mBluetoothGatt.getServices();
                    // The labelled break ends both loops at the first match, even if several
                    // services expose the same UUID.
                    outerloop:
                    for (BluetoothGattService mService : mServiceList) {
                        List<BluetoothGattCharacteristic> mGattCharacteristicsList = mService.getCharacteristics();
                        for (BluetoothGattCharacteristic mCharacterictics : mGattCharacteristicsList) {

                            if (bluetoothCharacteristicUUID.equals(mCharacterictics.getUuid().toString())) {
                                writeCharacteristic = mCharacterictics;
                                mWriteCharacteristicFound = true;
                                break outerloop;
                            }
                        }
                    }

                    // If nothing matches, no broadcast is sent at all.
                    if (mWriteCharacteristicFound) {
                        broadcastAction(ACTION_GATT_CHARACTERISTICS_CONNECTED);
                    }
                } else {
                    broadcastAction(ACTION_GATT_SERVICES_DISCOVERED);
                }
                Log.i("BluetoothLeService", "onServicesDiscovered called");
            } else {
                // A failed discovery is only printed; no intent goes out.
                System.out.println("onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                     int status) {
            byte[] data = descriptor.getValue();
            if (data != null) {
                String value = new String(data);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            System.out.println("++++++++++++++++");
            // Notified values share ACTION_DATA_AVAILABLE with read results.
            broadcastCharacteristicData(ACTION_DATA_AVAILABLE, characteristic);

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i("BluetoothLeService", "onCharacteristicRead called");
                byte[] data = characteristic.getValue();
                String value = new String(data);
                broadcastCharacteristicData(ACTION_DATA_AVAILABLE, characteristic);
            }
        }


        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            // RSSI reuses ACTION_DATA_AVAILABLE. It differs from characteristic data only in
            // having no BLE_BYTE_DATA extra and in carrying a decimal string in EXTRA_DATA.
            final Intent intent = new Intent(ACTION_DATA_AVAILABLE);
            intent.setPackage(getPackageName());
            intent.putExtra(EXTRA_DATA, String.valueOf(rssi));
            sendBroadcast(intent);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        }

    };

    public void broadcastAction(final String action) {
        final Intent intent = new Intent(action);
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void broadcastCharacteristicData(final String action,
                                     final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        final byte[] data = characteristic.getValue();
        // A null or empty value still sends the intent, but without any extras.
        if (data != null && data.length > 0) {
            final StringBuilder stringBuilder = new StringBuilder(data.length);
            for (byte byteChar : data)
                stringBuilder.append(String.format("%02X ", byteChar));


            intent.putExtra("BLE_BYTE_DATA", data);
            // EXTRA_DATA decodes the bytes with the platform default charset; BLE_BYTE_DATA
            // carries them raw.
            intent.putExtra(EXTRA_DATA, new String(data));
        }
        sendBroadcast(intent);
    }

    /**
     * Does nothing unless the adapter, the GATT connection and the write characteristic are all
     * set. The write is asynchronous, its boolean result is ignored, and its completion reaches
     * only the empty onCharacteristicWrite.
     */
    public void sendData(byte[] mByte) {
        if (mBluetoothAdapter != null && mBluetoothGatt != null) {
            if (writeCharacteristic != null) {
                writeCharacteristic.setValue(mByte);
                mBluetoothGatt.writeCharacteristic(writeCharacteristic);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client receives the same binder instance.
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (mBluetoothGatt != null) {
            // After closing, sendData does nothing until mBluetoothGatt is assigned again.
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        return super.onUnbind(intent);
    }


    /**
     * Adds nothing to Binder, so binding gives clients no accessor for this service.
     */
    public class LocalBinder extends Binder {
    }


}
