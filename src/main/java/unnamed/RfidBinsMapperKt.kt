package unnamed

import com.torranix.data.database.objectbox.entities.RfidLift
import com.torranix.data.database.objectbox.entities.RfidLifts
import com.torranix.data.model.requests.RfidBinUM
import com.torranix.data.model.requests.RfidBinsUM
import io.objectbox.Box

fun RfidLifts.toRfidBins(): RfidBins = RfidBins(
    id = id,
    orderId = orderId,
    driverId = driverId,
    vehicleId = vehicleId,
    confirmed = confirmed,
    actualQuantity = actualQuantity,
    timestamp = timestamp,
    shouldUpdate = shouldUpdate,
    saved = saved,
    rfidLifts = rfids.map { it.toEntity() }
)

/**
 * Builds the entity of these bins, attached to the box, with the given scans added to its rfids.
 */
fun RfidBins.withRfidLifts(box: Box<RfidLifts>, rfidLifts: List<RfidLift>): RfidLifts {
    val entity = RfidLifts(
        id = id,
        orderId = orderId,
        driverId = driverId,
        vehicleId = vehicleId,
        confirmed = confirmed,
        actualQuantity = actualQuantity,
        timestamp = timestamp,
        shouldUpdate = shouldUpdate,
        saved = saved
    )
    box.attach(entity)
    entity.rfids.addAll(rfidLifts)
    return entity
}

/**
 * Each scan carries the server id of its trail point when the server has given one (0 otherwise).
 */
fun RfidLifts.toRfidBinsUm(): RfidBinsUM = RfidBinsUM(
    id = id,
    orderId = orderId,
    actualQuantity = actualQuantity,
    timestamp = timestamp,
    rfids = rfids.map { scan ->
        RfidBinUM(
            locationServerId = scan.trailLocation.target?.serverId ?: 0L,
            timestamp = scan.timestamp,
            tag = scan.tag,
            inOrOut = scan.inOrOut,
            weight = scan.weight,
            orderId = scan.orderId
        )
    }
)
