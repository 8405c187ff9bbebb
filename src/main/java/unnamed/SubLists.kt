/*
 * Wraps this list and the two indices in an ObjectList.SubList.
 */
package unnamed

fun <E> ObjectList<E>.subList(fromIndex: Int, toIndex: Int): ObjectList<E> {
    return ObjectList.SubList(this, fromIndex, toIndex)
}
