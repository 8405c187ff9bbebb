/*
 * Coordinates a driver's daily vehicle checks by reading and writing check, issue,
 * progress-status, indicator, log and vehicle records through the injected DAOs and stores, mostly
 * one record at a time in a read-modify-write pattern. Shift date and driver id come from the user
 * session, and missing checks or issues are filled from the registries using the current user's
 * driver id. syncChecksWithIssues, syncIssuesAndStatus and clearCurrentlyResolved carry issue
 * state over to checks and to the per-vehicle traffic light that isNotBlocked reads. The suspend
 * methods move their lookups onto the provider's dispatcher; the rest run on the caller's thread.
 */
package com.torranix.domain.usecases

import com.torranix.data.database.objectbox.repositories.UserRepository
import com.torranix.domain.model.local.CheckType
import com.torranix.domain.model.local.IssuesByCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import unnamed.AnalyticsTracker
import unnamed.CoroutineDispatcherProvider
import unnamed.DailyReport2
import unnamed.DailyReportDao
import unnamed.EquipmentChecker
import unnamed.UserSessionProvider
import unnamed.Vehicle2
import unnamed.VehicleCheckCompletedDao
import unnamed.VehicleCheckEntity
import unnamed.VehicleCheckRegistryDao
import unnamed.VehicleDailyProgressDao
import unnamed.VehicleDailyProgressStatus2
import unnamed.VehicleDao
import unnamed.VehicleIndicator2
import unnamed.VehicleIssueDao
import unnamed.VehicleIssueEntity
import unnamed.VehicleIssueLog2
import unnamed.VehicleIssueLogDao
import unnamed.VehicleIssueRegistryDao
import unnamed.VehicleStore
import unnamed.getNowIsoString

