/*
 * Yields start, start+step and so on up to last, counting up for a positive step and down
 * otherwise.
 */
package unnamed

class RangeIterator(start: Int, val last: Int, val step: Int) : IntIterator() {
    var next = if (if (step > 0) start <= last else start >= last) start else last
    var hasNextValue = if (step > 0) start <= last else start >= last

    override fun hasNext(): Boolean = hasNextValue

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            // This is reached after last was already returned, or for an empty range.
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        }
        else
            next += step
        return value
    }
}
