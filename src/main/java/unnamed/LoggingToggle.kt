package unnamed

/**
 * Switches the app's debug and info log lines on and off (push code 7); warnings and errors are
 * always written.
 */
object LoggingToggle {

    @Volatile
    private var enabled = true

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
