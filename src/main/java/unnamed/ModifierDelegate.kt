/*
 * Adapts a ModifierLocalsCallback to ModifierLocalsObserver by passing each change listener
 * straight through.
 */
package unnamed

/**
 * Forwards modifier-local updates to [delegate].
 */
internal class ModifierDelegate(private val delegate: ModifierLocalsCallback) : ModifierLocalsObserver {
    override fun onModifierLocalsChanged(listener: OnModifierLocalsChangedListener) {
        delegate.onModifierLocalsChanged(listener)
    }
}
