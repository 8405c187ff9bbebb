/*
 * Holds one reported issue for display and editing: fixed ids and names, plus mutable assignment,
 * text, timestamp, status and flag fields. reset returns the entered data to a starting state, and
 * the derived properties read only responsibility and status. equals, hashCode and toString cover
 * all fifteen constructor properties.
 */
package unnamed

class ReportIssueViewUI(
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
    var currentlyResolved: Boolean,
    val vehicleCheckName: String
) {

    /**
     * Leaves ids, names, responsibility, vehicleId, driverId and currentlyResolved untouched;
     * setting status to 401 makes isResolved false afterwards, since only 402 counts as resolved.
     */
    fun reset() {
        details = ""
        reportTimestamp = ""
        resolveTimestamp = ""
        status = 401
        shouldUpdate = false
        editEnabled = true
    }

    /**
     * True only when responsibility is exactly 0; any other value, negative included, gives false.
     */
    val isUnassigned: Boolean
        get() = responsibility == 0

    /**
     * Reads only status; the separate currentlyResolved flag is not consulted, so the two can
     * disagree.
     */
    val isResolved: Boolean
        get() = status == 402

    val isNotResolved: Boolean
        get() = !isResolved

    /**
     * Compares all fifteen properties, the mutable ones included, so two instances stop being
     * equal as soon as either one is edited.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportIssueViewUI) return false

        if (id != other.id) return false
        if (issueId != other.issueId) return false
        if (issueName != other.issueName) return false
        if (responsibility != other.responsibility) return false
        if (vehicleId != other.vehicleId) return false
        if (driverId != other.driverId) return false
        if (details != other.details) return false
        if (reportTimestamp != other.reportTimestamp) return false
        if (resolveTimestamp != other.resolveTimestamp) return false
        if (status != other.status) return false
        if (shouldUpdate != other.shouldUpdate) return false
        if (editEnabled != other.editEnabled) return false
        if (checkId != other.checkId) return false
        if (currentlyResolved != other.currentlyResolved) return false
        if (vehicleCheckName != other.vehicleCheckName) return false

        return true
    }

    /**
     * Built from the same fields as equals, with each Boolean adding 1 or 0; because it changes
     * whenever a var changes, an instance must not be edited while it is a key in a hash-based set
     * or map.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + issueId.hashCode()
        result = 31 * result + issueName.hashCode()
        result = 31 * result + responsibility
        result = 31 * result + vehicleId.hashCode()
        result = 31 * result + driverId.hashCode()
        result = 31 * result + details.hashCode()
        result = 31 * result + reportTimestamp.hashCode()
        result = 31 * result + resolveTimestamp.hashCode()
        result = 31 * result + status
        result = 31 * result + (if (shouldUpdate) 1 else 0)
        result = 31 * result + (if (editEnabled) 1 else 0)
        result = 31 * result + checkId.hashCode()
        result = 31 * result + (if (currentlyResolved) 1 else 0)
        result = 31 * result + vehicleCheckName.hashCode()
        return result
    }

    /**
     * String fields are wrapped in single quotes, while numbers and flags are not.
     */
    override fun toString(): String {
        return "ReportIssueViewUI(" +
                "id=$id, " +
                "issueId=$issueId, " +
                "issueName='$issueName', " +
                "responsibility=$responsibility, " +
                "vehicleId=$vehicleId, " +
                "driverId=$driverId, " +
                "details='$details', " +
                "reportTimestamp='$reportTimestamp', " +
                "resolveTimestamp='$resolveTimestamp', " +
                "status=$status, " +
                "shouldUpdate=$shouldUpdate, " +
                "editEnabled=$editEnabled, " +
                "checkId=$checkId, " +
                "currentlyResolved=$currentlyResolved, " +
                "vehicleCheckName='$vehicleCheckName')"
    }
}
