package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.TaggedDecoder

/**
 * Tagged decoder whose tags are element names nested under the current tag.
 */
@OptIn(InternalSerializationApi::class)
abstract class NestedNameDecoder : TaggedDecoder<String>() {
    /**
     * Each element's tag is its own name composed with the current tag.
     */
    final override fun SerialDescriptor.getTag(index: Int): String =
        composeNestedName(elementName(this, index))

    /**
     * Composes a nested name from surrounding [parentName] and a simple [childName].
     */
    abstract fun composeName(parentName: String, childName: String): String

    open fun elementName(descriptor: SerialDescriptor, index: Int): String =
        descriptor.getElementName(index)

    /**
     * At top level there is no current tag, so parentName comes through as empty.
     */
    fun composeNestedName(nestedName: String): String =
        composeName(parentName = currentTagOrNull.orEmpty(), childName = nestedName)
}
