package com.torranix.device.navigation

import android.location.Location
import unnamed.TrailLocationEntity

/**
 * True when this trail point lies at least meters away from other.
 */
fun TrailLocationEntity.differsFrom(other: TrailLocationEntity, meters: Int): Boolean {
    val distance = FloatArray(1)
    Location.distanceBetween(other.latitude, other.longitude, latitude, longitude, distance)
    return distance[0] >= meters
}
