/*
 * Copies every character of a string into a char array from a given index; copyChars only forwards
 * to copyAllChars.
 */
package unnamed

object CharCopyUtil {
    fun copyChars(value: String, target: CharArray, destinationIndex: Int) {
        copyAllChars(value = value, target = target, destinationIndex = destinationIndex)
    }

    fun copyAllChars(value: String, target: CharArray, destinationIndex: Int) {
        // Passes the whole string range, 0 until its length, to copy.
        copy(value, target, destinationIndex, 0, value.length)
    }
}
