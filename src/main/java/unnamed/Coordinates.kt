package unnamed

import java.math.BigDecimal

/**
 * A position given as decimal degrees.
 */
class Coordinates(latitude: BigDecimal, longitude: BigDecimal) :
    EventStream.LocationChangedEvent(latitude.toDouble(), longitude.toDouble())
