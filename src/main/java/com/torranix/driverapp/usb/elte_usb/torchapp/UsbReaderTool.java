/*
 * Tracks the health of a USB reader session by turning ping and receive events into scanning
 * statuses, then passing the resulting state to the owning connection callback. updateStatus is
 * the hub. It updates the ping and scan timestamps, asks isConnectionAlive whether the
 * three-second window has lapsed and throttles repeats. It then sets the owner's state, plays
 * sounds and, on failure, stops and reconnects. stop and stopPing end a session by disposing the
 * ping subscription, clearing running and interrupting the reader thread; stop also releases the
 * interface and closes the connection.
 */
package com.torranix.driverapp.usb.elte_usb.torchapp;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.torranix.driverapp.R;
import com.torranix.driverapp.wifi.BaseConnection;

import unnamed.AppConstants;
import unnamed.CarrierLicenceSubscription;
import unnamed.UsbReaderConnection;

public class UsbReaderTool {
    //region Fields
    public static final byte[] requestFrame = new byte[] {
            (byte)0xAB, (byte)0xBA, (byte)0xCD, (byte)0xDC, (byte)0x82, 0x00, 0x24, (byte)0xC7, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, (byte)0xB4, 0x23
    };
    public static final byte[] responseFrame = new byte[] {
            (byte)0xAB, (byte)0xBA, (byte)0xCD, (byte)0xDC, (byte)0x80, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x1E, 0x4F
    };

    public UsbManager usbManager;
    public UsbDevice usbDevice;
    public UsbDeviceConnection connection;
    public UsbInterface usbInterface;
    public UsbEndpoint inEndpoint;
    public UsbEndpoint outEndpoint;
    public CarrierLicenceSubscription pingDisposable;
    public Thread readerThread;
    public StateListener listener;
    /**
     * Cleared by stop and stopPing; isRunning also requires a live, uninterrupted reader thread.
     */
    public boolean running;
    /**
     * Span of the current run of failed pings; a successful ping resets both to 0.
     */
    public long firstPingTime;
    public long lastPingTime;
    /**
     * Span of the current run of successful pings; a failed ping resets both to 0.
     */
    public long firstScanTime;
    public long lastScanTime;
    /**
     * Set on ReceivedPing; while non-zero it replaces firstScanTime as the reference in
     * isConnectionAlive.
     */
    public long lastReceiveTime;
    public String lastTag;
    public long statusTimestamp;
    /**
     * Last status passed to the callback and when, used to throttle repeats of the same status.
     */
    public Status currentStatus;
    public long statusChangedAt;
    //endregion

