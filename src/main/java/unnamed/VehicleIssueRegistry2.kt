package unnamed

/**
 * An issue that can be reported for a vehicle check, the domain form of the VehicleIssueRegistry
 * entity.
 */
data class VehicleIssueRegistry2(
    val id: Long,
    val name: String,
    val responsibility: Int,
    val checkId: Long
)
