package unnamed

/**
 * Implemented by the screen that hosts a health and safety check's detail; dismissDetailIfShown
 * removes the detail and says whether one was showing.
 */
interface HealthAndSafetyCheckRouter {
    fun dismissDetailIfShown(): Boolean
}
