package unnamed

/**
 * An issue the server has recorded for a vehicle, the domain form of the VehicleIssueLog entity.
 */
data class VehicleIssueLog2(
    val id: Long,
    val checkName: String,
    val vehicleId: Long,
    val regNumber: String,
    val driverId: Long,
    val driverName: String,
    val issueId: Long,
    val issueName: String,
    val details: String,
    val status: Int,
    val reportTimestamp: String,
    val resolveTimestamp: String,
    val responsibility: Int
) : Comparable<VehicleIssueLog2> {
    /** Oldest report first (ISO timestamps compare as text). */
    override fun compareTo(other: VehicleIssueLog2): Int = reportTimestamp.compareTo(other.reportTimestamp)
}
