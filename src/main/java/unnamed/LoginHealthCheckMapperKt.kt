/*
 * Converts login health-check records between the domain entity and the ObjectBox entity, copying
 * the same five fields in both directions.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.LoginHealthCheckRegistry
import com.torranix.domain.entity.LoginHealthCheckRegistryEntity

/**
 * Keeps the id, so toEntity on the result gives back the same five field values.
 */
fun LoginHealthCheckRegistryEntity.toObjectBox(): LoginHealthCheckRegistry =
    LoginHealthCheckRegistry(
        id = id,
        description = description,
        iconUrl = iconUrl,
        correctAnswer = correctAnswer,
        iconPlaceholder = iconPlaceholder
    )

fun LoginHealthCheckRegistry.toEntity(): LoginHealthCheckRegistryEntity =
    LoginHealthCheckRegistryEntity(
        id = id,
        description = description,
        iconUrl = iconUrl,
        correctAnswer = correctAnswer,
        iconPlaceholder = iconPlaceholder
    )
