package unnamed

/**
 * Iterates the entries of [map], whose keys and values lie side by side in [buffer].
 */
internal class MapEntryIterator<K, V>(
    val map: MutableMapBuilder<K, V>
) : MapIteratorBase<K, V, MutableMap.MutableEntry<K, V>>() {
    override fun next(): MutableMap.MutableEntry<K, V> {
        checkCondition(hasNextKey())
        // Skips past the key and its value; the entry is built from the pair just skipped.
        index += 2
        return BuilderMapEntry(map, buffer[index - 2] as K, buffer[index - 1] as V)
    }
}
