package unnamed

/**
 * One-off events every screen's view model may send: ask for permissions, report a missing
 * network or location, show a message (with an optional title) or the progress dialog, or close
 * the screen.
 */
sealed class BaseEvent : ViewEffect, UiEvent {
    class RequestPermissions(val permissions: Array<String>) : BaseEvent()
    object NetworkError : BaseEvent()
    object CheckLocation : BaseEvent()
    object Finish : BaseEvent()
    data class ShowMessage(val message: String, val title: String = "") : BaseEvent()
    data class Progress(val show: Boolean) : BaseEvent()
}
