package unnamed;

/**
 * Told when the soft keyboard shows or hides, and when a signature is drawn or cleared. A listener
 * overrides the events it follows.
 */
public interface SignatureChangeListener {
    default void onKeyboardVisibilityChanged(boolean visible) {
    }

    default void onSignatureChanged(boolean hasSignature) {
    }
}
