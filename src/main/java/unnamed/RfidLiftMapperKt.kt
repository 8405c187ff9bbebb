package unnamed

import com.torranix.data.database.objectbox.entities.RfidLift
import io.objectbox.Box

fun RfidLift.toEntity(): RfidLiftEntity = RfidLiftEntity(
    id = id,
    orderId = orderId,
    tag = tag,
    timestamp = timestamp,
    locationId = locationId,
    weight = weight,
    inOrOut = inOrOut,
    shouldUpdate = shouldUpdate,
    trailLocation = trailLocation.target?.toDomain(),
    rfidLiftsId = rfidLiftsId
)

/**
 * The entity is attached to the box so that its relations point at rfidLiftsId and at the scan's
 * trail point, if any.
 */
fun RfidLiftEntity.toEntity(box: Box<RfidLift>): RfidLift {
    val rfidLift = RfidLift(
        id = id,
        orderId = orderId,
        tag = tag,
        timestamp = timestamp,
        locationId = locationId,
        weight = weight,
        inOrOut = inOrOut,
        shouldUpdate = shouldUpdate,
        rfidLiftsId = rfidLiftsId
    )
    box.attach(rfidLift)
    rfidLift.rfidLifts.targetId = rfidLiftsId
    rfidLift.trailLocation.targetId = trailLocation?.id ?: 0L
    return rfidLift
}
