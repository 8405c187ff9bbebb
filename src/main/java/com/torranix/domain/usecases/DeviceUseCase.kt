/*
 * Serves the device side of the app behind DeviceProvider by delegating to injected controllers:
 * Bluetooth pairing, discovery and links through the Bluetooth controller, the cabled indicator
 * through the connection controller, and equipment checks and override codes through their
 * sources. Check results come in through processResponse, which writes a flag and then emits the
 * vehicle id on one subject that indicatorUpdates and checkUpdates both expose. EventBus events
 * reach the callback only after setEventCallback has registered this object, and release
 * unregisters it, so those two calls bracket its event life.
 */
package com.torranix.domain.usecases

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.bluetooth.BluetoothDevice
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import unnamed.CacheStore
import unnamed.ConnectionController
import unnamed.EquipmentChecker
import unnamed.OverrideCodeSource
import unnamed.BluetoothConnectionController
import unnamed.Vehicle2
import unnamed.ConnectivityChecker
import unnamed.DeviceServiceControl
import unnamed.DeviceStatus
import unnamed.DeviceProvider
import unnamed.SlackResultEvent

class DeviceUseCase(
    private val imageCache: CacheStore,
    private val connectivityChecker: ConnectivityChecker,
    private val deviceServiceControl: DeviceServiceControl,
    private val bluetoothController: BluetoothConnectionController,
    private val connectionController: ConnectionController,
    private val equipmentChecker: EquipmentChecker,
    private val overrideCodeSource: OverrideCodeSource,
) : DeviceProvider {
    /**
     * Holds only the latest callback; each SlackResultEvent runs it, and nothing runs while it is
     * null.
     */
    private var eventCallback: (() -> Unit)? = null

    override fun imageCache(): CacheStore = imageCache

    override fun getDeviceInfo(): ConnectivityChecker = connectivityChecker

    override fun setEventCallback(callback: () -> Unit) {
        eventCallback = callback
        // Registration is checked first because EventBus throws when one subscriber registers
        // twice, so later calls only swap the callback.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread, so the callback may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSlackResult(event: SlackResultEvent) {
        eventCallback?.invoke()
    }

    override fun sendReport(message: String, reporterName: String, companyInformation: String) {
        // The report is one text with the company line first, e.g. company C, reporter R and
        // message M give "C", a line break, then "R: M".
        deviceServiceControl.log("$companyInformation\n$reporterName: $message", true)
    }

    /**
     * A PublishSubject, so subscribers see only ids emitted after they subscribe, never earlier
     * ones.
     */
    private val equipmentUpdates = PublishSubject.create<Long>()

    override fun observeDevices(): Observable<List<BluetoothDevice>> = bluetoothController.pairedDevices()

    override fun observeDiscoveredDevices(): Observable<BluetoothDevice> = bluetoothController.discoveredDevices()

    override fun observeConnection(): Observable<BluetoothConnectionController.ConnectionResult> = bluetoothController.stateFlow

    /**
     * Blocks until the paired-device stream emits and returns its first list, or an empty list if
     * the stream completes without one.
     */
    override fun getDevices(): List<BluetoothDevice> = bluetoothController.pairedDevices().blockingFirst(emptyList())

    override fun startScan(): Boolean {
        // With Bluetooth off no discovery starts and false is returned; true only means discovery
        // began, with results arriving on observeDiscoveredDevices.
        if (!bluetoothController.isEnabled()) return false
        bluetoothController.startDiscovery()
        return true
    }

    override fun connect(device: BluetoothDevice) = bluetoothController.connect(device)

    override fun connect(): Boolean = bluetoothController.connect()

    /**
     * Reports true whenever the controller holds a connection object, whatever that object's
     * state.
     */
    override fun isConnected(): Boolean = bluetoothController.connection != null

    override fun disconnect() = bluetoothController.disconnect()

    override fun release() {
        // Both controllers are released before unregistering, and the event callback is not
        // cleared.
        bluetoothController.release()
        connectionController.release()
        EventBus.getDefault().unregister(this)
    }

    override fun isBluetoothSupported(): Boolean = bluetoothController.isSupported()

    override fun isBluetoothEnabled(): Boolean = bluetoothController.isEnabled()

    /**
     * True only when both checks hold, so a device without Bluetooth never reaches the enabled
     * check.
     */
    override fun isBluetoothAvailable(): Boolean = isBluetoothSupported() && isBluetoothEnabled()

    /**
     * Null when no Bluetooth equipment name is stored for the vehicle, so callers can tell there
     * is nothing to watch; otherwise the shared state stream.
     */
    override fun observeBt(vehicle: Vehicle2): Observable<BluetoothConnectionController.ConnectionResult>? =
        if (equipmentChecker.getBTEquipmentName(vehicle.id).isNotEmpty()) bluetoothController.stateFlow else null

    override fun observeUsb(): Observable<ConnectionController.ConnectionState> = connectionController.stateFlow

    /**
     * Blocks for the wired stream's first state and asks that state whether it is connected.
     */
    override fun isWiredConnected(): Boolean = connectionController.stateFlow.blockingFirst().isConnected()

    override fun disconnectWired() = connectionController.stop()

    /**
     * The check's toggle calls this while no indicator is on the cable: it looks for one, with three
     * attempts, as the read-weights section starts it.
     */
    override fun startWired() {
        // Enabling and setting the mode come before start, so the run begins with both in place.
        connectionController.setEnabled(true)
        connectionController.setMode(3)
        connectionController.start()
    }

    /**
     * Drops both links at once, the Bluetooth one and the cabled one.
     */
    override fun stopDeviceListening() {
        bluetoothController.disconnect()
        connectionController.stop()
    }

    override fun hasSecondaryEquipment(vehicleId: Long): Boolean = equipmentChecker.isBarryNapperEquipment(vehicleId)

    override fun hasVws(vehicleId: Long): Boolean = equipmentChecker.isAWEquipment(vehicleId)

    /**
     * Empty when no override code is stored.
     */
    override fun getOverrideCode(): String = overrideCodeSource.getOverrideCode()?.code ?: ""

    override fun processResponse(
        response: VehicleEquipmentConnection.EquipmentResponse,
        isEvening: Boolean,
        vehicle: Vehicle2
    ) {
        // The payload's label is the indicator's connection type, "WIRED" or "BT". Data still in
        // its buffer means the check is not cleared yet (an empty buffer clears it).
        val connectionType = response.getPayload()?.getLabel() ?: return
        // Evening responses write the illegal-vehicle check, all others the morning buffer check;
        // both are written false for the connection type the payload names.
        if (isEvening) {
            equipmentChecker.setEveningIllegalVehicleChecks(vehicle.id, connectionType, false)
        } else {
            equipmentChecker.setMorningBufferCleared(vehicle.id, connectionType, false)
        }
        // Emitted after the write, so subscribers that re-read the flags see the new value.
        equipmentUpdates.onNext(vehicle.id)
    }

    /**
     * This and checkUpdates return the same subject, so a subscriber to either sees every update.
     */
    override fun indicatorUpdates(): Observable<Long> = equipmentUpdates

    override fun checkUpdates(): Observable<Long> = equipmentUpdates

    /**
     * Status changes are moved to the main thread so subscribers can update views directly.
     */
    override fun connectionStatus(): Observable<DeviceStatus.Connection> =
        bluetoothController.connectionStatus().observeOn(AndroidSchedulers.mainThread())

    override fun discoveryStatus(): Observable<DeviceStatus.Discovery> =
        bluetoothController.discoveryStatus().observeOn(AndroidSchedulers.mainThread())
}
