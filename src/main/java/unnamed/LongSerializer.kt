/*
 * Decodes a Long through the decoder's primitive long read, described as kotlin.Long of kind LONG.
 * It only deserializes.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

object LongSerializer : DeserializationStrategy<Long> {
    override val descriptor: SerialDescriptor = PrimitiveKindDescriptor("kotlin.Long", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): Long = decoder.decodeLong()
}
