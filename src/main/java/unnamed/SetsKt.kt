/*
 * Builds new insertion-ordered sets from a receiver set, with one element removed or elements
 * added, and leaves the receiver unchanged.
 */
package unnamed

fun <T> Set<T>.minusElement(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    return this.filterTo(result) {
        // The flag drops only the first match.
        if (!removed && it == element) {
            removed = true
            false
        } else {
            true
        }
    }
}

internal fun <T> Set<T>.plusElements(elements: Iterable<T>): Set<T> {
    // If elements has a known size, capacity is size plus that count. Otherwise the receiver's
    // size is doubled as an estimate.
    val result = LinkedHashSet<T>(mapCapacity(elements.collectionSizeOrNull()?.let { size + it } ?: (size * 2)))
    result.addAll(this)
    result.addAll(elements)
    return result
}

internal fun <T> Set<T>.plusElement(element: T): Set<T> =
    LinkedHashSet<T>(mapCapacity(size + 1)).apply {
        addAll(this@plusElement)
        add(element)
    }
