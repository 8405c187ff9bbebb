package unnamed

/**
 * Implemented by a screen that hosts the order side panels (health and safety check, location
 * pins); navigateBack closes the panel that is showing.
 */
interface MainRouter {
    fun navigateBack()
}
