package unnamed

/**
 * Marker for the one-off events a view model sends to its screen.
 */
interface UiEvent
