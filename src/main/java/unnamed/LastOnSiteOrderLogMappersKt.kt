package unnamed

import com.torranix.data.database.objectbox.entities.LastOnSiteOrderLog
import com.torranix.data.model.requests.LastOnSiteOrderLogRequest

// Entity to Domain
fun LastOnSiteOrderLog.toDomain(): NewOrderOnSite =
    NewOrderOnSite(
        id = id,
        orderId = orderId,
        shouldCancel = shouldCancel,
        driverId = driverId,
        vehicleId = vehicleId,
        shiftDate = shiftDate
    )

// Domain to Entity
fun NewOrderOnSite.toEntity(): LastOnSiteOrderLog =
    LastOnSiteOrderLog(
        id = id,
        orderId = orderId,
        shouldCancel = shouldCancel,
        driverId = driverId,
        vehicleId = vehicleId,
        shiftDate = shiftDate
    )

// Entity to Request
fun LastOnSiteOrderLog.toRequest(): LastOnSiteOrderLogRequest =
    LastOnSiteOrderLogRequest(
        id = id,
        orderId = orderId,
        shouldCancel = shouldCancel,
        driverId = driverId,
        vehicleId = vehicleId,
        shiftDate = shiftDate
    )
