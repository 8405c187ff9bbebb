package unnamed

import java.util.NoSuchElementException

/**
 * Read-only base of a map from keys of type [K] to primitive [Int] values. Keys and values
 * live in flat arrays; every slot has one metadata byte, read 8 at a time as a group.
 */
@Suppress("UNCHECKED_CAST")
sealed class ObjectIntScatterMap<K> {
    // Capacity of the map, of the form 2^n - 1, also used as the probe mask
    @JvmField
    internal var mask = 0
    @JvmField
    internal var _size = 0
    @JvmField
    internal var keys: Array<Any?> = EmptyObjects
    @JvmField
    internal var values: IntArray = EmptyIntArray

    /**
     * findIndex may read metadata[groupStart + 1], so the array needs a word past the last group;
     * emptyMetadata has two.
     */
    @JvmField
    internal var metadata: LongArray = emptyMetadata

    /**
     * Returns the index of the slot holding [k], or -1 if [k] is not a key in the map.
     */
    internal fun findIndex(k: K): Int {
        // Multiply, then fold low bits upward to spread the hash; a null key hashes as 0.
        val hashedKey = (k?.hashCode() ?: 0) * -862048943
        val hash = hashedKey xor (hashedKey shl 16)
        // The low 7 bits (0..127) go in the metadata byte; the rest pick the start slot.
        val hash2 = hash and 0x7F
        val probeMask = mask
        var index = (hash ushr 7) and probeMask
        var probeOffset = 0

        while (true) {
            val metadata = metadata
            // Read the 8 metadata bytes starting at slot [index]
            val groupStart = index shr 3
            val bitOffset = (index and 7) shl 3
            // When bitOffset is 0 the first term is masked to 0, because shl 64 on a Long acts as
            // shl 0.
            val g = ((metadata[groupStart + 1] shl (64 - bitOffset)) and ((-bitOffset.toLong()) shr 63)) or
                (metadata[groupStart] ushr bitOffset)
            // Flag the bytes of the group that equal hash2
            val candidates = (hash2.toLong() * 0x0101010101010101L) xor g
            // Zero-byte test: sets the high bit of each zero byte. A borrow may flag extra bytes,
            // which the key comparison rejects.
            var preciseMatches = candidates.inv() and (candidates - 0x0101010101010101L) and -9187201950435737472L
            while (preciseMatches != 0L) {
                // Trailing zeros divided by 8 give the byte within the group; bit 23 is byte 2.
                val slotIndex = ((preciseMatches.countTrailingZeroBits() shr 3) + index) and probeMask
                if (keys[slotIndex] == k) {
                    return slotIndex
                }
                // Clears the lowest flag so the next candidate is tried.
                preciseMatches = preciseMatches and (preciseMatches - 1L)
            }

            // An empty slot in the group ends the probe
            if ((g and (g.inv() shl 6) and -9187201950435737472L) != 0L) {
                return -1
            }

            // The step grows by 8 each round, so the offsets from the start are 8, 24, 48, all
            // wrapped by the mask.
            probeOffset += 8
            index = (index + probeOffset) and probeMask
        }
    }

    /**
     * Throws NoSuchElementException when the key is absent; a stored 0 is still returned.
     */
    fun getOrThrow(k: K): Int {
        val index = findIndex(k)
        if (index < 0) {
            throw NoSuchElementException("There is no key $k in the map")
        }
        return values[index]
    }

    fun getOrDefault(k: K, defaultValue: Int): Int {
        val index = findIndex(k)
        if (index >= 0) {
            return values[index]
        } else {
            return defaultValue
        }
    }

    /**
    * Returns true if both maps have the same [K] and [Int] value pairs.
    */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectIntScatterMap<*>) return false
        // Unchecked cast so that other can be queried with this map's keys as Any?.
        other as ObjectIntScatterMap<Any?>

        // Equal sizes plus each own entry found in other with the same value means the maps are
        // equal.
        if (other.size != size) {
            return false
        }
        val keys = keys
        val values = values
        val metadata = metadata
        // Walk the full slots group by group; the last group scans only 7 slots
        val lastGroup = metadata.size - 2
        for (group in 0..lastGroup) {
            var slots = metadata[group]
            // Skip groups that hold no entries
            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                // (group - lastGroup).inv() ushr 31 is 1 only when group equals lastGroup, giving
                // 7 slots there and 8 elsewhere.
                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    // A byte below 0x80 marks a full slot
                    if ((slots and 0xFFL) < 128L) {
                        val index = (group shl 3) + slot
                        val otherIndex = other.findIndex(keys[index])
                        if (otherIndex < 0 || values[index] != other.values[otherIndex]) {
                            return false
                        }
                    }
                    // Moves the next slot's byte into the low 8 bits.
                    slots = slots shr 8
                }
                // Only the last group has 7 slots, so the walk stops after it.
                if (slotCount != 8) {
                    break
                }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        val keys = keys
        val values = values
        val metadata = metadata
        val lastGroup = metadata.size - 2
        for (group in 0..lastGroup) {
            var slots = metadata[group]
            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    if ((slots and 0xFFL) < 128L) {
                        val index = (group shl 3) + slot
                        val key = keys[index]
                        // A sum of value xor key hash per entry, so slot order and table layout
                        // don't change the result.
                        hash += values[index] xor (key?.hashCode() ?: 0)
                    }
                    slots = slots shr 8
                }
                if (slotCount != 8) {
                    break
                }
            }
        }
        return hash
    }

    override fun toString(): String {
        // An empty map returns at once without walking the metadata.
        if (isEmpty()) {
            return "{}"
        }

        return buildString {
            append('{')
            val keys = keys
            val values = values
            val metadata = metadata
            val lastGroup = metadata.size - 2
            var index = 0
            for (group in 0..lastGroup) {
                var slots = metadata[group]
                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xFFL) < 128L) {
                            val slotIndex = (group shl 3) + slot
                            val key = keys[slotIndex]
                            // A map holding itself as a key prints "(this)" instead of recursing.
                            if (key === this@ObjectIntScatterMap) {
                                append("(this)")
                            } else {
                                append(key)
                            }
                            append("=")
                            append(values[slotIndex])
                            // index counts printed entries; no separator follows the _size-th one.
                            if (++index < _size) append(',').append(' ')
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
            }
            append('}')
        }
    }

    /**
     * Same value as mask; 0 for a map with no slots yet.
     */
    val capacity: Int get() = mask

    val size: Int get() = _size

    fun isEmpty(): Boolean = _size == 0

    fun isNotEmpty(): Boolean = _size != 0
}
