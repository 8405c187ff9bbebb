/*
 * Declares how the app talks to vehicle equipment: callers connect, send commands or start
 * reading, and receive results as a stream of responses. Each response carries raw text, a data
 * type and an optional parsed payload.
 */
package com.torranix.domain.providers.device.truck_equip

import io.reactivex.Observable

interface VehicleEquipmentConnection {
    fun getVersion(): String
    fun connect()
    fun disconnect()
    fun getResponses(): Observable<EquipmentResponse>
    fun startReading()
    fun stopReading()
    fun clearBuffer()
    fun reset()

    fun send(command: String)

    interface EquipmentResponse {
        fun getRawData(): String
        // Nullable, so callers must handle responses that carry no payload.
        fun getPayload(): EquipmentPayload?
        fun getDataType(): DataType
        override fun toString(): String
        enum class DataType {
            DATA, ERROR, EMPTY_BUFFER, PROGRESS
        }

        /**
         * The connection the response came from, "WIRED" or "BT".
         */
        fun getSource(): String
    }

    interface EquipmentPayload {
        fun getItems(): List<*>
        fun getLabel(): String
        fun getCount(): Int

        /**
         * The indicator's text the payload was parsed from.
         */
        fun getRawData(): String
    }

}
