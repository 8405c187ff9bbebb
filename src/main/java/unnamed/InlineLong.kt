/*
 * Wraps a Long field named nanoseconds as an inline value class, comparing and printing it through
 * LongValues.
 */
package unnamed

@JvmInline
value class InlineLong(
    private val nanoseconds: Long,) : Comparable<InlineLong> {
    companion object
    override operator fun compareTo(other: InlineLong): Int {
        return LongValues.compare(nanoseconds, other.nanoseconds)
    }

    override fun toString(): String {
        return LongValues.format(nanoseconds)
    }
}
