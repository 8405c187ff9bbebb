package unnamed

/**
 * What the Bluetooth connection reports: a connection attempt (and to which device) or a device
 * search starting and ending.
 */
sealed class DeviceStatus {

    class Connection(val isConnecting: Boolean, val deviceName: String) : DeviceStatus()

    class Discovery(val isDiscovering: Boolean) : DeviceStatus()
}
