package unnamed

/**
 * The current date and time in the forms the app stores and sends.
 */
object DateTimeUtils {
    /**
     * Now as an ISO instant, for example "2024-03-18T09:41:07.123Z".
     */
    @JvmStatic
    fun now(): String = getNowIsoString()

    @JvmStatic
    fun getNowIsoString(): String = unnamed.getNowIsoString()

    /**
     * Today's local date, the form shift dates take.
     */
    @JvmStatic
    fun getTodayDate(): String = unnamed.getTodayDate()

    @JvmStatic
    fun getNowEpochSeconds(): Long = System.currentTimeMillis() / 1000L
}
