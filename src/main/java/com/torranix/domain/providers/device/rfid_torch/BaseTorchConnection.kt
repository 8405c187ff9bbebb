package com.torranix.domain.providers.device.rfid_torch

import unnamed.Observables

interface BaseTorchConnection {
    fun connect()
    fun disconnect()
    /**
     * The annotation only informs Java callers that getStateFlow may throw IllegalStateException.
     */
    @Throws(IllegalStateException::class)
    fun getStateFlow(): Observables<State>
    fun getState(): State
    fun getType(): Type
    fun startSearch()

    enum class State {
        ON, READY, OFF, ERROR, SEARCHING
    }

    enum class Type {
        BLE, USB, WIFI
    }
}
