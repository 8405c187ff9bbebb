/*
 * Internal contract for anything that reports an element count through size().
 */
package unnamed

internal interface CountProvider {
    fun size(): Int
}
