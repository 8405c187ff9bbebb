package unnamed

/**
 * Which items the app menu shows.
 */
data class MenuState(
    val showSettings: Boolean = false,
    val showLogout: Boolean = false,
    val showSyncData: Boolean = false,
    val showSyncPhotos: Boolean = false
)
