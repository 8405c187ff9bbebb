package unnamed

/**
 * Marker for the one-off effects a view model sends to its view.
 */
interface ViewEffect
