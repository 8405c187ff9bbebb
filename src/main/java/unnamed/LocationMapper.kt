package unnamed

import android.location.Location

object LocationMapper {

    @JvmStatic
    fun toEvent(location: Location): EventStream.LocationChangedEvent =
        EventStream.LocationChangedEvent(location.latitude, location.longitude)
}
