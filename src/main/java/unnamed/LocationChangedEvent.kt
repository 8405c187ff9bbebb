package unnamed

import java.math.BigDecimal

/**
 * A position whose coordinates can be read and moved, in decimal degrees.
 */
interface LocationChangedEvent {
    fun getLatitude(): BigDecimal

    fun getLongitude(): BigDecimal

    fun setLatitude(latitude: BigDecimal)

    fun setLongitude(longitude: BigDecimal)
}
