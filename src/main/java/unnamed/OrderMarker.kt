package unnamed

import com.torranix.ui.presentation.locations.data.MarkerType

/**
 * One pin on the order's location map: the logged location it stands for, its kind, and the
 * order's itinerary, which is the pin's title.
 */
class OrderMarker(
    val location: LocationLogEntity,
    var type: MarkerType,
    val itinerary: String
) {
    val title: String
        get() = itinerary

    override fun toString(): String = "OrderMarker(location=$location, type=$type, itinerary='$itinerary')"
}
