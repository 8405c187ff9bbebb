/*
 * Wraps a Byte and compares and prints it as a value from 0 to 255, so byte -1 sorts after 1 and
 * prints as 255.
 */
package unnamed

@JvmInline
value class UnsignedByte(val value: Byte): Comparable<UnsignedByte> {
    companion object

    override fun compareTo(other: UnsignedByte): Int {
        return (value.toInt() and 0xff).compareTo(other.value.toInt() and 0xff)
    }

    override fun toString(): String {
        return (value.toInt() and 0xff).toString()
    }
}
