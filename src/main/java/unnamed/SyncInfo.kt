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
) {
    /**
     * The sync log the settings screen lists: each kind of sync with when it last ran.
     */
    fun log(): List<Entry> = listOf(
        Entry("Full sync", lastFullSync, fullSyncEnabled),
        Entry("Image sync", lastImageSync, imageSyncEnabled),
        Entry("Daily sync", lastDailySync, true)
    )

    /**
     * One entry of the sync log; toString is its line on the screen.
     */
    data class Entry(val kind: String, val lastRun: String, val synchronised: Boolean) {
        override fun toString(): String =
            "$kind: ${lastRun.ifEmpty { "not run yet" }}" + if (synchronised) "" else " (not synchronised)"
    }
}
