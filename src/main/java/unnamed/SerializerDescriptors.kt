/*
 * Builds a SerialDescriptor by passing a name and a stub GeneratedSerializer to ud1. The stub
 * holds the given primitive serializer and answers childSerializers() with it.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object SerializerDescriptors {
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun <T> primitiveDescriptor(name: String, primitiveSerializer: KSerializer<T>): SerialDescriptor {
        return ud1(name, object : GeneratedSerializer<T> {
            // Reading descriptor, serialize and deserialize on the stub all throw
            // IllegalStateException with the message "unsupported"; only childSerializers()
            // returns a value.
            override val descriptor: SerialDescriptor
                get() = error("unsupported")

            override fun serialize(encoder: Encoder, value: T) = error("unsupported")

            override fun deserialize(decoder: Decoder): T = error("unsupported")

            // Returns a one-element array holding only the primitive serializer passed to
            // primitiveDescriptor.
            override fun childSerializers(): Array<out KSerializer<*>> {
                return arrayOf(primitiveSerializer)
            }
        })
    }
}
