package unnamed

/**
 * The health and safety review list: its title and the checks stored on the device.
 */
class ChecksState(
    val title: String,
    val checks: List<HealthAndSafetyCheckModel>
) {
    override fun toString(): String = "ChecksState(title='$title', checks=$checks)"
}
