package unnamed

/**
 * The driver's session. getUserSession creates and stores a default session when none exists.
 */
interface UserSessionProvider {
    fun getUserSession(): UserSession2

    fun update(userPrefs: UserSession2)

    /**
     * Reads, changes and stores the session under one lock, so writers on other threads (the sync,
     * a refused token's logout) don't undo each other's fields.
     */
    fun edit(change: (UserSession2) -> Unit)

    fun setDailyUpdateRequired(required: Boolean)

    fun userLogin(user: UserEntity)

    fun userLogoutSynced()
}
