/*
 * Keeps a StateFlow of whether the device is online. init seeds it from the active network and
 * then updates it from the default network callback, while isOnline asks the manager afresh on
 * every call. Being a StateFlow, it does not emit a value equal to the current one again.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Follows the default network through a ConnectivityManager callback. Until init is called the
 * state reads offline.
 */
class ConnectivityProviderImpl : ConnectivityProvider {
    private var connectivityManager: ConnectivityManager? = null
    private val connected = MutableStateFlow(false)

    fun init(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager = manager
        connected.value = isOnline()
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected.value = true
            }

            // Loss of a network triggers a recheck of the active network instead of a plain false,
            // because another network may already be active.
            override fun onLost(network: Network) {
                connected.value = isOnline()
            }
        })
    }

    override fun isConnected(): Flow<Boolean> = connected

    @Suppress("DEPRECATION")
    override fun isOnline(): Boolean {
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
