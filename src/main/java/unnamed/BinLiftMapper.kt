package unnamed

import com.torranix.data.database.objectbox.entities.BinLift
import io.objectbox.Box

object BinLiftMapper {

    fun toLift(binLift: BinLift): Lift = Lift(
        id = binLift.id,
        weight = binLift.weight,
        weightString = binLift.weightString,
        shouldUpdate = binLift.shouldUpdate,
        index = binLift.index,
        labelIndex = binLift.labelIndex,
        binLiftsId = binLift.binLiftsId,
        transaction = binLift.transaction,
        timestamp = binLift.timestamp,
        locationId = binLift.locationId,
        trailLocation = binLift.trailLocation.target?.toDomain()
    )

    /**
     * The entity is attached to the box so that its relations can be set: binLifts points at
     * binLiftsId and trailLocation at the lift's trail point, if any.
     */
    fun toBinLift(lift: Lift, box: Box<BinLift>): BinLift {
        val binLift = BinLift(
            id = lift.id,
            weight = lift.weight,
            weightString = lift.weightString,
            shouldUpdate = lift.shouldUpdate,
            index = lift.index,
            labelIndex = lift.labelIndex,
            binLiftsId = lift.binLiftsId,
            transaction = lift.transaction,
            timestamp = lift.timestamp,
            locationId = lift.locationId
        )
        box.attach(binLift)
        binLift.binLifts.targetId = lift.binLiftsId
        binLift.trailLocation.targetId = lift.trailLocation?.id ?: 0L
        return binLift
    }
}
