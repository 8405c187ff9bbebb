/*
 * Converts order location logs between the ObjectBox LocationLog and the domain LocationLogEntity,
 * which receives the coordinates as BigDecimal. Ids and the timestamp pass through unchanged in
 * both directions.
 */
package com.torranix.data.database.objectbox.mappers

import com.torranix.data.database.objectbox.entities.LocationLog
import unnamed.LocationLogEntity

/**
 * The coordinates become the decimal text of the stored doubles.
 */
fun LocationLog.toDomain(): LocationLogEntity = LocationLogEntity(
    mobileId = mobileId,
    serverId = serverId,
    latitude = latitude.toBigDecimal(),
    longitude = longitude.toBigDecimal(),
    timestamp = timestamp
)

fun LocationLogEntity.toEntity(): LocationLog = LocationLog(
    mobileId = getMobileId(),
    serverId = getServerId(),
    latitude = getLatitude().toDouble(),
    longitude = getLongitude().toDouble(),
    timestamp = getTimestamp()
)
