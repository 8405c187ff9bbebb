/*
 * Extends BaseTorchConnection with Observable streams of status strings and incoming WifiMessage
 * values, plus restartWifi, hardReset and send commands.
 */
package unnamed

import io.reactivex.Observable
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection
import com.torranix.remote.WifiMessage

interface WifiTorchConnection : BaseTorchConnection {
    val status: Observable<String>
    val incoming: Observable<WifiMessage>
    fun restartWifi()
    fun hardReset()
    fun send(message: WifiMessage)
}
