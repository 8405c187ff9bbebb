package unnamed

/**
 * The session of the logged-in driver, the domain form of the UserSession entity. shiftDate is the
 * date of the shift being worked.
 */
class UserSession2(
    var id: Long,
    var loginTimestamp: String,
    var logoutTimestamp: String,
    var lastUpdateTimestamp: String,
    var shiftDate: String,
    var dailyUpdateRequired: Boolean,
    var syncSuccess: Boolean,
    var syncImagesSuccess: Boolean,
    var lastNextVehicleUpdate: Long,
    var forceSyncUpdate: Boolean,
    var firstSyncDone: Boolean,
    var login: Boolean,
    var logout: Boolean,
    var userId: Long,
    var driverId: Long
) {
    override fun toString(): String {
        return "UserSession2(id=$id, loginTimestamp='$loginTimestamp', logoutTimestamp='$logoutTimestamp', " +
            "lastUpdateTimestamp='$lastUpdateTimestamp', shiftDate='$shiftDate', " +
            "dailyUpdateRequired=$dailyUpdateRequired, syncSuccess=$syncSuccess, " +
            "syncImagesSuccess=$syncImagesSuccess, lastNextVehicleUpdate=$lastNextVehicleUpdate, " +
            "forceSyncUpdate=$forceSyncUpdate, firstSyncDone=$firstSyncDone, login=$login, logout=$logout, " +
            "userId=$userId, driverId=$driverId)"
    }

    /** A sync asked for from the settings screen; the next sync run is forced. */
    var isSyncRequested: Boolean
        get() = forceSyncUpdate
        set(value) { forceSyncUpdate = value }

    val lastFullSync: String get() = lastUpdateTimestamp

    var lastImageSync: String = ""

    var lastDailySync: String = ""

    val isFullSyncEnabled: Boolean get() = syncSuccess

    val isImageSyncEnabled: Boolean get() = syncImagesSuccess
}
