package unnamed

/**
 * A range of values.
 *
 * @property start the beginning value included in the range.
 * @property endInclusive the ending value included in the range.
 */
class FloatRange(
    override val start: Float,
    private val end: Float
) : ClosedFloatingPointRange<Float> {



    override val endInclusive: Float
        get() = end

    /**
     * All empty ranges are equal whatever their bounds, and all share hash -1 to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is FloatRange && (this.isEmpty() && other.isEmpty() ||
                start == other.start && end == other.end)

    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * start.toBits() + end.toBits()

    /**
     * Negated <= so a NaN bound yields an empty range.
     */
    public override fun isEmpty(): Boolean = !(start <= end)

    /** Returns a string representation of this range.*/
    override fun toString(): String = "$start..$end"

    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b
}
