package unnamed

/**
 * Entries are matched by identity (===) and identity hash, never by equals.
 */
internal class IdentityHashSet<T> {
    /**
     * Weak references to objects added to the set, sorted in order of increasing hash code.
     */
    var entries = arrayOfNulls<WeakEntry<T>>(16)
        private set

    /**
     * The hash codes of corresponding entries in [entries], searched by binary search.
     */
    var hashes = IntArray(16)
        private set

    /** The number of elements that have been stored in the set including stale entries. */
    var size = 0

    /** Adds the given [object] to the set if it is not already present. */
    fun add(`object`: T): Boolean {
        val size = size
        val hash = identityHashCode(`object`)
        val index = when {
            // A non-negative index means the object is already present. A negative one encodes the
            // insertion point as -(point + 1), and an empty set yields point 0.
            size > 0 -> indexOf(`object`, hash).also { if (it >= 0) return false }
            else -> -1
        }
        // For example, index -3 gives insertion point 2.
        val insertionPoint = -(index + 1)
        val length = entries.size
        // When the set is full, capacity doubles, and the gap at the insertion point is opened
        // during the copy.
        if (size == length) {
            val newEntries = arrayOfNulls<WeakEntry<T>>(length * 2)
            val newHashes = IntArray(length * 2)
            entries.copyInto(newEntries, insertionPoint + 1, insertionPoint, size)
            entries.copyInto(newEntries, 0, 0, insertionPoint)
            hashes.copyInto(newHashes, insertionPoint + 1, insertionPoint, size)
            hashes.copyInto(newHashes, 0, 0, insertionPoint)
            entries = newEntries
            hashes = newHashes
        } else {
            // copyInto copes with the overlapping range, so the tail shifts right by one in place.
            entries.copyInto(entries, insertionPoint + 1, insertionPoint, size)
            hashes.copyInto(hashes, insertionPoint + 1, insertionPoint, size)
        }
        entries[insertionPoint] = WeakEntry(`object`)
        hashes[insertionPoint] = hash

        this.size++
        return true
    }

    fun indexOf(`object`: T, hash: Int): Int {
        var low = 0
        var high = size - 1

        while (low <= high) {
            // ushr keeps the midpoint correct even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = hashes[mid]
            when {
                midVal < hash -> low = mid + 1
                midVal > hash -> high = mid - 1
                else -> {
                    val entry = entries[mid]
                    // An equal hash can belong to another object or a cleared reference, so the
                    // neighbouring entries with that hash are searched.
                    return when {
                        `object` === entry?.get() -> mid
                        else -> scanForIdentity(mid, `object`, hash)
                    }
                }
            }
        }

        return -(low + 1)
    }

    fun scanForIdentity(index: Int, `object`: T, hash: Int): Int {
        // check elements before index
        var i = index - 1
        // Walks back over the run of equal hashes, then forward.
        while (i > -1 && hashes[i] == hash) {
            if (entries[i]?.get() === `object`) return i
            i--
        }

        // check elements after index
        i = index + 1
        val size = size
        while (i < size && hashes[i] == hash) {
            if (entries[i]?.get() === `object`) return i
            i++
        }

        // Not found: the encoded insertion point lies just past the run of equal hashes, which
        // keeps the arrays sorted.
        return -(i + 1)
    }
}
