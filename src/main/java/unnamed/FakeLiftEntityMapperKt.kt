/*
 * Converts between the ObjectBox FakeLift entity and the FakeLiftEntity domain form. Each plain
 * field is copied one to one. Going to the domain, the trail point is read from the relation's
 * target. Going back, only relation ids are set.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.FakeLift
import io.objectbox.Box

/**
 * The domain trailLocation is null when the entity's relation has no target.
 */
fun FakeLift.toFakeLiftEntity(): FakeLiftEntity = FakeLiftEntity(
    id = id,
    index = index,
    timestamp = timestamp,
    orderId = orderId,
    isDoubleLift = doubleLift,
    hasDoubleLift = hasDoubleLift,
    hasParentLift = hasParentLift,
    canEdit = canEdit,
    side = side,
    shouldUpdate = shouldUpdate,
    hasSide = hasSide,
    locationId = locationId,
    trailLocation = trailLocation.target?.toDomain(),
    fakeLiftsId = fakeLiftsId
)

/**
 * The entity is attached to the box so that its relations point at fakeLiftsId and at the lift's
 * trail point, if any.
 */
fun FakeLiftEntity.toFakeLift(box: Box<FakeLift>): FakeLift {
    val fakeLift = FakeLift(
        id = id,
        index = index,
        timestamp = timestamp,
        orderId = orderId,
        doubleLift = isDoubleLift,
        hasDoubleLift = hasDoubleLift,
        hasParentLift = hasParentLift,
        canEdit = canEdit,
        side = side,
        shouldUpdate = shouldUpdate,
        hasSide = hasSide,
        locationId = locationId,
        fakeLiftsId = fakeLiftsId
    )
    box.attach(fakeLift)
    fakeLift.fakeLifts.targetId = fakeLiftsId
    // A target id of 0 leaves an ObjectBox relation empty, which is what a lift without a trail
    // point gets.
    fakeLift.trailLocation.targetId = trailLocation?.id ?: 0L
    return fakeLift
}
