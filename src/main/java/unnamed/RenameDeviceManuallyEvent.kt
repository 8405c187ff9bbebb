package unnamed

/**
 * Posted when the Wi-Fi Direct device name could not be set, so the driver has to rename the
 * device in the system settings.
 */
class RenameDeviceManuallyEvent
