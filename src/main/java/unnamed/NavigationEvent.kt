package unnamed

/**
 * Marker for the results a screen's view model hands back for navigation.
 */
interface NavigationEvent
