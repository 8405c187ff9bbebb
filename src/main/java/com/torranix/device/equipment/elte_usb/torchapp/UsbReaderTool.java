/*
 * Drives a USB reader over one bulk IN and one bulk OUT endpoint and turns its 36-byte frames into
 * status and scan callbacks. start() opens and claims the device, resets the timing state, then
 * starts a one-second ping on an RxJava io thread and a blocking receive thread. Both threads feed
 * the synchronized setStatus, which folds raw events into scanning states and throttles what
 * reaches the StatusListener. Ping health compares the times of sent pings with the times of
 * device replies, and scanned codes are passed on only after a reply has arrived. stop(),
 * stopPing() or the end of the receive loop tear the session down.
 */
package com.torranix.device.equipment.elte_usb.torchapp;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.Timed;

import unnamed.Logger;

public class UsbReaderTool {

    /**
     * Sent every second by the ping; its 36-byte length matches the frame size receiveLoop reads,
     * and its first four bytes are the header receiveLoop checks on incoming frames.
     */
    public static final byte[] pingCommand = {

            (byte) 0xAB, (byte) 0xBA, (byte) 0xCD, (byte) 0xDC,
            (byte) 0x82, (byte) 0x00, (byte) 0x24, (byte) 0xC7,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0xB4, (byte) 0x23
    };

    public UsbManager usbManager;
    public UsbDevice usbDevice;
    public UsbDeviceConnection connection;
    public UsbInterface usbInterface;
    public UsbEndpoint readEndpoint;
    public UsbEndpoint writeEndpoint;
    public Disposable pingDisposable;
    /**
     * Identifies the current receive thread; an older loop that finds another thread here exits
     * without tearing down the connection.
     */
    public volatile Thread thread;
    public boolean running;

    /**
     * Last status actually passed to the listener and when, used by shouldNotifyStatus to drop a
     * repeat within one second.
     */
    public Status status;
    public long lastStatusTime;
    public UsbReaderTool.StatusListener listener;
    /**
     * Written back to the device each time a tag frame arrives; the code is reported only if this
     * write succeeds.
     */
    public static final byte[] tagCommand = {
            (byte) 0xAB, (byte) 0xBA, (byte) 0xCD, (byte) 0xDC,
            (byte) 0x80, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x1E, (byte) 0x4F
    };
    /**
     * Start of the current run of successful or failed pings, 0 when no such run is in progress;
     * setStatus clears the opposite one on each result.
     */
    public long pingSuccessSince;
    public long pingFailSince;
    public long lastPingSuccessTime;
    public long lastPingFailTime;
    /**
     * Time of the last ping reply from the device, 0 from ScanningInitializing until the first
     * reply; while it is 0 no scan is reported.
     */
    public long lastReceivedPingTime;
    /**
     * Last reported code and its time, used to drop the same code repeated within one second.
     */
    public String lastCode;
    public long lastCodeTime;

