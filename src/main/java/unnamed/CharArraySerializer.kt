/*
 * Serializes a CharArray by decoding each element as a Char at its index and appending it to a
 * CharArrayBuilder.
 */
package unnamed

object CharArraySerializer : PrimitiveArraySerializer<Char, CharArray, CharArrayBuilder>(Char.serializer()) {
    override fun empty(): CharArray = CharArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: CharArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeCharElement(descriptor, index))
    }

    override fun CharArray.toBuilder(): CharArrayBuilder = CharArrayBuilder(this)
}
