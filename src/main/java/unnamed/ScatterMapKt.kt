package unnamed

/** Initial metadata of maps that have no slots yet. */
internal val emptyMetadata: LongArray = longArrayOf(
    -9187201950435737345L, -1L
)

internal val emptyMap = MutableSlotMap<Any?, Any?>(0)

internal fun loadThreshold(capacity: Int): Int {
    // Allows the map to be 7/8 full: capacity 15 allows 14 entries. Capacity 7 would give 7, so it
    // is pinned to 6.
    return if (capacity == 7) 6 else capacity - capacity / 8
}

/** Grows a capacity: 6 for an empty map, else twice the capacity plus one. */
fun kotlin.Int.nextCapacity(): kotlin.Int {
    return if (this == 0) 6 else this * 2 + 1
}

/**
 * Returns a mask with every bit up to the highest set bit of [capacity] set, or 0 when
 * [capacity] is not positive.
 */
internal fun capacityToMask(capacity: Int): Int {
    // Example: capacity 6 gives mask 7, and 10 gives 15.
    return if (capacity > 0) {
        -1 ushr capacity.countLeadingZeroBits()
    } else {
        0
    }
}

/** Inverse of [loadThreshold]: the capacity needed to hold [size] entries. */
internal fun capacityForSize(size: Int): Int {
    // Example: size 14 needs 14 + 13 / 7 = 15. Size 7 would give 7, whose threshold is 6, so it
    // returns 8.
    return if (size == 7) 8 else size + (size - 1) / 7
}

/**
 * Creates a new empty [MutableSlotMap].
 */
public fun <K, V> mutableScatterMapOf(): MutableSlotMap<K, V> =
    MutableSlotMap()
