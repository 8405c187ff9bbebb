package unnamed

/**
 * The device side of the app as the screens see it (use case "deviceUseCase").
 */
interface ImageStore {
    /**
     * Images kept in memory for the signed-in driver; cleared when a session starts.
     */
    fun imageCache(): CacheStore
}
