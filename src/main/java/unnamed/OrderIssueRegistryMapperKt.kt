package unnamed

import com.torranix.data.database.objectbox.entities.OrderIssueRegistry
import com.torranix.data.model.responses.OrderIssueRegistryResponse

/**
 * A null requiresPhoto counts as false.
 */
fun OrderIssueRegistry.toEntity(): OrderIssueRegistryEntity = OrderIssueRegistryEntity(
    id = id,
    name = name,
    missed = missed,
    option = option,
    isContaminated = isContaminated,
    requiresPhoto = requiresPhoto ?: false
)

/**
 * Missing fields become 0, "" or false.
 */
internal fun OrderIssueRegistryResponse.toRegistry(): OrderIssueRegistry = OrderIssueRegistry(
    id = id ?: 0L,
    name = name ?: "",
    missed = missed ?: 0,
    option = option ?: 0,
    isContaminated = isContaminated ?: false,
    requiresPhoto = requiresPhoto ?: false
)
