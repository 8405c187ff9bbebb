package unnamed

import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection
import com.torranix.remote.WifiMessage

/**
 * Status and incoming messages arrive as Observables; outgoing messages go through send.
 */
interface WifiTorchConnection : BaseTorchConnection {
    val status: Observables<String>
    val incoming: Observables<WifiMessage>
    fun connect2()
    fun disconnect2()
    fun send(message: WifiMessage)
}
