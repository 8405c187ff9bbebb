/*
 * Holds three distinct named Symbol markers: NULL, UNINITIALIZED and DONE.
 */
package unnamed

internal object SentinelValues {
    val NULL = Symbol("NULL")
    val UNINITIALIZED = Symbol("UNINITIALIZED")
    val DONE = Symbol("DONE")
}
