package unnamed

/** A [CancellationHost.Cancellable] whose cancel does nothing. */
object NoOpCancellable : CancellationHost.Cancellable {
    /**
     * Shared stateless object, so cancelling it any number of times has no effect.
     */
    override fun cancel() {
        // no-op
    }
}
