package unnamed

/**
 * The device clock, in milliseconds since the epoch.
 */
object SystemClock : Clock() {
    override fun now(): Long = System.currentTimeMillis()
}
