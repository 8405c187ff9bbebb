/*
 * Converts an illegal lift into its ObjectBox entity, and that entity into a request, passing the
 * same eight fields in order.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.IllegalLifts
import com.torranix.data.model.requests.IllegalLiftsRequest

fun IllegalLift.toIllegalLifts() = IllegalLifts(
    id,
    driverId,
    vehicleId,
    binRoundId,
    dateTime,
    time,
    weightString,
    shouldUpdate
)

fun IllegalLifts.toRequest() = IllegalLiftsRequest(
    id,
    driverId,
    vehicleId,
    binRoundId,
    dateTime,
    time,
    weightString,
    shouldUpdate
)
