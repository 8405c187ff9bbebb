/*
 * Collects doubles in a growing buffer, and every element of the given array counts as data from
 * the start. When the buffer grows it at least doubles, and build returns a copy trimmed to the
 * filled length.
 */
package unnamed

/**
 * List like builder of double values. [add] requires amortized O(1).
 */
internal class DoubleArrayBuilder(
    bufferWithData: DoubleArray
) : PrimitiveArrayBuilder<DoubleArray>() {
    private var buffer: DoubleArray = bufferWithData
    private var size: Int = bufferWithData.size

    init {
        // An empty starting array grows to 10 slots, and a 7-element array grows to 14.
        ensureCapacity(10)
    }

    override val position: Int
        get() = size

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    fun add(value: Double) {
        ensureCapacity()
        buffer[size++] = value
    }

    override fun build(): DoubleArray = buffer.copyOf(position)

}
