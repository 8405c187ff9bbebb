/*
 * Serializes a FloatArray element by element: each float is decoded at its index and appended to a
 * FloatArrayBuilder, and toBuilder wraps an existing array.
 */
package unnamed

object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(
    Float.serializer()
) {
    override fun empty(): FloatArray = FloatArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeFloatElement(descriptor, index))
    }

    override fun FloatArray.toBuilder(): FloatArrayBuilder =
        FloatArrayBuilder(this)
}
