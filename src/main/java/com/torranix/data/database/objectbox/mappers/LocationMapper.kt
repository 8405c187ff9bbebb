/*
 * Copies a logged position between the stored Location and the domain LocationEntity, field for
 * field both ways, with no conversion, so a round trip keeps all five values.
 */
package com.torranix.data.database.objectbox.mappers

import com.torranix.data.database.objectbox.entities.Location
import com.torranix.domain.entity.LocationEntity

fun Location.toDomain(): LocationEntity = LocationEntity(
    mobileId = mobileId,
    serverId = serverId,
    latitude = latitude,
    longitude = longitude,
    timestamp = timestamp
)

fun LocationEntity.toEntity(): Location = Location(
    mobileId = mobileId,
    serverId = serverId,
    latitude = latitude,
    longitude = longitude,
    timestamp = timestamp
)
