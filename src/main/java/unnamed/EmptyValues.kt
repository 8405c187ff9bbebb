/*
 * Shared empty instances: a LongHashSet(0) and a zero-length LongArray.
 */
package unnamed

val emptySet = LongHashSet(0)
val emptyLongs = LongArray(0)
