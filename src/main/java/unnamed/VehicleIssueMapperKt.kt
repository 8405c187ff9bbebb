/*
 * Converts vehicle issues between the stored VehicleIssue, the VehicleIssueEntity form the code
 * works with, a server response and the request sent back. toModel and fromModel copy the same
 * fifteen fields both ways. Their one change is that a null check name becomes "", so a stored
 * issue with no check name comes back from a round trip with "". fromResponse builds a new,
 * unsaved issue from the server's copy, and toRequest sends an issue with no check registry
 * attached.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.VehicleIssue
import com.torranix.data.model.requests.VehicleIssueRequest
import com.torranix.data.model.responses.VehicleIssueResponse

/**
 * A missing check name becomes "".
 */
fun VehicleIssue.toModel(): VehicleIssueEntity = VehicleIssueEntity(
    id = id,
    issueId = issueId,
    issueName = issueName,
    responsibility = responsibility,
    vehicleId = vehicleId,
    driverId = driverId,
    details = details,
    reportTimestamp = reportTimestamp,
    resolveTimestamp = resolveTimestamp,
    status = status,
    shouldUpdate = shouldUpdate,
    editEnabled = editEnabled,
    checkId = checkId,
    checkName = checkName ?: "",
    currentlyResolved = currentlyResolved
)

/**
 * Keeps the id, so an issue read with toModel, changed and converted back keeps the identity of
 * the stored issue rather than becoming a new one. checkName is passed on as it stands.
 */
fun VehicleIssueEntity.fromModel(): VehicleIssue = VehicleIssue(
    id = id,
    issueId = issueId,
    issueName = issueName,
    responsibility = responsibility,
    vehicleId = vehicleId,
    driverId = driverId,
    details = details,
    reportTimestamp = reportTimestamp,
    resolveTimestamp = resolveTimestamp,
    status = status,
    shouldUpdate = shouldUpdate,
    editEnabled = editEnabled,
    checkId = checkId,
    checkName = checkName,
    currentlyResolved = currentlyResolved
)

/**
 * A new local issue (id 0) holding the server's copy, with the given check name. Missing fields
 * become 0, "" or false.
 */
fun VehicleIssueResponse.fromResponse(checkName: String): VehicleIssue = VehicleIssue(
    id = 0L,
    issueId = issueId ?: 0L,
    issueName = issueName ?: "",
    responsibility = responsibility ?: 0,
    vehicleId = vehicleId ?: 0L,
    driverId = driverId ?: 0L,
    details = details ?: "",
    reportTimestamp = reportTimestamp ?: "",
    resolveTimestamp = resolveTimestamp ?: "",
    status = status ?: 0,
    shouldUpdate = shouldUpdate ?: false,
    editEnabled = editEnabled ?: false,
    checkId = checkId ?: 0L,
    checkName = checkName,
    currentlyResolved = currentlyResolved ?: false
)

/**
 * The check registry is not sent with the issue.
 */
fun VehicleIssue.toRequest(): VehicleIssueRequest = VehicleIssueRequest(
    id = id,
    issueId = issueId,
    issueName = issueName,
    responsibility = responsibility,
    vehicleId = vehicleId,
    driverId = driverId,
    details = details,
    reportTimestamp = reportTimestamp,
    resolveTimestamp = resolveTimestamp,
    status = status,
    shouldUpdate = shouldUpdate,
    editEnabled = editEnabled,
    checkId = checkId,
    checkName = checkName ?: "",
    currentlyResolved = currentlyResolved,
    vehicleCheckRegistry = null
)
