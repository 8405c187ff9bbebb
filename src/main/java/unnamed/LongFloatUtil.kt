package unnamed

object LongFloatUtil {
    /**
     * Returns [value] as is.
     */
    fun asLong(value: Long): Long = value

    /**
     * Return the Float represented by the most significant 32 bits of [value].
     */
    fun highFloat(value: Long): Float = Float.fromBits((value shr 32).toInt())

    /**
     * Return the Float represented by the least significant 32 bits of [value].
     */
    fun lowFloat(value: Long): Float = Float.fromBits(value.toInt())
}
