/*
 * Keeps vehicle issues in an ObjectBox box and keeps them in step with the driver API. Reads query
 * the box by vehicle, status, responsibility or check and turn stored VehicleIssue rows into
 * VehicleIssueEntity models with toModel; writes turn models back with fromModel.
 * updateFromService pulls one vehicle's server list, merges it into local rows matched by issueId
 * and removes local rows the server no longer lists. updateToService pushes every row flagged
 * shouldUpdate and clears that flag for the ids the server returns. A pull leaves flagged rows
 * untouched, so pending local edits survive until they are pushed.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.VehicleIssue
import com.torranix.data.database.objectbox.entities.VehicleIssue_
import com.torranix.data.extensions.getResponse
import com.torranix.data.model.responses.VehicleIssueResponse
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.VehicleIssueDao
import unnamed.VehicleIssueEntity
import unnamed.fromModel
import unnamed.fromResponse
import unnamed.toModel
import unnamed.toRequest

class VehicleIssueRepository(private val box: Box<VehicleIssue>,
                             private val service: DriverApiService,
                             private val vehicleCheckRegistryRepository: VehicleCheckRegistryRepository) :
    VehicleIssueDao {

    private fun VehicleIssueResponse.getCheckNameForIssue() : String {
        // A null checkId returns "" straight from the function through the Elvis operator, and a
        // failed lookup also yields "", so the result is never null.
        val check = vehicleCheckRegistryRepository.getCheckByIdOrFirstOne(checkId?.toLong() ?: return "")
        return check?.name ?: ""
    }

    private fun getIssuesForVehicleNonEntity(vehicleId: Long): List<VehicleIssue> {
        return box.query().equal(VehicleIssue_.vehicleId, vehicleId).build().find()
    }

    private fun getIssuesToUpdate(): List<VehicleIssue> {
        return box.query().equal(VehicleIssue_.shouldUpdate, true).build().find()
    }

    private fun VehicleIssue.updateWithIssueFromWeb(issue: VehicleIssue) {
        checkName = issue.checkName
        status = issue.status
        details = issue.details
        resolveTimestamp = if (issue.resolveTimestamp.isEmpty()) "" else issue.resolveTimestamp
        // Editing stays enabled only when the incoming status is exactly 403; every other status
        // turns it off.
        editEnabled = issue.status == 403
    }

    override fun createDefault(
        issueId: Long,
        name: String,
        responsibility: Int,
        checkId: Long,
        checkName: String,
        vehicleId: Long,
        driverId: Long
    ): VehicleIssueEntity {
        return VehicleIssue().apply {
            // An id of 0 lets ObjectBox assign a new id on put, and keeping that return value
            // gives the returned model its real box id.
            this.id = 0
            this.issueId = issueId
            this.issueName = name
            this.responsibility = responsibility
            this.vehicleId = vehicleId
            this.driverId = driverId
            this.details = ""
            this.reportTimestamp = ""
            this.resolveTimestamp = ""
            this.status = 401
            this.shouldUpdate = false
            this.editEnabled = true
            this.checkId = checkId
            this.checkName = checkName
            this.currentlyResolved = false
            box.put(this)
            this.id=box.put(this)
        }.toModel()
    }

    /**
     * Removes every row not waiting to be pushed, so only rows with shouldUpdate set are left.
     */
    override fun deleteUpdated() {
        box.query().equal(VehicleIssue_.shouldUpdate, false).build().find().also { issues ->
            box.remove(issues)
        }
    }

    override fun getIssues(
        vehicleId: Long,
        issuesCodes: List<Int>,
        responsibilities: List<Int>
    ): List<VehicleIssueEntity> {
        // A row must match the vehicle and also be in both lists, so a status of 401 with
        // responsibility 2 is returned only if issuesCodes holds 401 and responsibilities holds 2.
        return box.query()
            .equal(VehicleIssue_.vehicleId, vehicleId)
            .`in`(VehicleIssue_.status, issuesCodes.toIntArray())
            .`in`(VehicleIssue_.responsibility, responsibilities.toIntArray())
            .build().find().map { it.toModel() }
    }

    fun getIssuesForStatus(
        vehicleId: Long,
        issuesCodes: List<Int>
    ): List<VehicleIssueEntity> {
        return box.query()
            .equal(VehicleIssue_.vehicleId, vehicleId)
            .`in`(VehicleIssue_.status, issuesCodes.toIntArray())
            .build().find().map { it.toModel() }
    }

    override fun getIssuesForVehicle(vehicleId: Long): List<VehicleIssueEntity> {
        // The models found here have an empty checkName filled from the check registry and written
        // back. Because the same objects are changed, the returned list carries the filled names.
        return box.query().equal(VehicleIssue_.vehicleId, vehicleId).build().find().map { it.toModel() }.also { issues ->
            issues.filter { it.checkName.isEmpty() }
                .forEach { issue ->
                    issue.checkName =
                        vehicleCheckRegistryRepository.getCheckByIdOrFirstOne(issue.checkId)?.name ?: ""
                    insertOrReplace(issue)
                }
        }
    }

    override fun getIssuesForVehicleCheck(
        vehicleId: Long,
        checkId: Long
    ): List<VehicleIssueEntity> {
        return box.query()
            .equal(VehicleIssue_.vehicleId, vehicleId)
            .equal(VehicleIssue_.checkId, checkId)
            .build().find().map { it.toModel() }
    }


    override fun getRaisedIssuesForVehicle(vehicleId: Long): List<VehicleIssueEntity> {
        // Goes through getIssuesForVehicle, so the checkName backfill runs here too.
        return getIssuesForVehicle(vehicleId).filter { issue -> issue.hasIssue || issue.isRepaired }
    }

    fun update(issues: List<VehicleIssueEntity>) = box.put(issues.map { it.fromModel() })

    /**
     * Returns false only when getResponse gives null. An empty server list still returns true, but
     * because nothing matches, it removes every local row for that vehicle.
     */
    override suspend fun updateFromService(vehicleId: Long): Boolean {
        getResponse { service.getVehicleIssues(vehicleId) }?.let { apiVehicleIssuesList ->
            apiVehicleIssuesList.map {
                it.fromResponse(it.getCheckNameForIssue())
            }.also { newIssues ->
                getIssuesForVehicleNonEntity(vehicleId).also { currentIssues ->
                    newIssues.forEach { newIssue ->
                        var hasMatched = false
                        // Issues are matched by issueId, not by box id, comparing each new issue
                        // with each current one.
                        currentIssues.forEach { currentIssue ->
                            if(currentIssue.issueId==newIssue.issueId){
                                // A row with pending local changes keeps its values but still
                                // counts as matched, so the server copy is not inserted beside it.
                                if (!currentIssue.shouldUpdate) {
                                    currentIssue.updateWithIssueFromWeb(newIssue)
                                    box.put(currentIssue)
                                }
                                hasMatched=true
                            }
                        }
                        if (!hasMatched) {
                            box.put(newIssue)
                        }
                    }
                    // This second pass checks each local row against the raw response. A row whose
                    // issueId the server did not send is deleted, even if it has unsent changes.
                    val issuesToRemove = mutableListOf<VehicleIssue>()
                    currentIssues.forEach { currentIssue ->
                        var hasMatched = false
                        apiVehicleIssuesList.forEach { responseIssue ->
                            if(currentIssue.issueId == responseIssue.issueId){
                                hasMatched = true
                            }
                        }
                        if (!hasMatched) issuesToRemove.add(currentIssue)
                    }
                    if (issuesToRemove.isNotEmpty()) {
                        box.remove(issuesToRemove)
                    }
                }
            }
        } ?: return false
           return true
    }

    override suspend fun updateToService(): List<Long> {
        getIssuesToUpdate().also { issues ->
            if (issues.isEmpty()) return emptyList()
            // If getResponse gives null, the code falls through to the empty list at the end of
            // the block.
            getResponse { service.postVehicleIssues(issues.map { it.toRequest() }) }?.also { updatedIssuesIds ->
                if (updatedIssuesIds.isEmpty()) return emptyList()
                // The returned values are used as box ids, not issueIds, because getIssuesForIds
                // reads them with box.get.
                getIssuesForIds(updatedIssuesIds).also { updateIssues ->
                    val vehicleIdsForUpdates = mutableListOf<Long>()
                    updateIssues.forEach { vehicleIssue: VehicleIssue ->
                        vehicleIssue.shouldUpdate = false
                        // Once sent, a rejected issue (402, 404 or 405) can no longer be edited.
                        if (vehicleIssue.toModel().hasIssue) {
                            vehicleIssue.editEnabled = false
                        }
                        // Gathers each distinct vehicleId in first-seen order, so updated issues
                        // on vehicles 7, 7 and 9 give [7, 9].
                        if (!vehicleIdsForUpdates.contains(vehicleIssue.vehicleId)) {
                            vehicleIdsForUpdates.add(vehicleIssue.vehicleId)
                        }
                    }
                    // All changed rows are saved in one put before the vehicle ids are returned.
                    box.put(updateIssues)
                    return vehicleIdsForUpdates
                }
            }
            return emptyList()
        }
    }

    override fun update(issue: VehicleIssueEntity) {
        box.put(issue.fromModel())
    }

    private fun getIssuesForIds(ids: List<Long>): List<VehicleIssue> {
        // Looks rows up by their ObjectBox id, not by issueId.
        return box.get(ids)
    }

    override fun delete(issue: VehicleIssueEntity) {
        // Removes by the model's box id, so a model that was never stored (id 0) matches no row.
        box.remove(issue.id)
    }

    override fun deleteAll() = box.removeAll()

    override fun insertOrReplace(issue: VehicleIssueEntity) {
        box.put(issue.fromModel())
    }


}
