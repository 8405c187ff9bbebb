/*
 * Supplies an observable flag that tells whether EmojiCompat is ready, cached in readyFuture.
 * readyState returns the cached value if there is one. Otherwise it returns a failed default when
 * EmojiCompat is not configured, or creates and caches a new value. The init callback sets the
 * state true and caches ImmediateValue(true), or caches the failed default on failure.
 */
package unnamed

import androidx.emoji2.text.EmojiCompat

internal class EmojiReadyProvider : EmojiReadySource {
    /**
     * Created at construction only when EmojiCompat is already configured; otherwise readyState
     * creates it on first call.
     */
    var readyFuture: ObservableValue<Boolean>? =
        if (EmojiCompat.isConfigured()) createReadyFuture() else null

    override fun readyState(): ObservableValue<Boolean> {
        readyFuture?.let { return it }

        if (!EmojiCompat.isConfigured()) {
            return EmojiReadyDefaults.failedFuture()
        }

        return createReadyFuture().also { readyFuture = it }
    }

    fun createReadyFuture(): ObservableValue<Boolean> {
        val compat = EmojiCompat.get()

        // When compat.g() returns 1, an already-true value is returned; otherwise a false state is
        // returned, and it is registered with compat.v so the callback can flip it.
        return if (compat.g() == 1) {
            ImmediateValue(true)
        } else {
            val state = StateFactory.createState(false)
            compat.v(EmojiInitCallback(state, this))
            state
        }
    }

    private class EmojiInitCallback(
        private val state: MutableStateHolder<Boolean>,
        private val provider: EmojiReadyProvider
    ) : EmojiCompat.InitCallback() {
        override fun onInitialized() =  state.setValue(true).also {
            provider.readyFuture = ImmediateValue(true)
        }

        override fun onFailed(throwable: Throwable?) {
            provider.readyFuture = EmojiReadyDefaults.failedFuture()
        }
    }
}
