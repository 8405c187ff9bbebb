/*
 * Formats and parses dates and times with the ThreeTen backport, converting between instants
 * written as ISO-8601 UTC strings and the device's default time zone. Most helpers read the
 * current clock. The parse helpers take a pattern string and throw a parse exception when the
 * input does not match it. Localized output uses the default locale's SHORT or MEDIUM styles.
 */
@file:JvmName("DateUtilsKt")

package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit

/**
 * Fixed day.month.year hours:minutes pattern with the ROOT locale, so its layout does not follow
 * the device locale; getDateFormat hands out this same instance on every call.
 */
private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT)

fun getTodayDate(): String {
    return Instant.now()
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
        .format(DateTimeFormatter.ISO_LOCAL_DATE)
}

/**
 * Subtracts 24 hours from the current instant before converting it to a local date in the default
 * zone.
 */
fun getYesterdayDate(): String {
    return Instant.now()
        .minus(1, ChronoUnit.DAYS)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
        .format(DateTimeFormatter.ISO_LOCAL_DATE)
}

fun getYesterdayShortDate(): String {
    return Instant.now()
        .minus(1, ChronoUnit.DAYS)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
        .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))
}

fun getCurrentTime(): String {
    return Instant.now()
        .atZone(ZoneId.systemDefault())
        .toLocalTime()
        .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM))
}

fun getNowIsoString(): String {
    return Instant.now().toString()
}

/**
 * Reads the text as a wall-clock time in the default zone and returns the matching instant as an
 * ISO UTC string ending in Z.
 */
fun parseLocalDateTimeToInstant(date: String, pattern: String): String {
    return LocalDateTime.parse(
        date, DateTimeFormatter.ofPattern(pattern)
    ).atZone(ZoneId.systemDefault())
        .toInstant().toString()
}
fun formatLocalDate(date: String, pattern: String): String {
    return LocalDate.parse(date, DateTimeFormatter.ofPattern(pattern))
        .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))
}

fun formatLocalTime(time: String, pattern: String): String {
    return LocalTime.parse(time, DateTimeFormatter.ofPattern(pattern))
        .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
}

fun parseInstantToLocalDateTime(timestamp: String): LocalDateTime {
    return Instant.parse(timestamp)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
}

fun getDateFormat(): SimpleDateFormat = dateFormat

/**
 * An empty timestamp returns an empty string instead of throwing; any other value must be a valid
 * ISO instant.
 */
fun formatInstant(timestamp: String): String {
    if (timestamp.isEmpty()) return ""

    return Instant.parse(timestamp)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
        .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT))
}

/**
 * Compares the local hour in the default zone, so 19:59 gives true and 20:00 gives false.
 */
fun isBeforeEightPm(): Boolean {
    return LocalDateTime.now().hour < 20
}

fun getNowEpochSeconds(): Long {
    return Instant.now().epochSecond
}
