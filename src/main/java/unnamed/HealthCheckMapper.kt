package unnamed

import com.torranix.domain.entity.LoginHealthCheckRegistryEntity

/**
 * Turns a stored login health check question into the item the check pages show; no answer is
 * given yet.
 */
object HealthCheckMapper {
    fun map(entity: LoginHealthCheckRegistryEntity): HealthCheckItem = HealthCheckItem(
        id = entity.id,
        nameText = entity.description,
        image = entity.iconUrl,
        placeholder = entity.iconPlaceholder,
        correctAnswer = entity.correctAnswer
    )
}
