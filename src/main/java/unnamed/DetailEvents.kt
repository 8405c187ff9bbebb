package unnamed

/**
 * One-off events of the health and safety check detail: Close ends the detail.
 */
sealed class DetailEvents : UiEvent {
    object Close : DetailEvents()
}
