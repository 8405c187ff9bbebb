/*
 * Declares vehicle-issue storage: building a default issue, single-record writes, bulk deletes,
 * queries filtered by vehicle, check, status or issue id, and two suspending sync calls.
 * updateFromService takes a vehicle id and returns a Boolean, and updateToService returns a list
 * of Long ids.
 */
package unnamed

interface VehicleIssueDao {

    fun createDefault(
        issueId: Long,
        name: String,
        responsibility: Int,
        checkId: Long,
        checkName: String,
        vehicleId: Long,
        driverId: Long
    ): VehicleIssueEntity

    fun insertOrReplace(issue: VehicleIssueEntity)

    fun update(issue: VehicleIssueEntity)

    fun delete(issue: VehicleIssueEntity)

    fun deleteUpdated()

    fun deleteAll()

    suspend fun updateFromService(vehicleId: Long): Boolean

    suspend fun updateToService(): List<Long>

    fun getIssuesForVehicle(vehicleId: Long): List<VehicleIssueEntity>

    fun getIssuesForVehicleCheck(vehicleId: Long, checkId: Long): List<VehicleIssueEntity>

    fun getIssues(
        vehicleId: Long,
        statusIds: List<Int>,
        issueIds: List<Int>
    ): List<VehicleIssueEntity>

    fun getRaisedIssuesForVehicle(vehicleId: Long): List<VehicleIssueEntity>
}
