/*
 * Insertion-ordered set of longs backed by a growable array that is scanned linearly; size marks
 * how many leading slots are live.
 */
package unnamed

class LongSet {
    var size = 0
    var values = LongArray(2)

    /**
     * Appends at index size after an O(n) duplicate check.
     */
    fun addIfAbsent(value: Long): Boolean {
        if (!contains(value)) {
            set(size, value)
            return true
        }
        return false
    }

    fun contains(value: Long): Boolean {
        var i = 0
        val n = size
        while (i < n) {
            if (values[i] == value) return true
            i++
        }
        return false
    }

    fun removeValue(value: Long): Boolean {
        var i = 0
        val n = size
        while (i < n) {
            if (value == this[i]) {
                removeAt(i)
                return true
            }
            i++
        }
        return false
    }

    /**
     * Shifts later elements left to keep their order, then shrinks size so the old last slot is no
     * longer live.
     */
    fun removeAt(i: Int): Boolean {
        val size = size
        if (i < size) {
            var j = i
            val n = size - 1
            while (j < n) {
                values[j] = values[j + 1]
                j++
            }
            this.size--
            return true
        }
        return false
    }

    operator fun set(i: Int, value: Long) {
        // Grows to max(i + 1, twice the length): with length 2, set(2, v) copies into 4 slots.
        if (i >= values.size) values = values.copyOf(maxOf(i + 1, values.size * 2))
        values[i] = value
        if (i >= size) size = i + 1
    }

    fun add(value: Long) = addIfAbsent(value)

    /**
     * Only resets size; the array and its capacity are kept.
     */
    fun clear() {
        size = 0
    }

    operator fun get(i: Int) = values[i]

    fun isEmpty() = size == 0

    fun remove(value: Long) = removeValue(value)
}
