/*
 * Declares an Int value holder that can also report its size.
 */
package unnamed

internal interface SizedIntBuilder : ValueHolder<Int> {
    fun size(): Int
}