    public UsbReaderTool(Context context, UsbDevice device, UsbReaderTool.StatusListener statusListener) {
        this.usbDevice = device;
        this.listener = statusListener;
        // The constructor only stores references; nothing is opened until start().
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /**
     * The tick value is ignored; only whether the ping write returns a non-negative byte count
     * matters.
     */
    private void onPingTick(Timed<Long> tick) throws Exception {
        if (writeBytes(pingCommand) >= 0) {
            setStatus(Status.PingSuccessful);
        } else {
            setStatus(Status.PingFailed);
        }
    }

    private void receiveLoop() {
        setStatus(Status.ReceivingStarted);
        while (running && !Thread.currentThread().isInterrupted()) {
            // readBytes waits up to one second and returns null on a failed or timed-out transfer,
            // so running and the interrupt flag are rechecked after each read attempt.
            byte[] response = readBytes(36);
            if (response == null) {
                continue;
            }

            if (response[0] == (byte) 0xAB && response[1] == (byte) 0xBA &&
                    response[2] == (byte) 0xCD && response[3] == (byte) 0xDC) {
                // A reply to the ping; setStatus records its time and reports it as
                // ScanningStarted.
                if (response[4] == 0x02) {
                    setStatus(Status.ReceivedPing);
                    continue;
                }

                if (response[4] == 0x00) {
                    if (writeBytes(tagCommand) >= 0) {
                        setStatus(Status.ReceivedTag);
                        // Bytes 8 to 15 form the code as a big-endian long printed in uppercase
                        // hex without leading zeros, e.g. 00 00 00 00 00 00 12 AB gives "12AB"; a
                        // negative long prints as its unsigned 16-digit form.
                        byte[] codeBytes = new byte[8];
                        System.arraycopy(response, 8, codeBytes, 0, 8);
                        String code = Long.toHexString(ByteBuffer.wrap(codeBytes).getLong()).toUpperCase();
                        onScanCompleted(code);
                    }
                    continue;
                }

                // unknown message rec
                continue;
            } else {
                // Frames without the header are only reported as ReceivedUnknown, which
                // shouldNotifyStatus never passes on.
                setStatus(Status.ReceivedUnknown);
                continue;
            }
        }

        // While this is still the current receive thread, ending the loop also stops the ping and
        // closes the connection, so the reader cannot be used again until start() runs.
        if (thread == Thread.currentThread()) {
            setStatus(Status.ReceivingStopped);
            stopPing();
            closeConnection();
        }
    }


    /**
     * Releases the claimed interface before closing; the fields keep their old references, so
     * start() must run again before any read or write.
     */
    public final void closeConnection() {
        if (connection != null) {
            if (usbInterface != null) {
                connection.releaseInterface(usbInterface);
            }
            connection.close();
        }
    }

    /**
     * stopReceiving and closeConnection also run here because stopPing does nothing when no ping
     * is active.
     */
    public void stop() {
        stopPing();
        stopReceiving();
        closeConnection();
    }

    public final void onScanCompleted(String code) {
        Logger.e("onScanCompleted() -> " + code);
        if (listener != null && shouldNotifyScan(code)) {
            listener.onScanCompleted(code);
        }
    }

    public final synchronized void setStatus(Status status) {
        Logger.e("onStatusChanged() -> " + status);
        // Ping results and replies are folded into scanning states here; the mapped status, not
        // the raw one, is what shouldNotifyStatus sees.
        switch (status) {
            case PingFailed:
                this.pingSuccessSince = 0;
                this.lastPingSuccessTime = 0;
                this.lastPingFailTime = System.currentTimeMillis();
                if (this.pingFailSince == 0) {
                    this.pingFailSince = this.lastPingFailTime;
                }

                // With pingSuccessSince cleared, health depends on the failure run's start: a
                // first failure at 10000 ms is still healthy at 12000 (10000 > 9000) but becomes
                // ScanningFailure at 13000 (10000 > 10000 is false).
                if (!isPingHealthy()) {
                    status = Status.ScanningFailure;
                }
                break;
            case PingSuccessful:
                this.pingFailSince = 0;
                this.lastPingFailTime = 0;
                this.lastPingSuccessTime = System.currentTimeMillis();
                if (this.pingSuccessSince == 0) {
                    this.pingSuccessSince = this.lastPingSuccessTime;
                }

                // Pings that go out but get no device reply within three seconds turn into
                // ScanningFailure here.
                if (!isPingHealthy()) {
                    status = Status.ScanningFailure;
                }
                break;
            case ReceivedPing:
                this.lastReceivedPingTime = System.currentTimeMillis();
                status = Status.ScanningStarted;
                break;
            // Clears the dedup and ping state so the first statuses and scans of a new session are
            // not suppressed; pingFailSince and lastPingFailTime are left as they are.
            case ScanningInitializing:
                this.lastCode = null;
                this.lastCodeTime = 0;
                this.status = null;
                this.lastStatusTime = 0;
                this.pingSuccessSince = 0;
                this.lastPingSuccessTime = 0;
                this.lastReceivedPingTime = 0;
                break;
            case PingStopped:
            case ReceivingStopped:
                status = Status.ScanningStopped;
                break;
        }

        // Runs under this object's lock, so listener callbacks come from whichever thread set the
        // status: the caller of start, the ping scheduler or the receive thread.
        if (listener != null && shouldNotifyStatus(status)) {
            listener.onStatusChanged(status);
        }
    }

    public final void startPing() {
        // Disposing an earlier ping also stops the receive thread, which start() then replaces.
        stopPing();

        setStatus(Status.PingStarted);

        // The first tick fires one second after subscribing.
        pingDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS, Schedulers.io())
                .timeInterval()
                .subscribe(tick -> onPingTick(tick));
    }

    public final byte[] readBytes(int count) {
        byte[] tempData = new byte[count];
        // The whole buffer is returned even if fewer than count bytes arrived, so unfilled
        // trailing bytes stay zero.
        int recvBytes = connection.bulkTransfer(readEndpoint, tempData, count, 1000);
        if (recvBytes >= 0) {
            return tempData;
        }
        return null;
    }

    public final boolean shouldNotifyStatus(Status status) {
        long now = System.currentTimeMillis();
        // A status is due if none was reported yet, it differs from the last one, or the last
        // report is over one second old; the raw ping and receive events are then always dropped,
        // so the listener sees only the start() errors and the Scanning states.
        boolean notify = this.status == null || this.status != status || lastStatusTime < (now - 1000);
        switch (status) {
            case PingStarted:
            case PingSuccessful:
            case PingFailed:
            case PingStopped:
            case ReceivingStarted:
            case ReceivingStopped:
            case ReceivedPing:
            case ReceivedTag:
            case ReceivedUnknown:
                notify = false;
                break;
        }

        if (notify) {
            this.status = status;
            this.lastStatusTime = now;
        }
        return notify;
    }

