package unnamed

import com.torranix.domain.entity.HealthAndSafetyRegistryEntity

/**
 * The health and safety check of an order: the registry's questions, one answer row each.
 */
class HealthAndSafetyCheckViewState() : SettingsState() {
    var checks: List<HealthAndSafetyRegistryEntity> = emptyList()

    constructor(previousState: HealthAndSafetyCheckViewState) : this() {
        this.checks = previousState.checks
    }

    override fun copyState(): HealthAndSafetyCheckViewState = HealthAndSafetyCheckViewState(this)

    override fun toString(): String = "HealthAndSafetyCheckViewState(checks=$checks)"
}
