package unnamed

/**
 * The driver's session. getUserSession creates and stores a default session when none exists.
 */
interface UserSessionProvider {
    fun getUserSession(): UserSession2

    fun update(userPrefs: UserSession2)

    fun setDailyUpdateRequired(required: Boolean)

    fun userLogin(user: UserEntity)

    fun userLogoutSynced()
}
