/*
 * Converts between the stored SortOrder entity and SortOrderModel in both directions by copying
 * the model's seven fields by name, with no defaults or checks.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.SortOrder

fun SortOrder.toSortOrderModel(): SortOrderModel = SortOrderModel(
    id = id,
    vehicleId = vehicleId,
    driverId = driverId,
    shiftDate = shiftDate,
    timestamp = timestamp,
    sortedId = sortedId,
    afterId = afterId
)

fun SortOrderModel.toSortOrder(): SortOrder = SortOrder(
    id = id,
    vehicleId = vehicleId,
    driverId = driverId,
    shiftDate = shiftDate,
    timestamp = timestamp,
    sortedId = sortedId,
    afterId = afterId
)
