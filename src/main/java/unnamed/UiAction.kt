package unnamed

/**
 * Marker for the actions a screen's views send to its view model.
 */
interface UiAction
