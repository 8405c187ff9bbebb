package unnamed

/**
 * Builds an int array. To obtain the array, call the [build] function.
 */
class IntArrayBuilder internal constructor(bufferWithData: IntArray) : ArrayBuilder() {
    private var data = bufferWithData
    private var size = j54.C(bufferWithData)

    init {
        // Gives the buffer room for at least 10 elements before the first add.
        ensureCapacity(10)
    }

    /**
     * Ensures the capacity of the buffer in the `IntArrayBuilder` is at least equal to the specified
     * [requiredCapacity].
     * @param requiredCapacity The required capacity of the buffer.
     */
    override fun ensureCapacity(requiredCapacity: Int) {

        if (j54.C(data) < requiredCapacity) {
            // grows the buffer to at least twice its current size
            data =
                j54.j(data.copyOf(
                    newSize = zy2.d(requiredCapacity, j54.C(data) * 2),
                ))
        }
    }

    /**
     * Adds a new element to the buffer being built in the `IntArrayBuilder`.
     * @param element New element to append at the end of the collection.
     */
    fun addInt(element: Int) {
        ensureCapacity()
        // The old size is the new element's slot, e.g. after 3 adds it goes to index 3 and size
        // becomes 4.
        val index = getSize()
        size = index + 1
        j54.G(data, index, element)
    }

    /**
     * Built from the trimmed copy, so spare capacity past size never shows in the result.
     */
    override fun build(): Any = j54.d(toIntArray())

    override fun getSize() = size

    /**
     * Creates a new buffer holding the data built so far in the [IntArrayBuilder] instance.
     */
    fun toIntArray(): IntArray = j54.j(data.copyOf(newSize = getSize()))
}
