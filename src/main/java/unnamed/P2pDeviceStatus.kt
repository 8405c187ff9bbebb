package unnamed

import android.net.wifi.p2p.WifiP2pDevice

/**
 * Text of a Wi-Fi Direct device status, e.g. WifiP2pDevice.CONNECTED gives "Connected".
 */
object P2pDeviceStatus {

    @JvmStatic
    fun toText(status: Int): String = when (status) {
        WifiP2pDevice.AVAILABLE -> "Available"
        WifiP2pDevice.INVITED -> "Invited"
        WifiP2pDevice.CONNECTED -> "Connected"
        WifiP2pDevice.FAILED -> "Failed"
        WifiP2pDevice.UNAVAILABLE -> "Unavailable"
        else -> "Unknown"
    }
}
