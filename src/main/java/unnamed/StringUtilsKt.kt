/*
 * Helpers for file names, dates, hosts and hashing: toHex formats the digest for sha1Hex,
 * sanitizeFileName trims and strips characters, and the date helpers use fixed English-locale
 * patterns.
 */
package unnamed

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun toHex(bytes: ByteArray): String {
    val result = StringBuilder()
    for (aByte in bytes) {
        // Infix calls bind left to right, so this is (byte and 255) ushr 4, the high nibble; byte
        // 60 gives nibbles 3 and 12, printed "3c".
        var nibble = aByte.toInt() and 255 ushr 4
        var i = 0
        while (true) {
            result.append(if (nibble in 0..9) '0' + nibble else 'a' + (nibble - 10))
            nibble = aByte.toInt() and 15
            // Exits after the second pass, so each byte yields exactly two characters.
            if (i++ >= 1) break
        }
    }
    return result.toString()
}

fun sanitizeFileName(filename: String): String {
    var result = filename
    if (result.contains(" ")) {
        var first = 0
        var last = result.length - 1
        var found = false
        // Trims characters at or below code 32 from both ends before spaces become underscores: "
        // a b " becomes "a_b".
        while (first <= last) {
            val ca = result[if (!found) first else last]
            if (!found) {
                if (ca > 32.toChar()) {
                    found = true
                } else first++
            } else {
                if (ca > 32.toChar()) break
                last--
            }
        }
        result = result.subSequence(first, last + 1).toString().replace(" ", "_")
    }
    val searchChars = "|\\?*<\":>".toCharArray()
    if (searchChars.any { result.contains(it) }) {
        searchChars.forEach {
            result = result.replace(it.toString(), "")
        }
        // This fallback applies only after forbidden characters were removed.
        result = result.ifEmpty { "filename" }
    }
    return result
}

fun dayOfWeek(dateString: String): Int {
    val c = Calendar.getInstance()
    try {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = format.parse(dateString) ?: return 0
        c.time = date
    } catch (e: Exception) {
        e.printStackTrace()
        return 0
    }
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so results are 0 to 6; parse failures also return 0.
    return c[Calendar.DAY_OF_WEEK] - 1
}

fun extractHost(url: String): String {
    val start = url.indexOf("//") + 2
    // The host ends at the next ':' or '/' after "//", or at the end of the string.
    val stop = url.indexOfAny(charArrayOf(':', '/'), start).takeIf { it >= 0 } ?: url.length
    return url.substring(start, stop)
}

fun sha1Hex(string: String): String {
    try {
        val md = MessageDigest.getInstance("SHA-1")
        // ISO-8859-1 encodes one byte per char, so string.length equals the byte count.
        md.update(string.toByteArray(Charset.forName("iso-8859-1")), 0, string.length)
        val sha1hash = md.digest()
        return toHex(sha1hash)
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    return ""
}
fun currentTimestamp(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.ENGLISH)
    return dateFormat.format(Date())
}
