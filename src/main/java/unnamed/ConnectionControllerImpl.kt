/*
 * While started, watches USB attach, detach and permission broadcasts and keeps at most one open
 * serial connection to a weighing indicator. start registers the receiver and tries the first
 * attached device that is not the torch. If access is not yet granted, it requests it, and the
 * permission broadcast resumes the open. Every change is pushed to a BehaviorSubject as a
 * WiredState, so a new subscriber gets the latest state at once. stop closes the connection but
 * keeps the receiver registered; only release unregisters it.
 */
package unnamed

import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The wired weighing indicator: while started, the first attached USB device that is not the RFID
 * torch is opened as a serial port (after the user grants access) and published as a "WIRED"
 * connection; detaching it publishes the disconnection.
 */
class ConnectionControllerImpl(private val application: Application) : ConnectionController {

    private val usbManager = application.getSystemService(Context.USB_SERVICE) as UsbManager
    /**
     * Starts as disconnected, so a subscriber gets a state even before any start.
     */
    private val states = BehaviorSubject.createDefault<ConnectionController.ConnectionState>(WiredState(false, null))
    private var current: WiredUsbConnection? = null
    /**
     * Set and cleared together with current; its deviceName is what a detach broadcast is matched
     * against.
     */
    private var currentDevice: UsbDevice? = null
    private var enabled = false
    private var started = false
    /**
     * Prevents a second registration on repeated start calls, and prevents unregistering a
     * receiver that is not registered, which throws IllegalArgumentException.
     */
    private var registered = false

    /**
     * How many times opening the device is tried before giving up.
     */
    private var attempts = 1

    override val stateFlow: Observable<ConnectionController.ConnectionState>
        get() = states

    /**
     * Throws IllegalStateException while no indicator is connected.
     */
    override val connection: VehicleEquipmentConnection
        get() = current ?: throw IllegalStateException("No wired equipment is connected")

    private val usbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
            when (intent.action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> if (started) openAttachedIndicator()
                // Closes only when the detached device is the open one and UsbManager no longer
                // lists its name, so detaching another device leaves the indicator open.
                UsbManager.ACTION_USB_DEVICE_DETACHED -> if (device != null && device.deviceName == currentDevice?.deviceName &&
                    !usbManager.deviceList.containsKey(device.deviceName)) {
                    closeCurrent()
                }
                ACTION_USB_PERMISSION -> {
                    val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                    // Results that arrive after stop are ignored. A refusal while started
                    // publishes disconnected. hasPermission is checked again rather than trusting
                    // the extra alone.
                    if (started && granted && device != null && usbManager.hasPermission(device)) {
                        open(device)
                    } else if (started) {
                        publish(null)
                    }
                }
            }
        }
    }

    /**
     * A disabled controller does not start and stops what it runs.
     */
    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) {
            stop()
        }
    }

    override fun start() {
        if (!enabled) {
            return
        }
        register()
        started = true
        openAttachedIndicator()
    }

    override fun stop() {
        started = false
        closeCurrent()
    }

    /**
     * The number of attempts to open the device, at least one.
     */
    override fun setMode(mode: Int) {
        // mode is used as an attempt count: 0 or a negative value becomes 1, and 3 means up to
        // three tries.
        attempts = maxOf(1, mode)
    }

    override fun release() {
        stop()
        if (registered) {
            application.unregisterReceiver(usbReceiver)
            registered = false
        }
    }

    private fun register() {
        if (registered) {
            return
        }
        val filter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            addAction(ACTION_USB_PERMISSION)
        }
        // From Android 13 a runtime receiver must declare whether it is exported; NOT_EXPORTED
        // keeps other apps from delivering these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            application.registerReceiver(usbReceiver, filter)
        }
        registered = true
    }

    private fun openAttachedIndicator() {
        // An indicator that is already open is not replaced by a later attach.
        if (current != null) {
            return
        }
        // deviceList is a map, so when several non-torch devices are attached, which one is picked
        // depends on its iteration order.
        val device = usbManager.deviceList.values.firstOrNull { !isTorch(it) }
        if (device == null) {
            publish(null)
            return
        }
        if (usbManager.hasPermission(device)) {
            open(device)
        } else {
            // From Android 12 a PendingIntent must state its mutability; it is mutable so the
            // system can add the device and granted extras that the receiver reads.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            // The request code is the device's hash, giving each device its own PendingIntent, and
            // setPackage limits the broadcast to this app.
            val permissionIntent = PendingIntent.getBroadcast(
                application, device.hashCode(),
                Intent(ACTION_USB_PERMISSION).setPackage(application.packageName), flags
            )
            usbManager.requestPermission(device, permissionIntent)
        }
    }

    private fun open(device: UsbDevice) {
        if (current != null) {
            return
        }
        // Each try opens the device afresh. A null connection, or a connect that leaves no port,
        // moves on to the next try, and success returns at once. For example, with attempts 2 and
        // two failures, disconnected is published once after the loop.
        repeat(attempts) {
            val deviceConnection = usbManager.openDevice(device)
            if (deviceConnection != null) {
                val wired = WiredUsbConnection(device, deviceConnection)
                wired.connect()
                if (wired.port == null) return@repeat
                current = wired
                currentDevice = device
                publish(wired)
                return
            }
        }
        publish(null)
    }

    private fun closeCurrent() {
        // Publishes disconnected even when nothing was open, so every stop emits a state.
        current?.disconnect()
        current = null
        currentDevice = null
        publish(null)
    }

    private fun publish(connection: VehicleEquipmentConnection?) {
        // connected is derived from the connection being non-null, so a state never reports
        // connected without a connection.
        states.onNext(WiredState(connection != null, connection))
    }

    /**
     * The RFID torch (vendor 1155, product 22336) is driven by the torch reader, not here.
     */
    private fun isTorch(device: UsbDevice): Boolean =
        device.vendorId == 1155 && device.productId == 22336

    /**
     * Subscribers take the connection from the state itself, unlike the connection property, which
     * throws while none is open.
     */
    private class WiredState(
        private val connected: Boolean,
        override val connection: VehicleEquipmentConnection?
    ) : ConnectionController.ConnectionState {
        override fun isConnected(): Boolean = connected

        override fun toString(): String = "WiredState(connected=$connected, connection=$connection)"
    }

    companion object {
        const val ACTION_USB_PERMISSION = "WIRED_EQUIPMENT_USB_PERMISSION"
    }
}
