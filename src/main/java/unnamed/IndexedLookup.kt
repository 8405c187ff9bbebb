/*
 * Internal contract for reading a typed value and a length at an index.
 */
package unnamed

internal interface IndexedLookup {
    fun <T> valueAt(index: Int): T
    fun lengthOf(index: Int): Int
}
