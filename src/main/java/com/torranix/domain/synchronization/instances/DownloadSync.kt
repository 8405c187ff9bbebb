/*
 * Downloads the driver's vehicles for the session's shift date and reconciles them with the local
 * store, then refreshes each vehicle's orders, round orders, accepts and issues. Local vehicles
 * missing from the service list are deleted first. Each retrieved vehicle is then either merged
 * into its matching local row or inserted with equipment setup. The session's forceSyncUpdate and
 * each vehicle's shouldSyncOrders and shouldSyncIssues decide which refreshes run, and one success
 * flag, accumulated across all vehicles, gates clearing flags and posting the update time.
 */
package com.torranix.domain.synchronization.instances

import unnamed.EquipmentChecker
import unnamed.OrderRepository
import unnamed.OrderSyncDao
import unnamed.SettingsProvider
import unnamed.SyncJob
import unnamed.UserRepository2
import unnamed.UserSessionProvider
import unnamed.VehicleDao
import unnamed.VehicleIssueDao
import unnamed.VehicleIssueLogDao
import unnamed.VehicleServiceRepository
import unnamed.copyList
import unnamed.dayOfWeek
import unnamed.subtractAll

class DownloadSync(
    private val prefs: SettingsProvider,
    private val userSessionProvider: UserSessionProvider,
    private val userProvider: UserRepository2,
    private val vehicleProvider: VehicleDao,
    private val vehicleIndicatorProvider: EquipmentChecker,
    private val driverOrderRepository: OrderRepository,
    private val binMasterRoundOrderProvider: OrderSyncDao,
    private val vehicleIssuesRepository: VehicleIssueDao,
    private val vehicleAcceptsProvider: VehicleServiceRepository,
    private val vehicleIssueLogsProvider: VehicleIssueLogDao,
) : SyncJob {
    override suspend fun sync(): Boolean {
        var success = true

        // With no stored user there is nothing to download, so the run counts as successful.
        val user = userProvider.getUser() ?: return true

        val driverId: Long = user.driverId
        val session = userSessionProvider.getUserSession()
        val shiftDate = session.shiftDate

        var retrievedVehicles = vehicleProvider.getVehiclesFromService(driverId, shiftDate)
        val fullSync = session.forceSyncUpdate

        // An empty service list counts as failure and leaves local vehicles untouched, instead of
        // deleting them all.
        if (retrievedVehicles.isEmpty()) {
            success = false
        } else {
            val localVehicles = vehicleProvider.selectAll()

            // Remove deleted vehicles from local database
            val deletedVehicles = subtractAll(localVehicles, retrievedVehicles)

            if (deletedVehicles.isNotEmpty()) {
                vehicleProvider.delete(deletedVehicles)
            }

            // Re-read after the deletion, so matching only compares against vehicles that are
            // still stored.
            val localVehiclesCopy = vehicleProvider.selectAll().copyList()

            for (retrieved in retrievedVehicles) {
                var isNew = true

                // Matching uses equality. On a match the local row takes the service values,
                // retrieved takes back the merged local state, and the row is saved, so later
                // updates of retrieved keep the local fields.
                for (local in localVehiclesCopy) {
                    if (local == retrieved) {
                        local.updateFrom(retrieved)
                        retrieved.copyFrom(local)
                        vehicleProvider.update(local)

                        isNew = false
                    }
                }

                //during first run treat all vehicles as new
                if (localVehiclesCopy.isEmpty()) {
                        // This sets the vehicle's own isNew field, which is separate from the
                        // local isNew variable that decides insertion.
                        retrieved.isNew = true
                }

                if (isNew) {
                    // The id returned by insert is copied back, so the later update and equipment
                    // setup refer to the stored row.
                    retrieved.id = vehicleProvider.insert(retrieved).id
                    vehicleIndicatorProvider.setupEquipmentForVehicle(retrieved)
                }

                var proceed = true

                // Outside a full sync, a vehicle with no orders for the shift always fetches them;
                // one that already has orders fetches only when updateRequired returns true.
                if (!fullSync) {
                    if (!driverOrderRepository.ordersEmpty(retrieved.vehicleId, shiftDate)) {
                        proceed = vehicleProvider.updateRequired(retrieved.vehicleId, driverId, shiftDate)
                    }
                }

                if (proceed) {
                    val result = driverOrderRepository.updateFromService(
                        retrieved,
                        driverId
                    )
                    success = success && result
                }

                // Both values are derived from the stored orders, so these calls must come after
                // the order update above.
                val hasTip = driverOrderRepository.containsTipVisitOrders(
                    retrieved.vehicleId,
                    retrieved.binRoundId,
                    retrieved.dsRoundId,
                    shiftDate
                )

                val learnedVehicleType = driverOrderRepository.learnVehicleTypeFromOrders(
                    retrieved.vehicleId,
                    retrieved.binRoundId,
                    retrieved.dsRoundId,
                    shiftDate
                )

                retrieved.enableTipVisits = hasTip
                retrieved.vehicleType = learnedVehicleType

                // The flag checks below read shouldSyncOrders and shouldSyncIssues from this
                // in-memory object.
                vehicleProvider.update(retrieved)

                //full sync always true, sync orders otherwise only if needed
                if (fullSync || retrieved.shouldSyncOrders) {
                    val dayOfWeek = dayOfWeek(shiftDate)

                    //TODO do we need dayOfWeek > 0?
                    if (user.reorderBMR && dayOfWeek > 0) {
                        val result = binMasterRoundOrderProvider.updateFromService(
                            retrieved,
                            dayOfWeek,
                            shiftDate
                        )
                        success = success && result
                    }

                    vehicleAcceptsProvider.updateFromService(retrieved.vehicleId)

                    // success covers every step so far for all vehicles, so a failure on an
                    // earlier vehicle also keeps this vehicle's flags set.
                    if (success) {
                        vehicleProvider.setShouldSyncDailyUpdate(false, retrieved.vehicleId)
                        vehicleProvider.setShouldSyncOrders(false, retrieved.vehicleId)
                    }
                }

                if (fullSync || retrieved.shouldSyncIssues) {
                    val issueUpdated = vehicleIssuesRepository.updateFromService(
                        retrieved.vehicleId
                    )

                    // Logs are fetched only after the issues update succeeds, and the issue flag
                    // is cleared only when both calls return true.
                    if (issueUpdated) {
                        val logsUpdated = vehicleIssueLogsProvider.updateFromService(
                            retrieved.vehicleId
                        )

                        if (logsUpdated) {
                            vehicleProvider.setShouldSyncIssues(false, retrieved.vehicleId)
                        }
                    }
                }
            }
        }

        // Cleared whatever the outcome, so the next run is incremental. The session is changed
        // under its lock: a token the server refused during the run has marked it logged out since.
        if (fullSync) {
            userSessionProvider.edit { it.forceSyncUpdate = false }
        }

        // The update time is posted only when the app is online and every step of the run
        // succeeded.
        if (!prefs.isOffline && success) {
            vehicleProvider.postVehiclesUpdateTime(driverId, shiftDate)
        }

        return success
    }
}
