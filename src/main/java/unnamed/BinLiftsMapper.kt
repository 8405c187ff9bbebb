package unnamed

import com.torranix.data.database.objectbox.entities.BinLifts
import com.torranix.data.model.requests.BinLiftsUM
import com.torranix.data.model.requests.LiftUM

object BinLiftsMapper {

    fun toBin(binLifts: BinLifts): Bin = Bin(
        id = binLifts.id,
        orderId = binLifts.orderId,
        driverId = binLifts.driverId,
        vehicleId = binLifts.vehicleId,
        actualQuantity = binLifts.actualQuantity,
        confirmed = binLifts.confirmed,
        connectionData = binLifts.connectionData,
        shouldUpdate = binLifts.shouldUpdate,
        saved = binLifts.saved,
        lifts = binLifts.lifts.map { BinLiftMapper.toLift(it) }.toMutableList()
    )

    /**
     * The lifts are not copied: they are stored through their own box, linked by binLiftsId.
     */
    fun toBinLifts(bin: Bin): BinLifts = BinLifts(
        id = bin.id,
        orderId = bin.orderId,
        driverId = bin.driverId,
        vehicleId = bin.vehicleId,
        actualQuantity = bin.actualQuantity,
        confirmed = bin.confirmed,
        connectionData = bin.connectionData,
        shouldUpdate = bin.shouldUpdate,
        saved = bin.saved
    )

    /**
     * Each lift carries the order's connection data, and the server id of its trail point when the
     * server has given one (0 otherwise).
     */
    fun toUm(binLifts: BinLifts): BinLiftsUM = BinLiftsUM(
        id = binLifts.id,
        orderId = binLifts.orderId,
        actualQuantity = binLifts.actualQuantity,
        lifts = binLifts.lifts.map { lift ->
            LiftUM(
                connectionData = binLifts.connectionData,
                orderId = binLifts.orderId,
                weight = lift.weight,
                weightString = lift.weightString,
                locationServerId = lift.trailLocation.target?.serverId ?: 0L,
                timestamp = lift.timestamp
            )
        }
    )
}
