package unnamed

fun emptyState(): State = EmptyState

/**
 * Creates a new state holding the second value of [pair] under its first, the key.
 */
fun <T> stateOf(pair: Pair<StateKey<T>, T>): State {
    // The key is passed to StateImpl and then also used to store the value.
    return StateImpl(pair.first).also { it[pair.first] = pair.second }
}