    public final synchronized boolean shouldNotifyScan(String code) {
        boolean notify;
        long now = System.currentTimeMillis();
        // A repeat of the last code, ignoring case, within one second is dropped.
        notify = TextUtils.isEmpty(this.lastCode) ||
                !this.lastCode.equalsIgnoreCase(code) ||
                lastCodeTime < (now - 1000);

        if (this.lastReceivedPingTime == 0) {
            notify = false;
        }

        if (notify) {
            this.lastCode = code;
            this.lastCodeTime = now;
        }
        return notify;
    }

    public void start() {
        // Each failure below is reported as its own status and returns without starting the ping
        // or the receive thread.
        if (usbDevice == null) {
            setStatus(Status.NoContextOrUsbDeviceSpecified);
            return;
        }

        closeConnection();
        connection = usbManager.openDevice(usbDevice);

        UsbEndpoint readEndpoint = null;
        UsbEndpoint writeEndpoint = null;
        UsbInterface usbIf = null;
        // Scans bulk endpoints until both an IN and an OUT one are known, then stops with usbIf at
        // that interface, which is the one claimed below.
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            usbIf = usbDevice.getInterface(i);
            if (usbIf != null) {
                for (int j = 0; j < usbIf.getEndpointCount(); j++) {
                    UsbEndpoint endpoint = usbIf.getEndpoint(j);
                    if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            readEndpoint = endpoint;
                        } else {
                            writeEndpoint = endpoint;
                        }

                        if (readEndpoint != null && writeEndpoint != null) {
                            break;
                        }
                    }
                }

                if (readEndpoint != null && writeEndpoint != null) {
                    break;
                }
            }
        }

        if (readEndpoint == null || writeEndpoint == null) {
            closeConnection();
            setStatus(Status.NoEndpointsFoundOnUsbDevice);
            return;
        }

        if (connection == null) {
            setStatus(Status.CouldntOpenUsbDeviceConnection);
            return;
        }

        // Passing true lets Android disconnect a kernel driver bound to the interface before
        // claiming it.
        if (!connection.claimInterface(usbIf, true)) {
            connection.close();
            setStatus(Status.CouldntClaimUsbDeviceInterface);
            return;
        }

        // The reset happens before the new endpoints are stored and the ping starts, so the first
        // health checks start from zeroed times.
        setStatus(Status.ScanningInitializing);
        this.usbInterface = usbIf;
        this.readEndpoint = readEndpoint;
        this.writeEndpoint = writeEndpoint;

        startPing();

        // A receive loop still live from an earlier session is kept; otherwise a new one starts,
        // with running set before thread.start() so it does not exit at once.
        if (!isReceiving()) {
            thread = new Thread(() -> receiveLoop());
            running = true;
            thread.start();
        }
    }

    public final void stopPing() {
        // Only an active ping reports PingStopped, which reaches the listener as ScanningStopped,
        // and ends receiving.
        if (hasActivePing()) {
            pingDisposable.dispose();
            setStatus(Status.PingStopped);
            stopReceiving();
        }
    }

    public final void stopReceiving() {
        running = false;
        // Clearing running ends the loop after its current read; the interrupt makes isReceiving
        // report false at once.
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * Uses three-second windows: while a success run is active, the last reply, or before any
     * reply the run's start, must be under 3000 ms older than the last sent ping; during failures,
     * health lasts only for the first 3000 ms of the run.
     */
    public final boolean isPingHealthy() {
        if (pingSuccessSince > 0) {
            return lastReceivedPingTime == 0 ? pingSuccessSince > (lastPingSuccessTime - 3000) :
                    lastReceivedPingTime > (lastPingSuccessTime - 3000);
        } else {
            return pingFailSince > (lastPingFailTime - 3000);
        }
    }

    /**
     * True only while both the ping subscription and the receive loop are live.
     */
    public boolean isActive() {
        return hasActivePing() && isReceiving();
    }

    public final boolean hasActivePing() {
        return pingDisposable != null && !pingDisposable.isDisposed();
    }

    public final boolean isReceiving() {
        return running && thread != null && !thread.isInterrupted();
    }

    /**
     * Returns the byte count sent or a negative value on failure, with a one-second timeout;
     * callers treat any value of zero or more as success.
     */
    public final int writeBytes(byte[] data) {
        return connection.bulkTransfer(writeEndpoint, data, data.length, 1000);
    }

    /**
     * onScanCompleted is called from the receive thread, onStatusChanged from whichever thread
     * called setStatus.
     */
    public interface StatusListener {
        void onStatusChanged(Status status);

        void onScanCompleted(String code);
    }

    /**
     * The first four values are reported by start() on failure; the Ping, Receiving and Received
     * values are internal and never reach the listener.
     */
    public enum Status {
        NoContextOrUsbDeviceSpecified,
        NoEndpointsFoundOnUsbDevice,
        CouldntOpenUsbDeviceConnection,
        CouldntClaimUsbDeviceInterface,
        ScanningInitializing,
        ScanningStarted,
        ScanningFailure,
        ScanningStopped,
        PingStarted,
        PingSuccessful,
        PingFailed,
        PingStopped,
        ReceivingStarted,
        ReceivedUnknown,
        ReceivedTag,
        ReceivedPing,
        ReceivingStopped
    }
}
