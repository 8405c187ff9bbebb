package unnamed

/**
 * Marker for the one-off events a dialog's view model sends to its view.
 */
interface ViewEvent
