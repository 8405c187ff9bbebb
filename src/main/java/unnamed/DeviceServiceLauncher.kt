/*
 * Implements DeviceServiceControl by forwarding each request to a start call on a service class,
 * passing the Application as the context.
 */
package unnamed

import android.app.Application

import com.torranix.device.equipment.wifi.WifiConnectingService
import com.torranix.device.navigation.LocationMonitoringService
import com.torranix.device.tools.LoggingService

class DeviceServiceLauncher(
    private val application: Application
) : DeviceServiceControl {

    override fun log(message: String, slack: Boolean) {
        // The message and slack flag are passed to LoggingService unchanged.
        LoggingService.start(application, message, slack)
    }

    override fun startLocationMonitoring() {
        LocationMonitoringService.start(application)
    }

    override fun startWifiConnecting() {
        WifiConnectingService.start(application)
    }

}
