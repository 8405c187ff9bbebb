package unnamed

/**
 * A vehicle check from the check registry.
 */
data class VehicleCheckRegistry2(
    val id: Long,
    val name: String
)
