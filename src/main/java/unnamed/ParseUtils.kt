package unnamed

/**
 * Number parsing that falls back to a default instead of throwing.
 */
object ParseUtils {
    /**
     * The text as a Long, surrounding blanks ignored; defaultValue when it is null or not a whole
     * number.
     */
    @JvmStatic
    fun toLong(text: String?, defaultValue: Long): Long = text?.trim()?.toLongOrNull() ?: defaultValue
}
