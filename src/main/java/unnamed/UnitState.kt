package unnamed

// Only the read itself is needed; the value is discarded.
fun MutableStateHolder<Unit>.readState() { this.value }

fun MutableStateHolder<Unit>.asState(): MutableStateHolder<Unit> { return this }

/**
 * Each call without an argument creates a new state holding Unit, compared structurally.
 */
fun stateWithDefault(
    state: MutableStateHolder<Unit> = StateFactory.createState<Unit>(initialValue = Unit, policy = StateFactory.structuralEqualityPolicy<Unit>())
): MutableStateHolder<Unit> = state.asState()

fun MutableStateHolder<Unit>.writeState() { this.value = Unit }