    //region Constructor
    public UsbReaderTool(Context context, UsbDevice usbDevice, StateListener listener) {
        this.usbDevice = usbDevice;
        this.listener = listener;
        // Only looks up the manager; no device is opened or claimed here.
        this.usbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);
    }
    //endregion

    //region Public methods
    public void stop() {
        // stopPing runs first so a still-active ping is disposed and reported before the thread
        // and connection go away.
        stopPing();
        running = false;
        if(readerThread != null) {
            readerThread.interrupt();
        }
        if(connection != null) {
            // The interface is released before the connection is closed, since it was claimed on
            // that connection.
            if(usbInterface != null) {
                connection.releaseInterface(usbInterface);
            }
            connection.close();
        }
    }
    //endregion

    //region Helper methods
    public final boolean isRunning() {
        // False when no reader thread exists yet, even if running is set.
        return running && (readerThread != null && !readerThread.isInterrupted());
    }

    /**
     * First maps incoming events to scanning statuses while updating timers; e.g. a PingFailed at
     * 10000 with firstPingTime 0 sets both ping times to 10000, and a later one at 13500 gives
     * 10000 > 10500 false, so it becomes ScanningFailure.
     */
    public final void updateStatus(Status status) {
        AppConstants.log("onStatusChanged() -> " + status);
        switch (status) {
            case ReceivedPing: {
                lastReceiveTime = System.currentTimeMillis();
                status = Status.ScanningStarted;
                break;
            }
            case ReceivingStopped:
            case PingStopped: {
                status = Status.ScanningStopped;
                break;
            }
            case ScanningInitializing: {
                lastTag = null;
                statusTimestamp = 0;
                currentStatus = null;
                statusChangedAt = 0;
                firstScanTime = 0;
                lastScanTime = 0;
                lastReceiveTime = 0;
                break;
            }
            case PingFailed: {
                firstScanTime = 0;
                lastScanTime = 0;
                lastPingTime = System.currentTimeMillis();
                if(firstPingTime == 0) {
                    firstPingTime = lastPingTime;
                }
                if(!isConnectionAlive()) {
                    status = Status.ScanningFailure;
                }
                break;
            }
            case PingSuccessful: {
                firstPingTime = 0;
                lastPingTime = 0;
                lastScanTime = System.currentTimeMillis();
                if(firstScanTime == 0) {
                    firstScanTime = lastScanTime;
                }
                if(!isConnectionAlive()) {
                    status = Status.ScanningFailure;
                }
                break;
            }
        }
        if(listener != null) {
            long now = System.currentTimeMillis();
            boolean update = true;
            // the same status is reported again only after one second
            if(currentStatus != null && currentStatus == status) {
                // E.g. statusChangedAt 5000 and now 5800: 5000 < 4800 is false, so the repeat is
                // dropped.
                update = statusChangedAt < now - 1000;
            }
            // Raw events never reach the callback; PingFailed and PingSuccessful only pass once
            // remapped to ScanningFailure.
            switch (status) {
                case PingStarted:
                case PingSuccessful:
                case PingFailed:
                case PingStopped:
                case ReceivingStarted:
                case ReceivedUnknown:
                case ReceivedTag:
                case ReceivedPing:
                case ReceivingStopped: {
                    update = false;
                }
            }
            // Suppressed events leave currentStatus untouched, so they don't reset the repeat
            // throttle.
            if(update) {
                currentStatus = status;
                statusChangedAt = now;
            }
            if (update) {
                // The listener must be a UsbReaderConnection.StatusCallback, or this cast throws
                // ClassCastException.
                UsbReaderConnection.StatusCallback callback = (UsbReaderConnection.StatusCallback) listener;
                AppConstants.log("***************usb state" + status.name());
                switch (status) {
                    case NoContextOrUsbDeviceSpecified:
                    case NoEndpointsFoundOnUsbDevice:
                    case CouldntOpenUsbDeviceConnection:
                    case CouldntClaimUsbDeviceInterface:
                    case ScanningFailure: {
                        // Every setup error and ScanningFailure ends in the same path: fail sound,
                        // ERROR state, device cleared, reader stopped, then reconnect.
                        callback.this$0.soundPlayer.play(R.raw.fail);
                        UsbReaderConnection.setState(callback.this$0, BaseConnection.State.ERROR);
                        UsbReaderConnection owner = callback.this$0;
                        owner.device = null;
                        owner.readerTool.stop();
                        callback.this$0.reconnect();
                        break;
                    }
                    case ScanningInitializing: {
                        callback.this$0.soundPlayer.play(R.raw.init);
                        break;
                    }
                    case ScanningStarted: {
                        UsbReaderConnection.setState(callback.this$0, BaseConnection.State.READY);
                        break;
                    }
                    // Stopping sets OFF and drops the owner's device, unlike ScanningStarted,
                    // which only sets READY.
                    case ScanningStopped: {
                        UsbReaderConnection.setState(callback.this$0, BaseConnection.State.OFF);
                        callback.this$0.device = null;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Acts only while the subscription is active, so repeat calls don't report PingStopped twice.
     */
    public final void stopPing() {
        if(pingDisposable != null && !pingDisposable.isDisposed()) {
            pingDisposable.dispose();
            updateStatus(Status.PingStopped);
            running = false;
            if(readerThread != null) {
                readerThread.interrupt();
            }
        }
    }

    // alive while the reference time is less than three seconds behind the latest ping time
    public final boolean isConnectionAlive() {
        // After successes with no ReceivedPing, first 20000 and last 23500: 20000 > 20500 is
        // false, so not alive.
        if(firstScanTime > 0) {
            return (lastReceiveTime != 0 ? lastReceiveTime : firstScanTime) > lastScanTime - 3000;
        }
        // With both ping times 0, 0 > -3000 holds, so the link counts as alive before any failure.
        return firstPingTime > lastPingTime - 3000;
    }
    //endregion

    //region Public interfaces
    public interface StateListener {
    }

    public enum Status {
        NoContextOrUsbDeviceSpecified, NoEndpointsFoundOnUsbDevice, CouldntOpenUsbDeviceConnection, CouldntClaimUsbDeviceInterface,
        ScanningInitializing, ScanningStarted, ScanningFailure, ScanningStopped, PingStarted, PingSuccessful, PingFailed, PingStopped, ReceivingStarted, ReceivedUnknown, ReceivedTag, ReceivedPing, ReceivingStopped
    }
    //endregion
}
