package unnamed

/**
 * The app's source of device locations.
 */
interface LocationSource
