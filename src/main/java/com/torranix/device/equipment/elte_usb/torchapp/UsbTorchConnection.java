/*
 * Adapts a USB reader to the TorchConnection interface, publishing connection state and scanned
 * text as RxJava streams. connect runs in two passes. With no device known, it sets SEARCHING and
 * asks UsbDeviceFinder for one. onUsbDeviceFound stores a granted device and calls connect again,
 * which now starts a UsbReaderTool. The reader's status callbacks move the state among READY,
 * ERROR and OFF and post matching events to StatusMonitor. A failure clears the device and
 * reconnects, which restarts the search.
 */
package com.torranix.device.equipment.elte_usb.torchapp;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection.State;
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection.Type;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import unnamed.DateUtilsKt;
import unnamed.Logger;
import unnamed.StatusEvent;
import unnamed.StatusMonitor;
import unnamed.StringUtils;
import unnamed.TextUtils;
import unnamed.TorchConnection;
import unnamed.TorchConnection.ScanEvent;

public class UsbTorchConnection implements TorchConnection {
    public Context context;
    public StatusMonitor statusMonitor;
    /**
     * A PublishSubject, so subscribers see only scans emitted after they subscribe.
     */
    public PublishSubject<ScanEvent> resultSubject = PublishSubject.create();
    /**
     * A BehaviorSubject replays the latest state to each new subscriber. The constructor seeds it
     * with OFF, so a first value is always there.
     */
    public BehaviorSubject<State> stateSubject = BehaviorSubject.create();
    /**
     * Holds the last value pushed through setState, for synchronous reads.
     */
    public State state;
    public UsbReaderTool readerTool;
    public UsbDeviceFinder deviceFinder;
    /**
     * The device granted by the finder. While it is null, connect starts a search instead of
     * opening a reader.
     */
    public UsbDevice usbDevice;
    public UsbReaderTool.StatusListener readerListener = new UsbReaderTool.StatusListener() {

        @Override
        public void onScanCompleted(String result) {
            // The scan event is posted for every completed scan, including the ones dropped below.
            statusMonitor.post(StatusEvent.scan);
            Logger.log("ON SCAN Completed " + result);
            Logger.log("hasObservers() && Validate.object(result) " + (resultSubject.hasObservers() && StringUtils.isValid(result)));
            // Scans that arrive with no subscriber, or whose text fails StringUtils.isValid, are
            // discarded rather than buffered.
            if (resultSubject.hasObservers() && StringUtils.isValid(result)) {
                // The text passes through TextUtils.normalize and is stamped with the current time
                // as an ISO string.
                ScanResult scanResult = new ScanResult(TextUtils.normalize(result), DateUtilsKt.getNowIsoString());
                resultSubject.onNext(scanResult);
            }
        }

        @Override
        public void onStatusChanged(UsbReaderTool.Status status) {
            Logger.log("***************" + "usb state" + status.name());
            switch (status) {
                case ScanningInitializing: {
                    statusMonitor.post(StatusEvent.init);
                    break;
                }
                case ScanningStarted: {
                    setState(State.READY);
                    break;
                }
                case NoEndpointsFoundOnUsbDevice:
                case ScanningFailure:
                case CouldntClaimUsbDeviceInterface:
                case CouldntOpenUsbDeviceConnection:
                case NoContextOrUsbDeviceSpecified: {
                    // Any failure drops the device and starts a new search
                    statusMonitor.post(StatusEvent.fail);
                    setState(State.ERROR);
                    // The device is cleared before connect, so connect searches again instead of
                    // reusing the failed device.
                    usbDevice = null;
                    readerTool.stop();
                    connect();
                    break;
                }
                case ScanningStopped: {
                    setState(State.OFF);
                    // A stopped reader also forgets its device, so the next connect goes through
                    // search and permission again.
                    usbDevice = null;
                    break;
                }
            }
        }
    };

    public UsbTorchConnection(Context context) {
        Logger.log("constructor");
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        this.context = context;
        setState(State.OFF);

        statusMonitor = new StatusMonitor(context, StatusEvent.scan, StatusEvent.init, StatusEvent.fail);
        statusMonitor.start();

        deviceFinder = new UsbDeviceFinder(context);

    }

    @Override
    public Type getType() {
        return Type.USB;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public Observable<State> getStateFlow() throws IllegalStateException {
        return stateSubject;
    }

    @Override
    public Observable<ScanEvent> getScanResults() throws IllegalStateException {
        return resultSubject;
    }

    /**
     * Both the field and the subject are updated here, so getState and getStateFlow agree.
     */
    public final void setState(State state) {
        this.state = state;
        stateSubject.onNext(state);
    }

    @Override
    public void destroy() {
        Logger.log("destroy attempt");
        // The reader is stopped before the finder unregisters its receiver and the context is
        // dropped.
        disconnect();
        usbDevice = null;
        statusMonitor.stop();
        deviceFinder.release();
        context = null;
    }

    @Override
    public void connect() {
        Logger.log("connect attempt");
        // This check keeps a second UsbReaderTool from starting while one is active.
        if (isReaderRunning()) {
            Logger.log("is already running and connecting...");
            return;
        }

        if (usbDevice == null) {
            setState(State.SEARCHING);
            deviceFinder.startLookingForDevice(this::onUsbDeviceFound);
        } else {
            // Each connect with a known device builds a new UsbReaderTool, and it replaces the
            // previous instance in the field.
            readerTool = new UsbReaderTool(context, usbDevice, readerListener);
            readerTool.start();
        }
    }

    @Override
    public void disconnect() {
        if (this.readerTool != null) {
            this.readerTool.stop();
        }
    }

    public final boolean isReaderRunning() {
        return readerTool != null && readerTool.isActive();
    }

    /**
     * This is an inner, non-static class, so each instance holds a reference to its enclosing
     * connection.
     */
    public class ScanResult implements ScanEvent {
        public String text;
        public String timestamp;

        public ScanResult(String text, String timestamp) {
            this.text = text;
            this.timestamp = timestamp;
        }

        @Override
        public String text() {
            return text;
        }

        @Override
        public String timestamp() {
            return timestamp;
        }
    }


    private void onUsbDeviceFound(UsbDevice device) {
        // Null covers no attached device, no matching device and denied permission. All three
        // cases end in OFF.
        if (device != null) {
            usbDevice = device;
            connect();
        } else {
            Logger.log("usb device not found!!!!!!!!!!!!!!!!!!!!!!!!!");
            setState(State.OFF);
        }
    }
}
