/*
 * Decodes JSON text with a streaming decoder reading from a string lexer. Each instance fixes its
 * configuration and serializers module and keeps its own descriptor schema cache. The companion is
 * a ready instance with the default configuration and an empty module. parseToJsonElement takes
 * the same decoding path with the element serializer.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.internal.DescriptorSchemaCache
import kotlinx.serialization.json.internal.WriteMode

public sealed class Json(
    public val configuration: JsonConfiguration,
    public open val serializersModule: SerializersModule
) {
    internal val cache = DescriptorSchemaCache()

    public companion object Default : Json(
        JsonConfiguration(),
        EmptySerializersModule()
    )

    public fun <T> decodeFromString(deserializer: ValueSerializer<out T>, string: String): T {
        val input = StringJsonLexer(string)
        val result = StreamingJsonDecoder(this, WriteMode.OBJ, input, deserializer.descriptor, null)
            .decodeSerializableValue(deserializer)
        // Input with anything left after the first value is rejected, such as two objects back to
        // back.
        input.expectEof()
        return result
    }

    /**
     * Parses JSON string representation into a corresponding [JsonElement]
     */
    public fun parseToJsonElement(string: String): JsonElement =
        decodeFromString(JsonElementSerializer, string)

}
