/*
 * connect(device) saves the address, closes any open link, publishes a connecting status and opens
 * the socket on a new thread. open() then publishes the outcome on both states and connecting. A
 * socket that closes later clears current and publishes a disconnected result. discoveredDevices
 * and discoveryStatus register one receiver per subscriber and unregister it when the subscription
 * is disposed.
 */
package unnamed

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.UUID

/**
 * Bluetooth weighing indicator over the serial port profile. The chosen device's address is kept
 * in the "bt_equipment" preferences so connect() can return to it.
 */
@SuppressLint("MissingPermission")
class BluetoothConnectionControllerImpl(private val context: Context) : BluetoothConnectionController {

    /**
     * Null on devices without Bluetooth, which makes isSupported false and makes the other adapter
     * calls do nothing.
     */
    private val adapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
    private val prefs = context.getSharedPreferences("bt_equipment", Context.MODE_PRIVATE)
    /**
     * Starts with a disconnected, nameless result, so a subscriber gets a value at once.
     */
    private val states = BehaviorSubject.createDefault<BluetoothConnectionController.ConnectionResult>(BtResult(false, null, "", ""))

    /**
     * Written on the connect thread and by the socket-closed callback, and read from callers'
     * threads.
     */
    @Volatile
    private var current: BluetoothConnection? = null

    override val stateFlow: Observable<BluetoothConnectionController.ConnectionResult>
        get() = states

    override val connection: VehicleEquipmentConnection?
        get() = current

    override fun isSupported(): Boolean = adapter != null

    override fun isEnabled(): Boolean = adapter?.isEnabled == true

    override fun connect(): Boolean {
        // Without a saved address nothing is attempted and no state is published.
        val address = prefs.getString(KEY_ADDRESS, null) ?: return false
        if (!isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false
        }
        // The adapter cannot be null here, because isEnabled() returns false without one.
        connect(adapter!!.getRemoteDevice(address))
        return true
    }

    /**
     * Connects on a background thread and publishes the outcome; a connection already open is
     * closed first.
     */
    override fun connect(device: BluetoothDevice) {
        // Saved before the attempt, so even a failed attempt is what the next connect() tries.
        prefs.edit().putString(KEY_ADDRESS, device.address).apply()
        disconnect()
        // device.name can be null, so an empty name is published in that case.
        connecting.onNext(DeviceStatus.Connection(true, device.name.orEmpty()))
        // socket.connect() blocks until the link is made or fails, so each call runs it on a fresh
        // thread.
        Thread({ open(device) }, "bt-indicator-connect").start()
    }

    private fun open(device: BluetoothDevice) {
        val name = device.name.orEmpty()
        var socket: BluetoothSocket? = null
        try {
            // Discovery is cancelled before connecting, as Android advises, because a running
            // search slows the RFCOMM connection.
            adapter?.cancelDiscovery()
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID)
            socket.connect()
            // Runs on the reader thread. The current check stops a second disconnected result when
            // disconnect() has already cleared current.
            val bt = BluetoothConnection(socket) { closed ->
                closed.printStackTrace()
                if (current != null) {
                    current = null
                    states.onNext(BtResult(false, null, name, device.address))
                }
            }
            // The reader starts before the connection is published, so writes from subscribers are
            // not dropped.
            bt.connect()
            current = bt
            connecting.onNext(DeviceStatus.Connection(false, name))
            states.onNext(BtResult(true, bt, name, device.address))
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed connect leaves the socket open, so it is closed here and any error from
            // closing is ignored.
            try {
                socket?.close()
            } catch (ignored: IOException) {
            }
            connecting.onNext(DeviceStatus.Connection(false, name))
            states.onNext(BtResult(false, null, name, device.address))
        }
    }

    override fun disconnect() {
        // With nothing open, nothing is published.
        val open = current ?: return
        // Cleared before the link is closed, so the closed callback finds no current connection
        // and publishes nothing.
        current = null
        open.disconnect()
        states.onNext(BtResult(false, null, "", ""))
    }

    /**
     * The bonded devices are read when subscribed; without an adapter the list is empty.
     */
    override fun pairedDevices(): Observable<List<BluetoothDevice>> =
        Observable.fromCallable { adapter?.bondedDevices?.toList().orEmpty() }

    override fun discoveredDevices(): Observable<BluetoothDevice> = Observable.create { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Each ACTION_FOUND broadcast carries one device; broadcasts without one are
                // skipped.
                intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)?.let { emitter.onNext(it) }
            }
        }
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The found-device and discovery broadcasts come from the system, so the receiver must
            // be exported.
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }

    override fun startDiscovery() {
        adapter?.let {
            // A search already running is cancelled first, so the search starts over.
            if (it.isDiscovering) it.cancelDiscovery()
            it.startDiscovery()
        }
    }

    override fun release() {
        adapter?.cancelDiscovery()
        disconnect()
    }

    private class BtResult(
        private val connected: Boolean,
        override val connection: VehicleEquipmentConnection?,
        override val name: String,
        override val address: String
    ) : BluetoothConnectionController.ConnectionResult {
        override fun isConnected(): Boolean = connected

        /**
         * The connection object is left out, so the text shows only the state, name and address.
         */
        override fun toString(): String = "BtResult(connected=$connected, name=$name, address=$address)"
    }

    companion object {
        private const val KEY_ADDRESS = "address"

        /**
         * The serial port profile.
         */
        val SERIAL_PORT_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }

    /**
     * A PublishSubject, so a subscriber does not get connection statuses sent before it
     * subscribed.
     */
    private val connecting = PublishSubject.create<DeviceStatus.Connection>()

    override fun connectionStatus(): Observable<DeviceStatus.Connection> = connecting

    override fun discoveryStatus(): Observable<DeviceStatus.Discovery> = Observable.create { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Emits true when discovery starts and false when it finishes.
                emitter.onNext(DeviceStatus.Discovery(intent.action == BluetoothAdapter.ACTION_DISCOVERY_STARTED))
            }
        }
        val filter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }
}
