/*
 * Offers many aliases for the same few checks: for example isNotEmpty, hasLength and hasContent
 * all test text for null or length 0. The vararg checks use all, so they return true when called
 * with no arguments.
 */
package unnamed

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException

/**
 * Null-safe checks on texts, collections, arrays, ids and objects. Ids count as set when they are
 * above 0.
 */
object StringUtils {

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    /**
     * Blank also covers whitespace only: "  " makes isNotBlank and hasText false, while isNotEmpty
     * and hasLength return true.
     */
    @JvmStatic
    fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun hasLength(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun hasContent(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun hasContent(bytes: ByteArray?): Boolean = bytes != null && bytes.isNotEmpty()

    @JvmStatic
    fun hasBytes(bytes: ByteArray?): Boolean = bytes != null && bytes.isNotEmpty()

    @JvmStatic
    fun hasItems(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    @JvmStatic
    fun allHaveItems(vararg items: Collection<*>?): Boolean = items.all { !it.isNullOrEmpty() }

    @JvmStatic
    fun areNotEmpty(vararg items: Collection<*>?): Boolean = items.all { !it.isNullOrEmpty() }

    @JvmStatic
    fun isNotNull(value: Any?): Boolean = value != null

    @JvmStatic
    fun isPresent(value: Any?): Boolean = value != null

    @JvmStatic
    fun isValid(value: Any?): Boolean = value != null

    /**
     * Overload choice matters here. A Long argument resolves to the id overload below, so 0L gives
     * false, while an Int such as 0 lands here and gives true.
     */
    @JvmStatic
    fun hasValue(value: Any?): Boolean = value != null

    /**
     * An id has a value when it is set and above 0.
     */
    @JvmStatic
    fun hasValue(id: Long?): Boolean = id != null && id > 0

    @JvmStatic
    fun allNotNull(vararg values: Any?): Boolean = values.all { it != null }

    @JvmStatic
    fun areAllNotNull(vararg values: Any?): Boolean = values.all { it != null }

    @JvmStatic
    fun areNotNull(vararg values: Any?): Boolean = values.all { it != null }

    @JvmStatic
    fun isSet(id: Long?): Boolean = id != null && id > 0

    @JvmStatic
    fun isValidId(id: Long?): Boolean = id != null && id > 0

    /**
     * Every value is checked, so isPositive(3L, 0L) is false because of the 0, and isPositive()
     * with no values is true.
     */
    @JvmStatic
    fun isPositive(vararg values: Long?): Boolean = values.all { it != null && it > 0 }

    @JvmStatic
    fun arePositive(vararg values: Long?): Boolean = values.all { it != null && it > 0 }

    @JvmStatic
    fun areIdsValid(vararg ids: Long?): Boolean = ids.all { it != null && it > 0 }

    /**
     * True for a date in the app's shift date form, for example "2024-03-18".
     */
    @JvmStatic
    fun isDateValid(date: String?): Boolean {
        if (date.isNullOrBlank()) return false
        return try {
            // LocalDate.parse expects the strict ISO date form, so "2024-3-18" and "2024-02-30"
            // both throw and give false; only a DateTimeParseException is caught.
            LocalDate.parse(date)
            true
        } catch (e: DateTimeParseException) {
            false
        }
    }
}
