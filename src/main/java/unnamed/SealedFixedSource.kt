package unnamed

internal sealed class SealedFixedSource: UiEvent {
    /**
     * The only subtype, a single instance that holds no state.
     */
    internal object EmptyFixedSource : SealedFixedSource()
}
