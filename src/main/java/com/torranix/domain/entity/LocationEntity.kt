package com.torranix.domain.entity

/**
 * A position logged on the device. mobileId is the local id; serverId stays null until the server
 * has stored the position.
 */
data class LocationEntity(
    var mobileId: Long,
    var serverId: Long?,
    var latitude: Double,
    var longitude: Double,
    var timestamp: String
)
