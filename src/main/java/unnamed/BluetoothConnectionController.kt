package unnamed

import android.bluetooth.BluetoothDevice
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection
import io.reactivex.Observable

/**
 * The Bluetooth weighing indicator: the paired and discovered devices to choose from, and the
 * "BT" connection to the chosen one, which is remembered for the next connect().
 */
interface BluetoothConnectionController {

    val stateFlow: Observable<ConnectionResult>

    /**
     * null while no indicator is connected.
     */
    val connection: VehicleEquipmentConnection?

    fun isSupported(): Boolean
    fun isEnabled(): Boolean

    /**
     * Connects to the last chosen indicator; false when there is none or Bluetooth is off.
     */
    fun connect(): Boolean
    fun connect(device: BluetoothDevice)
    fun disconnect()

    fun pairedDevices(): Observable<List<BluetoothDevice>>

    /**
     * Devices found while discovery runs; subscribing does not start discovery.
     */
    fun discoveredDevices(): Observable<BluetoothDevice>
    fun startDiscovery()
    fun release()

    /**
     * A connection attempt starting (isConnecting, with the device's name) and ending, before its
     * outcome is published on stateFlow.
     */
    fun connectionStatus(): Observable<DeviceStatus.Connection>

    /**
     * The adapter's device search starting and ending.
     */
    fun discoveryStatus(): Observable<DeviceStatus.Discovery>

    interface ConnectionResult {
        fun isConnected(): Boolean
        val connection: VehicleEquipmentConnection?
        val name: String
        val address: String
    }
}
