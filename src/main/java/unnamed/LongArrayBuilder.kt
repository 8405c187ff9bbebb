/*
 * Grows a LongArray as addLong is called and returns a trimmed copy from build. The backing array
 * at least doubles whenever it runs short.
 */
package unnamed

/**
 * LongArrayBuilder is a growable container for [LongArray] values
 */
class LongArrayBuilder(bufferWithData: LongArray) : ArrayBuilder<LongArray>() {
    internal var data: LongArray = bufferWithData

    public var size: Int = bufferWithData.size
        private set

    init {
        // Starting capacity is at least 10. A 3-element buffer grows to 10 slots and keeps size 3.
        ensureCapacity(10)
    }

    override fun ensureCapacity(requested: Int) {
        if (data.size < requested) {
            data = data.copyOf(requested.coerceAtLeast(data.size * 2))
        }
    }

    /**
     * Adds [value] element to the current builder
     */
    public fun addLong(value: Long): Unit {
        ensureCapacity()
        data[position()] = value
        size = position() + 1
    }

    override fun position(): Int = size

    override fun build(): LongArray {
        return data.copyOf(position())
    }
}
