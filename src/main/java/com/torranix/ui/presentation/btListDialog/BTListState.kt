package com.torranix.ui.presentation.btListDialog

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import unnamed.SettingsState

/**
 * The Bluetooth list dialog: the devices offered for connection, and whether one is connected
 * (with its name and address).
 */
class BTListState() : SettingsState() {
    var devices: List<BluetoothDevice> = emptyList()
    var isConnected: Boolean = false
    var deviceName: String = ""
    var deviceAddress: String = ""

    constructor(previousState: BTListState) : this() {
        this.devices = previousState.devices
        this.isConnected = previousState.isConnected
        this.deviceName = previousState.deviceName
        this.deviceAddress = previousState.deviceAddress
    }

    /**
     * A device found by discovery is added once: a second report of the same address, or a
     * device without a name, leaves the list as it is.
     */
    @SuppressLint("MissingPermission")
    fun addDevice(device: BluetoothDevice) {
        if (device.name.isNullOrEmpty() || devices.any { it.address == device.address }) return
        devices = devices + device
    }

    override fun copyState(): BTListState = BTListState(this)

    override fun toString(): String {
        return "BTListState(devices=$devices, isConnected=$isConnected, deviceName='$deviceName', " +
            "deviceAddress='$deviceAddress')"
    }
}
