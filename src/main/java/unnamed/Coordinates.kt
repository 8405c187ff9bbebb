package unnamed

import java.math.BigDecimal

/**
 * A position given as decimal degrees.
 */
class Coordinates(latitude: BigDecimal, longitude: BigDecimal) :
    LocationProvider.LocationChangedEvent(latitude.toDouble(), longitude.toDouble())
