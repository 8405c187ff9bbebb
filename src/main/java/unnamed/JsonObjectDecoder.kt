/*
 * Walks the object's keys in their iteration order and yields 2n elements for n keys, each key
 * followed by its value.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.internal.JsonTreeDecoder

// Decodes an object as alternating key and value elements
internal class JsonObjectDecoder(json: Json, override val value: JsonObject) : JsonTreeDecoder(json, value) {
    private val keys = value.keys.toList()
    /**
     * Two indices per key: three keys give indices 0 to 5, then DECODE_DONE.
     */
    private val elementCount = keys.size * 2
    private var currentIndex = -1

    override fun elementName(desc: SerialDescriptor, index: Int): String {
        // Both indices of a pair map to the same key, e.g. 4 and 5 give keys[2].
        val key = index / 2
        return keys[key]
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        if (currentIndex < elementCount - 1) {
            currentIndex++
            return currentIndex
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun currentElement(tag: String): JsonElement {
        // At an even index the tag itself is returned as a primitive, standing for the key. At an
        // odd index the value stored under that key is returned.
        return if (currentIndex % 2 == 0) {
            JsonPrimitiveFactory.create(tag)
        } else {
            value.getValue(tag)
        }
    }

    override fun endStructure(descriptor: SerialDescriptor) {
    }
}
