package unnamed

import android.bluetooth.BluetoothDevice
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection
import io.reactivex.Observable

/**
 * The device side of the app as the screens see it (use case "deviceUseCase").
 */
interface DeviceProvider {
    /**
     * Images kept in memory for the signed-in driver; cleared when a session starts.
     */
    fun imageCache(): CacheStore

    /**
     * Network state of the device; isConnected() tells whether it is online now.
     */
    fun getDeviceInfo(): ConnectivityChecker

    /**
     * callback runs when a sent report has been delivered or has failed.
     */
    fun setEventCallback(callback: () -> Unit)

    /**
     * Sends a problem report with the app's logs through the logging service.
     */
    fun sendReport(message: String, reporterName: String, companyInformation: String)

    /**
     * Bluetooth weighing indicator: the paired devices, the ones found by a scan, and the state
     * of the connection to the chosen one.
     */
    fun observeDevices(): Observable<List<BluetoothDevice>>
    fun observeDiscoveredDevices(): Observable<BluetoothDevice>
    fun observeConnection(): Observable<BluetoothConnectionController.ConnectionResult>
    fun getDevices(): List<BluetoothDevice>

    /**
     * Starts a Bluetooth scan; false when Bluetooth is off.
     */
    fun startScan(): Boolean
    fun connect(device: BluetoothDevice)
    fun connect(): Boolean
    fun isConnected(): Boolean
    fun disconnect()
    fun release()
    fun isBluetoothSupported(): Boolean
    fun isBluetoothEnabled(): Boolean
    fun isBluetoothAvailable(): Boolean

    /**
     * The Bluetooth connection states, or null when the vehicle has no Bluetooth indicator.
     */
    fun observeBt(vehicle: Vehicle2): Observable<BluetoothConnectionController.ConnectionResult>?

    /**
     * Wired (USB) weighing indicator.
     */
    fun observeUsb(): Observable<ConnectionController.ConnectionState>
    fun isWiredConnected(): Boolean
    fun disconnectWired()
    fun startWired()
    fun stopDeviceListening()

    fun hasSecondaryEquipment(vehicleId: Long): Boolean
    fun hasVws(vehicleId: Long): Boolean

    /**
     * The current override code, empty while none has been synced.
     */
    fun getOverrideCode(): String

    /**
     * Records that the vehicle's indicator still holds data: the evening illegal-lift check when
     * isEvening, else the morning buffer, is not cleared. indicatorUpdates and checkUpdates then emit.
     */
    fun processResponse(response: VehicleEquipmentConnection.EquipmentResponse, isEvening: Boolean, vehicle: Vehicle2)
    fun indicatorUpdates(): Observable<Long>
    fun checkUpdates(): Observable<Long>

    /**
     * The Bluetooth indicator's connection attempts and device searches, delivered on the main
     * thread.
     */
    fun connectionStatus(): Observable<DeviceStatus.Connection>
    fun discoveryStatus(): Observable<DeviceStatus.Discovery>
}
