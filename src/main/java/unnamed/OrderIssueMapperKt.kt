/*
 * Converts order issues between the database entity, the domain model and server request bodies,
 * and turns a delete log into its request. toModel and toEntity copy the same thirteen fields each
 * way, so a field added on one side must be added on both to survive a read and save.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.OrderIssue
import com.torranix.data.database.objectbox.entities.OrderIssueDeleteLog
import com.torranix.data.model.requests.OrderIssueDeleteLogRequest
import com.torranix.data.model.requests.OrderIssueRequest

/**
 * A null requiresPhoto counts as false and a null issueName as "".
 */
fun OrderIssue.toModel(): OrderIssueEntity = OrderIssueEntity(
    id = id,
    description = description,
    shouldUpdate = shouldUpdate,
    orderId = orderId,
    timestamp = timestamp,
    shiftDate = shiftDate,
    checked = checked,
    orderIssueRegistryId = orderIssueRegistryId,
    missed = missed,
    option = option,
    isContaminated = isContaminated,
    requiresPhoto = requiresPhoto ?: false,
    issueName = issueName ?: ""
)

/**
 * After toModel, a null requiresPhoto or issueName is already false or "", so saving the model
 * back stores those values rather than null.
 */
fun OrderIssueEntity.toEntity(): OrderIssue = OrderIssue(
    id = id,
    description = description,
    shouldUpdate = shouldUpdate,
    orderId = orderId,
    timestamp = timestamp,
    shiftDate = shiftDate,
    checked = checked,
    orderIssueRegistryId = orderIssueRegistryId,
    missed = missed,
    option = option,
    isContaminated = isContaminated,
    requiresPhoto = requiresPhoto,
    issueName = issueName
)

/**
 * Sends only eight fields; missed, option, isContaminated, requiresPhoto and issueName are not
 * sent from here.
 */
fun OrderIssue.toRequest(): OrderIssueRequest = OrderIssueRequest(
    id = id,
    description = description,
    shouldUpdate = shouldUpdate,
    orderId = orderId,
    timestamp = timestamp,
    shiftDate = shiftDate,
    checked = checked,
    orderIssueRegistryId = orderIssueRegistryId
)

fun OrderIssueDeleteLog.toRequest(): OrderIssueDeleteLogRequest =
    OrderIssueDeleteLogRequest(id = id, orderId = orderId)
