package unnamed

/**
 * Represents a progression of characters with a first, last, and step value.
 * Iterating over a `CharProgression` creates an iterator that generates the characters in the progression.
 */
public class CharProgression
internal constructor(
    start: Char,
    endInclusive: Char,
    step: Int
) : Iterable<Char> {
    // Runs before `last` is computed, so the last-element calculation never receives a zero step.
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Int.MIN_VALUE has no positive counterpart in Int, so negating it would overflow; it is
        // rejected along with zero.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first character in the progression.
     */
    public val first: Char = start

    /**
     * The last character in the progression.
     */
    public val last: Char = getProgressionLastElement(start.code, endInclusive.code, step).toChar()

    /**
     * The step of the progression.
     */
    public val step: Int = step

    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)

    companion object
}
