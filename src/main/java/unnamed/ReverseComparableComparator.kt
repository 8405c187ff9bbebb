package unnamed

import java.util.Comparator

/**
 * Provides a reverse comparator for [Comparable] objects.
 */
object ReverseComparableComparator : Comparator<Comparable<Any>> {

    /**
     * Compares two objects implementing the [Comparable] interface, with an inverted result.
     * @param a The first object implementing the [Comparable] interface.
     * @param b The second object implementing the [Comparable] interface.
     * @return The reverse comparison value of the two objects.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    /**
     * Returns the natural-order comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> =
        q62.a as Comparator<Comparable<Any>>
}
