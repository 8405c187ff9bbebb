/*
 * Converts FakeLifts storage entities to FakeLift2 domain objects and back, mapping saved to
 * isSaved.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.FakeLifts

fun FakeLifts.toDomain(): FakeLift2 = FakeLift2(
    id = this.id,
    orderId = this.orderId,
    actualQuantity = this.actualQuantity,
    confirmed = this.confirmed,
    shouldUpdate = this.shouldUpdate,
    hasSide = this.hasSide,
    isSaved = this.saved,
    lifts = if (this.hasId()) this.lifts.map { it.toFakeLiftEntity() } else emptyList()
)

/**
 * Lifts are not carried back into the entity.
 */
fun FakeLift2.toEntity() = FakeLifts(
    id = id,
    orderId = orderId,
    actualQuantity = actualQuantity,
    confirmed = confirmed,
    shouldUpdate = shouldUpdate,
    hasSide = hasSide,
    saved = isSaved
)

fun FakeLifts.hasId() = id > 0L
