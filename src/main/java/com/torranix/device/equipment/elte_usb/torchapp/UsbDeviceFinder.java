/*
 * Finds the one attached USB reader whose vendor and product ids match, gets the user's permission
 * for it, and hands the result to a single DeviceCallback. startLookingForDevice stores the
 * callback and scans the device list. A match goes to requestPermission, which either resolves at
 * once or waits for UsbPermissionReceiver to call onPermissionResolved. Every path ends in
 * notifyDeviceFound, where null means no usable device. The receiver is registered in the
 * constructor, so release must be called to unregister it.
 */
package com.torranix.device.equipment.elte_usb.torchapp;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger;

public class UsbDeviceFinder {

    public interface DeviceCallback {

        void onDeviceFound(UsbDevice device);
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * constructor passes it to register.
     */
    public final UsbPermissionReceiver.PermissionCallback permissionListener = this::onPermissionResolved;

    public final UsbManager usbManager;
    public Context context = null;

    public DeviceCallback callback;

    public UsbPermissionReceiver permissionReceiver = new UsbPermissionReceiver();

    public UsbDeviceFinder(Context context) {
        this.context = context;
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        this.permissionReceiver.register(context, permissionListener);
    }

    private void onPermissionResolved(UsbDevice device, boolean granted) {
        Logger.log("onPermissionResolved(permissionGranted = " + granted + ")" + " " + device);
        handlePermissionResult(device, granted);
    }

    public final void requestPermission(UsbDevice device) {
        Logger.log("askForPermissionTo(" + device.hashCode() + ") " + device);
        // If permission is already held, no dialog or broadcast is needed and the result is
        // delivered synchronously, inside this call.
        if (!usbManager.hasPermission(device)) {
            // The device's hashCode becomes the PendingIntent request code, so each device gets
            // its own pending intent.
            usbManager.requestPermission(device, permissionReceiver.createPermissionIntent(context, device.hashCode()));
        } else {
            handlePermissionResult(device, true);
        }
    }

    public final void notifyDeviceFound(UsbDevice device) {
        if (callback != null) {
            callback.onDeviceFound(device);
        }
    }

    public void release() {
        try {
            this.permissionReceiver.unregister(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context = null;
    }

    public final void handlePermissionResult(UsbDevice device, boolean granted) {
        Logger.log("************permissionGrantedFor(granted = " + granted + ") " + device);
        // A denied permission is reported as null, the same value used when no device is attached
        // or none matches.
        notifyDeviceFound(granted ? device : null);
    }

    public void startLookingForDevice(DeviceCallback callback) {
        Logger.log("startLookingForDevice()");
        // This replaces any earlier callback, so a permission answer still pending is delivered to
        // this newest one.
        this.callback = callback;
        HashMap<String, UsbDevice> usbDevices = usbManager.getDeviceList();
        if (usbDevices.size() == 0) {
            Logger.log("usbDevices.size() == 0");
            // null tells the callback that no device is attached
            notifyDeviceFound(null);
            return;
        }

        // If no attached device matches, null is reported.
        for (Map.Entry<String, UsbDevice> entry : usbDevices.entrySet()) {
            UsbDevice device = entry.getValue();
            Logger.log("USB_DEVICE: \"" + entry.getKey() + "\" " + device);

            // Only the reader with vendor id 1155 and product id 22336 is used
            final String vendorId = String.valueOf(device.getVendorId());
            final String productId = String.valueOf(device.getProductId());
            if ("1155".equals(vendorId) && "22336".equals(productId)) {
                requestPermission(entry.getValue());
                return;
            }
        }
        notifyDeviceFound(null);
    }
}
