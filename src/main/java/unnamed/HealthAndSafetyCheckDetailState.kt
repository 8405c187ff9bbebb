package unnamed

/**
 * The health and safety check shown in the detail, null when no check has the requested id.
 */
data class HealthAndSafetyCheckDetailState(val model: HealthAndSafetyCheckModel?)
