package unnamed

/**
 * A new list with the same elements; changing it leaves the source alone.
 */
fun <T> List<T>.copyList(): MutableList<T> = ArrayList(this)

/**
 * The elements of from that equal none of the elements of other, in their order in from.
 */
fun <T> subtractAll(from: List<T>, other: List<T>): List<T> = from.filter { it !in other }
