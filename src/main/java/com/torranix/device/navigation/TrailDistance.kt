package com.torranix.device.navigation

import android.location.Location
import unnamed.LatestVersion

/**
 * True when this trail point lies at least meters away from other.
 */
fun LatestVersion.differsFrom(other: LatestVersion, meters: Int): Boolean {
    val distance = FloatArray(1)
    Location.distanceBetween(other.latitude, other.longitude, latitude, longitude, distance)
    return distance[0] >= meters
}
