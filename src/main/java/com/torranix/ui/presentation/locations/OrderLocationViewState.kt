package com.torranix.ui.presentation.locations

import unnamed.LocationProvider.LocationChangedEvent
import unnamed.OrderMarker
import unnamed.SettingsState

/**
 * The order's location map: the pins to draw, the points the camera fits (the two furthest apart
 * come first), the device's position, whether the camera still has to move to them, and whether
 * location is enabled.
 */
class OrderLocationViewState() : SettingsState() {
    var markers: List<OrderMarker> = emptyList()
    var locations: List<LocationChangedEvent> = emptyList()
    var location: LocationChangedEvent? = null
    var hasLocations: Boolean = false
    var locationEnabled: Boolean = true

    constructor(previousState: OrderLocationViewState) : this() {
        this.markers = previousState.markers
        this.locations = previousState.locations
        this.location = previousState.location
        this.hasLocations = previousState.hasLocations
        this.locationEnabled = previousState.locationEnabled
    }

    override fun copyState(): OrderLocationViewState = OrderLocationViewState(this)

    override fun toString(): String {
        return "OrderLocationViewState(markers=$markers, locations=$locations, location=$location, " +
            "hasLocations=$hasLocations, locationEnabled=$locationEnabled)"
    }
}
