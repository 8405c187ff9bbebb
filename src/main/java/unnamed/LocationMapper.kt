package unnamed

import android.location.Location

object LocationMapper {

    @JvmStatic
    fun toEvent(location: Location): LocationProvider.LocationChangedEvent =
        LocationProvider.LocationChangedEvent(location.latitude, location.longitude)

    /**
     * The reverse of [toEvent]: a plain Location at the event's position, as a map's
     * LocationSource passes it on.
     */
    @JvmStatic
    fun toLocation(event: LocationProvider.LocationChangedEvent): Location = Location("fused").apply {
        latitude = event.latitude
        longitude = event.longitude
    }
}
