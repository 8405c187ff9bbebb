/*
 * Broadcast receiver that carries USB permission answers back to one PermissionCallback. register
 * listens for a private action string. createPermissionIntent builds the PendingIntent that the
 * system fires with that action once the user answers. onReceive then reads the device and the
 * granted flag from that intent. register must run before the intent is used, or the answer has no
 * receiver.
 */
package com.torranix.device.equipment.elte_usb.torchapp;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

public class UsbPermissionReceiver extends BroadcastReceiver {


    private static final String FILTER_USB_PERMISSION = "FILTER_USB_PERMISSION";

    public PermissionCallback callback;

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void register(Context context, PermissionCallback callback) {
        final IntentFilter filter = new IntentFilter(FILTER_USB_PERMISSION);

        // From API 33 the receiver is marked not exported, so other apps cannot deliver broadcasts
        // to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }

        this.callback = callback;
    }

    public void unregister(Context context) {
        try {
            context.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so stray intents never reach the callback.
        if (intent == null || !FILTER_USB_PERMISSION.equals(intent.getAction())) {
            return;
        }

        synchronized (this) {
            if (callback != null) {
                final UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // A missing granted extra counts as denied, and the device is null if its extra is
                // absent.
                callback.onPermissionResult(device, intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
            }
        }
    }

    public PendingIntent createPermissionIntent(Context context, int deviceKey) {
        // setPackage makes the broadcast explicit to this app. FLAG_MUTABLE from API 31 lets the
        // system add the device and granted extras to the intent.
        return PendingIntent.getBroadcast(context, deviceKey, new Intent(FILTER_USB_PERMISSION).setPackage(context.getPackageName()),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
    }

    public interface PermissionCallback {

        void onPermissionResult(UsbDevice device, boolean granted);
    }
}
