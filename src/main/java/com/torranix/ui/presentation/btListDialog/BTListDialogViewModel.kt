/*
 * Holds the state of a Bluetooth device picker: on creation it subscribes to three DeviceProvider
 * streams and then starts a scan. The device list, each discovered device and each connection
 * event are folded into a BTListState and posted as an Event on state. connectDevice and reset
 * dispose all three subscriptions and emit BTListDestination.Initial on the replaying stateFlow.
 */
package com.torranix.ui.presentation.btListDialog

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.DeviceProvider
import unnamed.Event
import com.torranix.ui.presentation.extensions.navigateTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@SuppressLint("MissingPermission")
class BTListDialogViewModel(private val deviceUseCase: DeviceProvider) : ViewModel() {

    private val mutableState = MutableLiveData(Event(BTListState()))
    val state: LiveData<Event<BTListState>>
        get() = mutableState

    // Copy of the current state, or a new one when no value has been set yet
    private fun currentState(): BTListState =
        mutableState.value?.let { it.content.copyState() }
            ?: BTListState()

    /**
     * replay = 1 lets a collector that starts after reset still receive Initial.
     */
    private val mutableStateFlow = MutableSharedFlow<Event<BTState>>(replay = 1)
    val stateFlow: SharedFlow<Event<BTState>>
        get() = mutableStateFlow

    /**
     * Property initializers run in declaration order before init, so all three subscriptions exist
     * before startScan is called.
     */
    private val devicesDisposable = deviceUseCase.observeDevices()
            .onErrorReturn {
                // An error yields one empty list, after which this subscription ends.
                it.printStackTrace()
                listOf<BluetoothDevice>()
            }
            .subscribe { devices ->
                val listState = currentState()
                // A device whose name is null or empty is left out of the list.
                listState.devices = devices.filter { !it.name.isNullOrEmpty() }
                // LiveData.setValue must be called on the main thread.
                mutableState.value = Event(listState)
            }

    private val deviceDiscoveryDisposable = deviceUseCase.observeDiscoveredDevices()
            .subscribe { device ->
                val listState = currentState()
                listState.addDevice(device)
                mutableState.value = Event(listState)
            }

    private val deviceConnectionDisposable = deviceUseCase.observeConnection()
            .subscribe { event ->
                val listState = currentState()
                listState.isConnected = event.isConnected()
                if (event.isConnected()) {
                    // An empty name or address keeps the value already stored.
                    if (event.name.isNotEmpty()) {
                        listState.deviceName = event.name
                    }
                    if (event.address.isNotEmpty()) {
                        listState.deviceAddress = event.address
                    }
                } else {
                    // On disconnect both fields are cleared.
                    listState.deviceName = ""
                    listState.deviceAddress = ""
                }
                mutableState.value = Event(listState)
            }

    init {
        deviceUseCase.startScan()
    }

    fun connectDevice(btDevice: BluetoothDevice) {
        deviceUseCase.connect(btDevice)
        // Dropping the subscriptions stops later device and connection events from changing the
        // state.
        reset()
    }

    fun reset() {
        if (!devicesDisposable.isDisposed) {
            devicesDisposable.dispose()
        }
        if (!deviceDiscoveryDisposable.isDisposed) {
            deviceDiscoveryDisposable.dispose()
        }
        if (!deviceConnectionDisposable.isDisposed) {
            deviceConnectionDisposable.dispose()
        }
        mutableStateFlow.navigateTo(BTListDestination.Initial)
    }
}
