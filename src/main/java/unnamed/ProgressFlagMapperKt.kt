/*
 * Converts between the stored flag registry record and its domain form. Only id and name are
 * copied, in both directions.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.ProgressFlagRegistry
import com.torranix.domain.entity.ProgressFlagRegistryEntity

fun ProgressFlagRegistry.toProgressFlagRegistryEntity(): ProgressFlagRegistryEntity =
    ProgressFlagRegistryEntity(id = id, name = name)

fun ProgressFlagRegistryEntity.toProgressFlagRegistry(): ProgressFlagRegistry =
    ProgressFlagRegistry(id = id, name = name)
