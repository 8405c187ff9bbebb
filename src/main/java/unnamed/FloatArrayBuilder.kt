/*
 * Collects floats in a growable buffer seeded with the given array, and build returns a copy
 * trimmed to size.
 */
package unnamed

internal class FloatArrayBuilder(bufferWithData: FloatArray) : ArrayBuilder<FloatArray>() {
    private var buffer: FloatArray = bufferWithData
    private var size: Int = bufferWithData.size

    init {
        // A 3-element seed becomes a 10-slot buffer with size still 3.
        ensureCapacity(10)
    }

    override fun ensureCapacity(index: Int) {
        if (buffer.size < index) {
            // Takes whichever is larger, the request or double the current size: 10 slots asked
            // for 11 become 20.
            val newSize = maxOf(index, buffer.size * 2)
            buffer = buffer.copyOf(newSize)
        }
    }

    fun append(element: Float) {
        ensureCapacity()
        buffer[size++] = element
    }

    override fun getSize(): Int = size

    override fun build(): FloatArray = buffer.copyOf(size)
}
