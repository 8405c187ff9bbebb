/*
 * Maps the ObjectBox VehicleIssueRegistry entity to a VehicleIssueRegistry2 model, and builds that
 * entity from a VehicleIssueRegistryResponse, where null fields become 0 or an empty name.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.VehicleIssueRegistry
import com.torranix.data.model.responses.VehicleIssueRegistryResponse

fun VehicleIssueRegistry.toModel() = VehicleIssueRegistry2(
    id = id, name = name, responsibility = responsibility, checkId = checkId
)

fun VehicleIssueRegistryResponse.toEntity() =
    VehicleIssueRegistry(
        id = id ?: 0,
        name = name ?: "",
        responsibility = responsibility ?: 0,
        checkId = checkId ?: 0
    )
