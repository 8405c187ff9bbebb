/*
 * Pairs a descriptor with reading one T from a Decoder.
 */
package unnamed

interface ValueSerializer<T> {
    val descriptor: kotlinx.serialization.descriptors.a
    fun deserialize(d: Decoder): T
}
