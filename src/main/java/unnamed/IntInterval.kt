/*
 * Represents a closed Int range with step 1 built on IntProgressionBase, taking start and end from
 * first and last. Every empty interval, one whose first exceeds last, equals every other empty
 * interval; EMPTY is 1..0.
 */
package unnamed

class IntInterval(start: Int,
                  endInclusive: Int
) : IntProgressionBase(start, endInclusive, 1), ClosedRange<Int> {

    override val start: Int get() = first

    override val endInclusive: Int get() = last

    override fun isEmpty(): Boolean = first > last

    override operator fun contains(value: Int): Boolean = first <= value && value <= last

    override fun equals(other: Any?): Boolean {
        if (other is IntInterval) {
            // Two empty intervals are equal whatever their bounds, so 5..2 equals 1..0.
            return isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last
        }
        return false
    }

    override fun hashCode(): Int {
        // Returning -1 for every empty interval keeps the hash consistent with equals; with first
        // 2 and last 5 the hash is 31*2+5 = 67.
        return if (isEmpty()) -1 else 31 * first + last
    }

    override fun toString(): String = "$first..$last"

    companion object {
        val EMPTY = IntInterval(1, 0)
    }
}