class VehicleUseCase(
    private val userSessionProvider: UserSessionProvider,
    private val vehicleProvider: VehicleDao,
    private val vehicleCheckCompletedProvider: VehicleCheckCompletedDao,
    private val vehicleIssueProvider: VehicleIssueDao,
    private val userProvider: UserRepository,
    private val wlAnalytics: AnalyticsTracker,
    private val vehicleIssueRegistryProvider: VehicleIssueRegistryDao,
    private val vehicleCheckRegistryProvider: VehicleCheckRegistryDao,
    private val vehicleIndicatorProvider: EquipmentChecker,
    private val dailyReportProvider: DailyReportDao,
    private val vehicleIssueLogsProvider: VehicleIssueLogDao,
    private val vehicleDailyProgressStatusProvider: VehicleDailyProgressDao,
    private val vehicleTrackRepository: VehicleStore,
    private val appDispatchers: CoroutineDispatcherProvider
) {

    /**
     * Sent to getIssues in every call of getPendingIssuesGroupedByCheck, next to the caller's
     * single responsibility.
     */
    private val responsibilities = listOf(402, 404, 405)

    fun getVehicles(): List<Vehicle2> {
        // The shift date from the current session limits the query to that day's vehicles.
        val shiftDate = userSessionProvider.getUserSession().shiftDate
        val vehicles = vehicleProvider.getVehicles(shiftDate)
        vehicles.toMutableList().sort()
        return vehicles
    }

    /**
     * The shift date is read once when this is called, so the returned flow keeps that day's
     * filter even if the session changes later; a null dispatcher makes the call throw.
     */
    suspend fun observeVehicles(): Flow<List<Vehicle2>> {
        return withContext(appDispatchers.dispatcher!!) {
            val shiftDate = userSessionProvider.getUserSession().shiftDate
            return@withContext vehicleProvider.observeVehicles(shiftDate)
        }
    }

    suspend fun observeVehiclesProgressStatuses(): Flow<List<VehicleDailyProgressStatus2>> {
        return withContext(appDispatchers.dispatcher!!) {
            val shiftDate = userSessionProvider.getUserSession().shiftDate
            // The session is read twice; both values are needed to select this driver's statuses
            // for the shift.
            val driverId = userSessionProvider.getUserSession().driverId
            return@withContext vehicleDailyProgressStatusProvider.observeVehicleStatuses(driverId, shiftDate)
        }
    }

    /**
     * Stamps the current ISO time with the new state and writes only this one check.
     */
    fun setCheckStatus(check: VehicleCheckEntity, status: Boolean) {
        check.checked = status
        check.date = getNowIsoString()
        vehicleCheckCompletedProvider.update(check)
    }

    fun getProgressStatus(vehicleId: Long): VehicleDailyProgressStatus2 {
        return vehicleDailyProgressStatusProvider.getVehicleDailyProgressStatus(vehicleId)
    }

    fun setReportStatus(vehicleId: Long, value: Boolean) {
        val status = getProgressStatus(vehicleId)
        status.reported = value
        // Unlike setProgressStatus, this write leaves shouldUpdate as it was.
        vehicleDailyProgressStatusProvider.update(status)
    }

    /**
     * Also sets shouldUpdate, so the changed traffic light is marked for the next sync.
     */
    fun setProgressStatus(vehicleId: Long, progressStatus: Int) {
        val status = getProgressStatus(vehicleId)
        status.trafficLight = progressStatus
        status.shouldUpdate = true
        vehicleDailyProgressStatusProvider.update(status)
    }

    suspend fun getPendingIssuesGroupedByCheck(
        vehicleId: Long,
        responsibility: Int
    ): List<IssuesByCheck> {
        // Groups the vehicle's issues under their checks, in the order the checks come back;
        // checks with no matching issue are left out, e.g. issues on checks 7 and 9 with checks
        // [7, 8, 9] give two groups, 7 then 9.
        return withContext(appDispatchers.dispatcher!!) {
            val responsibilityList = listOf(responsibility)
            val issues = vehicleIssueProvider.getIssues(
                vehicleId,
                responsibilities,
                responsibilityList
            )
            val checks = vehicleCheckCompletedProvider.getChecksForVehicle(vehicleId, "")
            val issuesByCheck = mutableListOf<IssuesByCheck>()
            for (check in checks) {
                val checkIssues = issues.filter { it.checkId == check.vehicleCheckId }
                if (checkIssues.isNotEmpty())
                    issuesByCheck.add(IssuesByCheck(check, checkIssues.toMutableList()))
            }
            return@withContext issuesByCheck
        }
    }

    fun getIssuesForVehicle(vehicleId: Long) : List<VehicleIssueEntity> {
        return vehicleIssueProvider.getIssuesForVehicle(vehicleId)
    }

    fun getRaisedIssuesForVehicle(vehicle: Vehicle2) : List<VehicleIssueEntity> {
        return vehicleIssueProvider.getRaisedIssuesForVehicle(vehicle.vehicleId)
    }

    /**
     * Returns the stored issues for this check plus a default for each registry issue not yet
     * present, sorted by addMissingIssues.
     */
    fun getIssuesForVehicleCheck(vehicle: Vehicle2, check: VehicleCheckEntity) : MutableList<VehicleIssueEntity> {
        val issues = vehicleIssueProvider.getIssuesForVehicleCheck(
            vehicle.vehicleId,
            check.vehicleCheckId
        ).toMutableList()
        addMissingIssues(vehicle, issues, check)
        return issues
    }

    /**
     * A check counts as resolved when it is checked, or when it is unchecked but some issue for it
     * has hasIssue set. Example: A checked, B unchecked with a flagged issue, C unchecked without
     * one gives 2 of 3, so false; an empty list gives 0 == 0, so true.
     */
    fun allChecksResolved(
        checks: List<VehicleCheckEntity>,
        issues: List<VehicleIssueEntity>
    ): Boolean {
        var resolvedChecks = 0
        for (check in checks) {
            if (check.checked) {
                resolvedChecks++
            } else {
                val isCheckRejectedWithIssues = issues.any {
                    it.checkId == check.vehicleCheckId && it.hasIssue
                }
                if (isCheckRejectedWithIssues) {
                    resolvedChecks++
                }
            }
        }
        return resolvedChecks == checks.size
    }

    /**
     * Only checks without shouldUpdate get the flag and a new time; already flagged ones keep
     * their earlier date, yet the whole list is written in one batch.
     */
    fun markChecksAsPassed(checks: List<VehicleCheckEntity>) {
        val passedChecks = checks.filter { !it.shouldUpdate }
        for (check in passedChecks) {
            check.shouldUpdate = true
            check.date = getNowIsoString()
        }
        vehicleCheckCompletedProvider.update(checks)
    }

    /**
     * The first issue seen for a check id loads that check: hasIssue marks it unchecked, otherwise
     * currentlyResolved marks it checked, otherwise it is left as loaded. Later issues for the
     * same id can only mark it unchecked, so one flagged issue outweighs any resolved one.
     */
    fun syncChecksWithIssues(issues: List<VehicleIssueEntity>) {
        val checksByCheckId = hashMapOf<Long, VehicleCheckEntity>()
        for (issue in issues) {
            if (checksByCheckId.containsKey(issue.checkId)) {
                val check = checksByCheckId[issue.checkId]
                if (check != null && issue.hasIssue) {
                    check.checked = false
                    check.shouldUpdate = false
                    check.date = getNowIsoString()
                }
                continue
            }
            // A check not found here is not cached, so each later issue with the same id queries
            // again.
            val check = vehicleCheckCompletedProvider.selectByVehicleCheckId(issue.checkId)
            if (check != null) {
                if (issue.hasIssue) {
                    check.checked = false
                    check.shouldUpdate = false
                    check.date = getNowIsoString()
                } else if (issue.currentlyResolved) {
                    check.checked = true
                    check.shouldUpdate = true
                    check.date = getNowIsoString()
                }
                checksByCheckId[issue.checkId] = check
            }
        }
        // Each loaded check is written once, in one batch, after all issues are seen.
        vehicleCheckCompletedProvider.update(checksByCheckId.map { it.value })
    }

    /**
     * Edit permission is reset to match isRepaired. Each issue is written on its own.
     */
    fun clearCurrentlyResolved(issues: List<VehicleIssueEntity>) {
        // Issues without currentlyResolved are left alone and not written.
        val currentlyResolvedIssues = issues.filter { it.currentlyResolved }
        for (issue in currentlyResolvedIssues) {
            issue.currentlyResolved = false
            issue.shouldUpdate = true
            issue.editEnabled = issue.isRepaired
            vehicleIssueProvider.update(issue)
        }
    }

    /**
     * IN sets both the evening illegal-checks flag and the morning buffer; every other type sets
     * only the morning buffer.
     */
    fun setCheckCleared(vehicleId: Long, checkType: CheckType, connectionType: String) {
        if (checkType == CheckType.IN) {
            vehicleIndicatorProvider.setEveningIllegalVehicleChecks(
                vehicleId,
                connectionType,
                true
            )
        }
        vehicleIndicatorProvider.setMorningBufferCleared(vehicleId, connectionType, true)
    }

    fun getIndicatorsForVehicle(vehicleId: Long): List<VehicleIndicator2> {
        return vehicleIndicatorProvider.getIndicatorsForVehicle(vehicleId)
    }

    fun getUiIndicators(vehicleId: Long): List<VehicleIndicator2> {
        return vehicleIndicatorProvider.getIndicatorsForVehicleForUI(vehicleId)
    }

    /**
     * Saves only when the list holds exactly one vehicle; an empty or longer list saves nothing.
     */
    fun saveSingleVehicle(vehicles: List<Vehicle2>) {
        if (vehicles.size == 1) {
            saveVehicle(vehicles.first())
        }
    }

    fun saveVehicle(vehicle: Vehicle2) {
        // Goes to vehicleTrackRepository, not to vehicleProvider, which the update methods use.
        vehicleTrackRepository.insertOrReplace(vehicle)
    }

    fun insertDailyReport(dailyReport: DailyReport2) {
        dailyReportProvider.insert(dailyReport)
    }

    /**
     * Sets bufferCleared without setting shouldUpdate; setCheckInFlag does the same for
     * illegalsChecked.
     */
    fun setCheckOutFlag(vehicleId: Long, value: Boolean) {
        val status = getProgressStatus(vehicleId)
        status.bufferCleared = value
        vehicleDailyProgressStatusProvider.update(status)
    }

    fun setCheckInFlag(vehicleId: Long, value: Boolean) {
        val status = getProgressStatus(vehicleId)
        status.illegalsChecked = value
        vehicleDailyProgressStatusProvider.update(status)
    }

    /**
     * Types other than IN and OUT change no flag, but the status is still written back.
     */
    fun markCheckDone(vehicleId: Long, checkType: CheckType) {
        val status = getProgressStatus(vehicleId)
        when (checkType) {
            CheckType.IN -> status.checkedIn = true
            CheckType.OUT -> status.checkedOut = true
            else -> Unit
        }
        vehicleDailyProgressStatusProvider.update(status)
    }

    fun findVehicle(vehicleId: Long): Vehicle2? {
        return vehicleProvider.select(vehicleId)
    }

    /**
     * Runs the same query as findVehicle.
     */
    fun findVehicleEntity(vehicleId: Long): Vehicle2? {
        return vehicleProvider.select(vehicleId)
    }

    fun getCheck(vehicleId: Long): VehicleCheckEntity? {
        return vehicleCheckCompletedProvider.select(vehicleId)
    }

    fun isNotBlocked(vehicleId: Long): Boolean {
        // 103 is the light syncIssuesAndStatus writes when any raised or VOR issue is read back.
        return getProgressStatus(vehicleId).trafficLight != 103
    }

    fun areAllVehiclesCompleted(vehicles: List<Vehicle2>): Boolean {
        // True for an empty list, since 0 equals 0.
        return countCompletedVehicles(vehicles) == vehicles.size
    }

    fun syncIssuesAndStatus(
        dbIssues: List<VehicleIssueEntity>,
        vehicle: Vehicle2,
        check: VehicleCheckEntity? = null
    ) {
        // Drops stored issues that are editable, have a positive id and are neither raised nor
        // resolved.
        val editableDBIssues = dbIssues.filter {
            it.editEnabled &&
                    it.id > 0 &&
                    !it.isRaised &&
                    !it.isResolved
        }
        for (issue in editableDBIssues) {
            vehicleIssueProvider.delete(issue)
        }

        // Editable raised issues are written back once per issueId, keeping the first of each.
        val conflictingIssues = dbIssues
            .filter { it.isRaised && it.editEnabled }
            .distinctBy { it.issueId }
        for (issue in conflictingIssues) {
            vehicleIssueProvider.insertOrReplace(issue)
        }
        // Read back after the deletes and writes above, so the traffic light reflects them.
        val clientIssues = vehicleIssueProvider.getIssuesForVehicle(vehicle.vehicleId)
        val rejectedIssues = clientIssues
            .filter { it.isRaised || it.isVOR }
        val checkPassedIssues = clientIssues
            .filter { it.isMonitored }
        val status = getProgressStatus(vehicle.vehicleId)
        // The light starts at 101, becomes 103 when any issue read back is raised or VOR, else 102
        // when any is monitored.
        status.trafficLight = 101
        if (rejectedIssues.isNotEmpty()) {
            status.trafficLight = 103
        } else if (checkPassedIssues.isNotEmpty()) {
            status.trafficLight = 102
        }
        status.shouldUpdate = true
        vehicleDailyProgressStatusProvider.update(status)
        if (check != null) {
            // The check counts as done only when no editable raised issue was found in dbIssues.
            check.checked = conflictingIssues.isEmpty()
            vehicleCheckCompletedProvider.update(check)
        }
    }

    /**
     * Stricter than allChecksResolved: every check must be checked and no issue may have hasIssue;
     * two empty lists give true.
     */
    fun areChecksComplete(
        checks: List<VehicleCheckEntity>,
        clientIssues: List<VehicleIssueEntity>
    ): Boolean {
        return checks.all { it.checked } &&
                clientIssues.none { it.hasIssue }
    }

    fun getChecksForVehicle(vehicleId: Long, type: String): MutableList<VehicleCheckEntity> {
        val checks = vehicleCheckCompletedProvider
            .getChecksForVehicle(vehicleId, type).toMutableList()
        // The type is passed on as the type for any default checks created.
        addMissingChecks(checks, vehicleId, type)
        return checks
    }

    fun addMissingChecks(
        checks: MutableList<VehicleCheckEntity>,
        vehicleId: Long,
        checkTypeNotIncluded: String
    ) {
        val registry = vehicleCheckRegistryProvider.selectAll()
        // Skips the registry scan when the list already has at least as many entries as the
        // registry.
        if (checks.size < registry.size) {
            val user = userProvider.getUser()
            // Throws IllegalStateException when no user is stored, since defaults need the driver
            // id.
            check(user != null) { "user not exists" }
            for (checkRegistry in registry) {
                // Check if the check already exists
                val checkExists =
                    checks.any { check -> check.vehicleCheckId == checkRegistry.id }
                if (!checkExists) {
                    val check = vehicleCheckCompletedProvider.createDefaultCheck(
                        checkRegistry.id,
                        user.driverId,
                        vehicleId,
                        checkRegistry.name,
                        checkTypeNotIncluded
                    )
                    // Defaults are appended in registry order; unlike addMissingIssues, the list
                    // is not sorted here.
                    checks.add(check)
                }
            }
        }
    }

    fun addMissingIssues(vehicle: Vehicle2, issues: MutableList<VehicleIssueEntity>, check: VehicleCheckEntity) {
        // Registry entries are looked up by the check's vehicleCheckId and matched to issues by
        // issueId.
        val issuesRegistry = vehicleIssueRegistryProvider.getRegistriesForCheck(check.vehicleCheckId)
        if (issues.size < issuesRegistry.size) {
            val user = userProvider.getUser()
            // Throws IllegalStateException when no user is stored.
            checkNotNull(user) { "no user found" }
            for (issueRegistry in issuesRegistry) {
                val exists =
                    issues.any { issue -> issue.issueId == issueRegistry.id }
                if (!exists) {
                    val issue = vehicleIssueProvider.createDefault(
                        issueRegistry.id,
                        issueRegistry.name,
                        issueRegistry.responsibility,
                        issueRegistry.checkId,
                        check.name,
                        vehicle.vehicleId,
                        user.driverId
                    )
                    issues.add(issue)
                }
            }
        }
        // Sorted by the issues' natural order even when nothing was added.
        issues.sort()
    }

    fun countCompletedVehicles(vehicles: List<Vehicle2>): Int {
        return vehicles
            .count {
                // One status lookup per vehicle; a vehicle counts only when both checkedIn and
                // checkedOut are set.
                getProgressStatus(it.vehicleId).let { status -> status.checkedOut && status.checkedIn }
            }
    }

    /**
     * Stores the timestamp in endMileage, lat in fuel and long in adBlue, the fields
     * resetAllProgressStatuses zeroes.
     */
    fun updateLocation(vehicleId: Long, timestamp: Long, lat: Double, long: Double) {
        val status = getProgressStatus(vehicleId)
        status.endMileage = timestamp
        status.fuel = lat
        status.adBlue = long
        status.shouldUpdate = true
        vehicleDailyProgressStatusProvider.update(status)
    }

    fun updateTimestamp(vehicleId: Long, timestamp: Long) {
        val status = getProgressStatus(vehicleId)
        status.startMileage = timestamp
        status.shouldUpdate = true
        vehicleDailyProgressStatusProvider.update(status)
    }

    fun requiresCheck(vehicle: Vehicle2, checkType: CheckType): Boolean {
        // Reads the vehicle's own trafficLight, a separate field from the 101 to 103 light kept on
        // the progress status.
        return vehicle.trafficLight == 1 && (checkType != CheckType.REPORT_ISSUE)
    }

    /**
     * A vehicle without an indicator the app reads (none, or cloud weighing) may always be checked.
     * With one, OUT needs the morning buffer cleared, IN needs the evening check done, and every
     * other type is refused.
     */
    fun canPerformCheck(vehicle: Vehicle2, checkType: CheckType): Boolean {
        if (!vehicle.canReadWeights()) {
            return true
        }
        return when (checkType) {
            // Indicator lookups are keyed by vehicle.id, whereas issues and statuses use
            // vehicle.vehicleId.
            CheckType.OUT -> vehicleIndicatorProvider.isMorningBufferCleared(vehicle.id)
            CheckType.IN -> vehicleIndicatorProvider.isEveningIllegalsChecked(vehicle.id)
            else -> false
        }
    }

    fun getVehicleIssueLogs(vehicle: Vehicle2): MutableList<VehicleIssueLog2> {
        // Sorted by the logs' natural order, then reversed.
        val logs = vehicleIssueLogsProvider.getLogsForVehicle(vehicle.vehicleId).toMutableList()
        // Newest first
        logs.sort()
        logs.reverse()
        return logs
    }

    /**
     * Equipment is cleared only once no indicator of any kind remains; the vehicle is saved and
     * its status copied either way.
     */
    fun removeWiredIndicator(vehicle: Vehicle2) {
        vehicleIndicatorProvider.removeWiredIndicator(vehicle.id)
        val remainingIndicators = vehicleIndicatorProvider.getIndicatorsForVehicle(vehicle.id)
        if (remainingIndicators.isEmpty()) {
            vehicle.equipment = ""
        }
        updateVehicleAndRelated(vehicle)
    }

    fun removeBluetoothIndicator(vehicle: Vehicle2) {
        vehicleIndicatorProvider.removeBTIndicator(vehicle.id)
        val remainingIndicators = vehicleIndicatorProvider.getIndicatorsForVehicle(vehicle.id)
        if (remainingIndicators.isEmpty()) {
            vehicle.equipment = ""
        }
        updateVehicleAndRelated(vehicle)
    }

    /**
     * Saves the vehicle first, then has the DAO copy its status to the vehicles it treats as
     * related.
     */
    fun updateVehicleAndRelated(vehicle: Vehicle2) {
        vehicleProvider.update(vehicle)
        vehicleProvider.copyStatusToRelevantVehicles(vehicle)
    }

    /**
     * trafficLight, illegalsChecked and shouldUpdate are left as they are; all statuses are
     * written in one batch.
     */
    fun resetAllProgressStatuses() {
        val statuses = vehicleDailyProgressStatusProvider.getAll()
        statuses.forEach {
            it.checkedIn = false
            it.checkedOut = false
            it.startMileage = 0
            it.endMileage = 0
            it.fuel = 0.0
            it.adBlue = 0.0
            it.bufferCleared = false
            it.reported = false
        }
        vehicleDailyProgressStatusProvider.updateAll(statuses)
    }

    fun saveIssues(issues: List<VehicleIssueEntity>) {
        // Writes one issue per call, in list order.
        issues.forEach { vehicleIssueProvider.insertOrReplace(it) }
    }

    /**
     * True when none of the vehicle's raised issues is still only reported (402): each has been
     * repaired, monitored or taken off the road.
     */
    fun areAllIssuesResolved(vehicleId: Long): Boolean =
        getRaisedIssuesForVehicle(checkNotNull(findVehicle(vehicleId)) { "no vehicle found" }).none { it.isRaised }
}
