/*
 * Maps a vehicle's issue log between the stored entity, its domain form and the server's response.
 * A stored entity becomes the domain form field for field. A response becomes a fresh entity in
 * which every missing value has been replaced, so nothing null reaches the box.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.VehicleIssueLog
import com.torranix.data.model.responses.VehicleIssueLogResponse

/**
 * Copies all thirteen fields as stored, keeping the id the box assigned.
 */
fun VehicleIssueLog.toModel(): VehicleIssueLog2 = VehicleIssueLog2(
    id = id,
    checkName = checkName,
    vehicleId = vehicleId,
    regNumber = regNumber,
    driverId = driverId,
    driverName = driverName,
    issueId = issueId,
    issueName = issueName,
    details = details,
    status = status,
    reportTimestamp = reportTimestamp,
    resolveTimestamp = resolveTimestamp,
    responsibility = responsibility
)

/**
 * The server gives no id, so the box assigns one; missing fields become 0 or "".
 */
fun VehicleIssueLogResponse.toEntity(): VehicleIssueLog = VehicleIssueLog(
    id = 0L,
    checkName = checkName ?: "",
    vehicleId = vehicleId ?: 0L,
    regNumber = regNumber ?: "",
    driverId = driverId ?: 0L,
    driverName = driverName ?: "",
    issueId = issueId ?: 0L,
    issueName = issueName ?: "",
    details = details ?: "",
    status = status ?: 0,
    reportTimestamp = reportTimestamp ?: "",
    resolveTimestamp = resolveTimestamp ?: "",
    responsibility = responsibility ?: 0
)
