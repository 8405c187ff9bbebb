package com.torranix.domain.providers.device.rfid_torch

import io.reactivex.Observable

interface BaseTorchConnection {
    fun connect()
    fun disconnect()
    /**
     * Releases receivers and resources for good; the connection cannot be used afterwards.
     */
    fun destroy()
    /**
     * The annotation only informs Java callers that getStateFlow may throw IllegalStateException.
     */
    @Throws(IllegalStateException::class)
    fun getStateFlow(): Observable<State>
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
