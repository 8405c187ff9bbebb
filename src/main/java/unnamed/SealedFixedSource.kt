package unnamed

internal sealed class SealedFixedSource: FixedSource {
    /**
     * The only subtype, a single instance that holds no state.
     */
    internal object EmptyFixedSource : SealedFixedSource()
}
