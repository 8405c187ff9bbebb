/*
 * Converts a stored ServiceRegistry into a ServiceRegistryEntity, copying id, name and
 * onlyQuantity.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.ServiceRegistry

fun ServiceRegistry.hasPositiveId(): Boolean = this.id > 0

fun ServiceRegistry.toDomainRegistry(): ServiceRegistryEntity = ServiceRegistryEntity(
    id = this.id,
    name = this.name,
    onlyQuantity = this.onlyQuantity,
    progressFlags = if (this.hasPositiveId()) {
        this.progressFlags.map { it.toProgressFlagRegistryEntity() }
    } else {
        // An id of zero or below gets no progress flags.
        emptyList()
    }
)
