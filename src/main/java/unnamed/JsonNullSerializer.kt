/*
 * Handles the JsonNull value. Its descriptor carries the JsonNull serial name, and decoding either
 * returns the JsonNull singleton or throws JsonDecodingException.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.internal.JsonDecodingException

public object JsonNullSerializer : zk1<JsonNull> {
    /**
     * Exposes descriptor to Java as a plain static field.
     */
    @JvmField
    val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonNull", hf3.b)

    override fun c(decoder: l80): JsonNull {
        qj1.b(decoder)
        if (decoder.s()) throw JsonDecodingException("Expected 'null' literal")
        decoder.j()
        return JsonNull
    }

    override fun a(): SerialDescriptor = descriptor
}
