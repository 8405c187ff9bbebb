package unnamed

/**
 * One-off events any screen handles the same way: ask for permissions or show a message dialog.
 */
sealed class BaseEvent : UiEvent {

    class RequestPermissions(val permissions: Array<String>) : BaseEvent()

    class ShowMessage(val title: String, val message: String) : BaseEvent()
}
