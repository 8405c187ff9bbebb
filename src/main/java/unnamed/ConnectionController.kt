/*
 * Defines control of one vehicle equipment connection through enable, start, stop, mode and
 * release calls. Its state is published as an RxJava Observable whose ConnectionState may hold a
 * null connection.
 */
package unnamed

import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection
import io.reactivex.Observable

interface ConnectionController {

    val stateFlow : Observable<ConnectionState>

    val connection : VehicleEquipmentConnection

    fun setEnabled(enabled: Boolean)
    fun start()
    fun stop()
    fun setMode(mode: Int)
    fun release()

    interface ConnectionState {
        fun isConnected(): Boolean
        val connection : VehicleEquipmentConnection?
    }
}
