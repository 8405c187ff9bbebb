package unnamed

internal sealed class EcnDialogEvent: UiEvent {
    /**
     * The only subtype, a single instance that holds no state: the dialog is to close.
     */
    internal object Close : EcnDialogEvent()
}
