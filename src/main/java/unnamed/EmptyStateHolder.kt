/*
 * Shared LongKeyMap with zero size and empty key and value arrays.
 */
package unnamed

val EMPTY = LongKeyMap(
    0,
    longArrayOf(),
    arrayOf()
)
