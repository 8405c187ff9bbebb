/*
 * Converts health and safety questions both ways between the stored HealthAndSafetyRegistry row
 * and the domain entity, copying only id and question.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.HealthAndSafetyRegistry
import com.torranix.domain.entity.HealthAndSafetyRegistryEntity

fun HealthAndSafetyRegistry.toEntity(): HealthAndSafetyRegistryEntity =
    HealthAndSafetyRegistryEntity(id = id, question = question)

fun HealthAndSafetyRegistryEntity.toRegistry(): HealthAndSafetyRegistry =
    HealthAndSafetyRegistry(id = id, question = question)
