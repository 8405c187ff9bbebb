/*
 * A torch connection moves through OFF, SEARCHING, READY and ERROR, each change going through
 * setState. The constructor registers gattReceiver and starts statusMonitor. connect() binds
 * BluetoothLeService, and onServiceConnected then calls connectToTorch. The service's broadcasts
 * come back through gattReceiver: connected sets SEARCHING, services discovered leads to
 * subscribeToTags, and each data broadcast goes to onTagRead and out on resultSubject. destroy()
 * must come last: it clears context, so later connect() and destroy() calls return at once.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.torranix.device.equipment.elte_gps.elte_code.BluetoothLeService;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Drives a Bluetooth LE torch through BluetoothLeService: connects to the paired LE device,
 * subscribes to the first characteristic that notifies, and republishes each notified tag.
 */
@SuppressLint("MissingPermission")
public class BleTorchConnection implements TorchConnection {
    /**
     * Set to null by destroy(); connect() and destroy() check it and do nothing afterwards.
     */
    public Context context;
    /**
     * A PublishSubject, so a subscriber gets only the tags read after it subscribes.
     */
    public final PublishSubject<ScanEvent> resultSubject = PublishSubject.create();
    /**
     * Replays the latest state to each new subscriber. Because the constructor sets OFF, there is
     * always a value to replay.
     */
    public final BehaviorSubject<State> stateSubject = BehaviorSubject.create();
    public State state;
    /**
     * Receives scan, init and fail events: scan for a read tag, init when the torch is ready, and
     * fail when a step fails. It is stopped in destroy().
     */
    public StatusMonitor statusMonitor;
    /**
     * Null until the service is bound, and null again after the service disconnects or destroy()
     * runs.
     */
    public BluetoothLeService service;
    /**
     * Becomes true once bindService accepts the binding. This keeps a later connect() from binding
     * a second time.
     */
    public boolean bound = false;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The service runs in this process, so the binder is its LocalBinder and hands back
            // the service object itself.
            service = ((BluetoothLeService.LocalBinder) binder).getService();
            // The first connect() only binds. The torch connection starts here, once the service
            // is available.
            connectToTorch();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            setState(State.OFF);
        }
    };

    public final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothLeService.ACTION_GATT_CONNECTED.equals(action)) {
                // The GATT link is up, but no characteristic has been chosen yet, so the state
                // stays short of READY until services are discovered.
                setState(State.SEARCHING);
            } else if (BluetoothLeService.ACTION_GATT_DISCONNECTED.equals(action)) {
                setState(State.OFF);
            } else if (BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
                subscribeToTags();
            } else if (BluetoothLeService.ACTION_DATA_AVAILABLE.equals(action)) {
                // The notified value arrives as a string extra and is normalised in onTagRead.
                String data = intent.getStringExtra(BluetoothLeService.EXTRA_DATA);
                onTagRead(data);
            }
        }
    };

    public BleTorchConnection(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        this.context = context;
        // Sets an initial value, so stateSubject has something to replay before connect() is ever
        // called.
        setState(State.OFF);
        // The monitor lives as long as this object: it is started here and stopped only in
        // destroy().
        statusMonitor = new StatusMonitor(context, StatusEvent.scan, StatusEvent.init, StatusEvent.fail);
        statusMonitor.start();

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothLeService.ACTION_GATT_CONNECTED);
        filter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED);
        filter.addAction(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE);
        // The service broadcasts from this process only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(gattReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(gattReceiver, filter);
        }
    }

    @Override
    public Type getType() {
        return Type.BLE;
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

    public final void setState(State state) {
        // The field is written before publishing. A subscriber that calls getState() inside onNext
        // therefore sees the new state.
        this.state = state;
        stateSubject.onNext(state);
    }

    /**
     * Binds the service on the first call; once bound, connects to the paired torch again.
     */
    @Override
    public void connect() {
        if (context == null) {
            return;
        }
        // SEARCHING is published before the bind, so subscribers see the attempt. If bindService
        // refuses, the state turns to ERROR.
        setState(State.SEARCHING);
        if (!bound) {
            bound = context.bindService(new Intent(context, BluetoothLeService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            if (!bound) {
                setState(State.ERROR);
            }
        } else if (service != null) {
            connectToTorch();
        }
    }

    @Override
    public void disconnect() {
        if (service != null) {
            // Only the GATT link is dropped and the binding is kept, so a later connect() goes
            // straight to connectToTorch.
            service.disconnect();
        }
        setState(State.OFF);
    }

    @Override
    public void destroy() {
        if (context == null) {
            return;
        }
        // The service is closed before unbinding. The receiver is unregistered and context cleared
        // last, so a second destroy() returns at the context check instead of unregistering twice.
        if (service != null) {
            service.close();
        }
        if (bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
        service = null;
        context.unregisterReceiver(gattReceiver);
        statusMonitor.stop();
        context = null;
    }

    /**
     * The torch is the first paired device that speaks Bluetooth LE; without one the state goes
     * to ERROR.
     */
    public final void connectToTorch() {
        // Every failure path posts fail to the monitor and ends in ERROR.
        if (service == null || !service.initialize()) {
            statusMonitor.post(StatusEvent.fail);
            setState(State.ERROR);
            return;
        }
        BluetoothDevice torch = findPairedTorch();
        // On success the state stays SEARCHING. READY follows only after the GATT broadcasts lead
        // to subscribeToTags.
        if (torch == null || !service.connect(torch.getAddress())) {
            statusMonitor.post(StatusEvent.fail);
            setState(State.ERROR);
        }
    }

    public final BluetoothDevice findPairedTorch() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            return null;
        }
        // Bonded devices come from a Set, so with two LE-capable devices paired, which one is
        // picked follows the set's iteration order. Classic-only devices are skipped.
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            int type = device.getType();
            if (type == BluetoothDevice.DEVICE_TYPE_LE || type == BluetoothDevice.DEVICE_TYPE_DUAL) {
                return device;
            }
        }
        return null;
    }

    /**
     * Subscribes to the first characteristic of the torch that supports notifications; the torch
     * is READY once it is found.
     */
    public final void subscribeToTags() {
        // There is no list before the service is bound or before discovery has finished; in that
        // case the call returns and the state is left unchanged.
        List<BluetoothGattService> services = service == null ? null : service.getServices();
        if (services == null) {
            return;
        }
        for (BluetoothGattService gattService : services) {
            for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    // setNotification is given no characteristic, so the target has to be set
                    // first.
                    service.setTargetCharacteristic(characteristic);
                    service.setNotification(true);
                    statusMonitor.post(StatusEvent.init);
                    setState(State.READY);
                    return;
                }
            }
        }
        // Reached only when no characteristic of any service can notify.
        statusMonitor.post(StatusEvent.fail);
        setState(State.ERROR);
    }

    /**
     * Each notification carries one tag as text; empty notifications are dropped.
     */
    public final void onTagRead(String data) {
        String tag = TextUtils.normalize(data);
        if (tag.isEmpty()) {
            return;
        }
        statusMonitor.post(StatusEvent.scan);
        // Each tag is stamped with the time it reaches the app, as an ISO string, because the
        // notification carries no time of its own.
        resultSubject.onNext(new TagRead(tag, DateUtilsKt.getNowIsoString()));
    }

    public static class TagRead implements ScanEvent {
        public final String text;
        public final String timestamp;

        public TagRead(String text, String timestamp) {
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
}
