package unnamed

/**
 * One-off events of the health and safety review list: close the screen, or show one check.
 */
sealed class ReviewEvents : UiEvent {
    object Close : ReviewEvents()
    class ShowDetail(val id: Long) : ReviewEvents()
}
