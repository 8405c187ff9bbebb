package unnamed

/**
 * Implemented by a screen that can log the driver out when its menu asks for it.
 */
interface LogoutListener {
    fun onLogout()
}
