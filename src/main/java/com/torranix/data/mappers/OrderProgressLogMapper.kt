/*
 * Moves order progress logs between the ObjectBox entity, the domain entity and the upload model.
 * The domain entity carries the trail point itself, while the stored entity holds only a relation
 * to it, so building a stored log needs the box. The upload model leaves out locationId and the
 * trail point.
 */
package com.torranix.data.mappers

import com.torranix.data.database.objectbox.entities.OrderProgressLog
import com.torranix.data.model.requests.OrderProgressLogUM
import io.objectbox.Box
import unnamed.OrderProgressLogEntity
import unnamed.toDomain

/**
 * The trail point is null when the relation has no target.
 */
fun OrderProgressLog.toOrderProgressLogEntity(): OrderProgressLogEntity = OrderProgressLogEntity(
    id = id,
    orderId = orderId,
    driverId = driverId,
    vehicleId = vehicleId,
    orderDate = orderDate,
    progressId = progressId,
    timestamp = timestamp,
    locationServerId = locationServerId,
    locationId = locationId,
    trailLocation = trailLocation.target?.toDomain()
)

/**
 * The entity is attached to the box so that its trailLocation relation points at the log's trail
 * point, if any.
 */
fun OrderProgressLogEntity.toOrderProgressLog(box: Box<OrderProgressLog>): OrderProgressLog {
    val log = OrderProgressLog(
        id = id,
        orderId = orderId,
        driverId = driverId,
        vehicleId = vehicleId,
        orderDate = orderDate,
        progressId = progressId,
        timestamp = timestamp,
        locationServerId = locationServerId,
        locationId = locationId
    )
    // Attaching binds the new log to the box before the relation is touched, so trailLocation can
    // later load its target by id.
    box.attach(log)
    // With no trail point the target id is 0, which leaves the relation empty.
    log.trailLocation.targetId = trailLocation?.id ?: 0L
    return log
}

/**
 * Only fields the upload model declares are copied.
 */
fun OrderProgressLogEntity.toOrderProgressLogUm(): OrderProgressLogUM = OrderProgressLogUM(
    id = id,
    orderId = orderId,
    driverId = driverId,
    vehicleId = vehicleId,
    orderDate = orderDate,
    progressId = progressId,
    timestamp = timestamp,
    locationServerId = locationServerId
)
