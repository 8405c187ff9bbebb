/*
 * Holds one reported vehicle issue with its status code, timestamps and edit flags, and orders
 * issues by issueId.
 */
package unnamed

data class VehicleIssueEntity(
    val id: Long,
    val issueId: Long,
    val issueName: String,
    var responsibility: Int,
    var vehicleId: Long,
    var driverId: Long,
    var details: String,
    var reportTimestamp: String,
    var resolveTimestamp: String,
    var status: Int,
    var shouldUpdate: Boolean,
    var editEnabled: Boolean,
    val checkId: Long,
    var checkName: String,
    var currentlyResolved: Boolean
) : Comparable<VehicleIssueEntity> {
    
    val isRaised get() = status == 402

    val isRepaired get() = status == 403
    
    /**
     * True for 403, 404 or 405. It shares 404 and 405 with hasIssue, so only 403 versus 402
     * tells the two apart.
     */
    val isResolved get() = isRepaired || isMonitored || isVOR
    
    val isMonitored get() = status == 404
    
    val isVOR get() = status == 405
    
    /**
     * True for 402, 404 or 405. A status outside 402 to 405, such as 401, makes every status flag
     * here false.
     */
    val hasIssue get() = isRaised || isMonitored || isVOR
    
    /**
     * Ordering uses only issueId, while data-class equality uses every field. Two unequal entities
     * can therefore compare as 0, and a sorted set would keep only one of them.
     */
    override fun compareTo(other: VehicleIssueEntity): Int {
        return issueId.compareTo(other.issueId)
    }
    
    /**
     * checkName is left out of this string.
     */
    override fun toString(): String {
        return "VehicleIssueEntity(id=$id, issueId=$issueId, issueName='$issueName', responsibility=$responsibility, vehicleId=$vehicleId, driverId=$driverId, details='$details', reportTimestamp='$reportTimestamp', resolveTimestamp='$resolveTimestamp', status=$status, shouldUpdate=$shouldUpdate, editEnabled=$editEnabled, checkId=$checkId, currentlyResolved=$currentlyResolved)"
    }
    
    companion object
}
