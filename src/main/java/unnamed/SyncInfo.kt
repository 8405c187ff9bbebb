package unnamed

/**
 * What the pre-login settings screen shows of the signed-in account: the user name, when each kind
 * of sync last ran (formatted for display) and whether full and image syncs are on.
 */
data class SyncInfo(
    var username: String = "",
    var lastFullSync: String = "",
    var lastImageSync: String = "",
    var lastDailySync: String = "",
    var fullSyncEnabled: Boolean = false,
    var imageSyncEnabled: Boolean = false
)
