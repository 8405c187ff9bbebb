/*
 * Implements BulkDatabaseOperations by passing bulk deletes and a dump to many injected DAOs and
 * repositories. Construction seeds three registries from the Context. deleteAll clears a fixed set
 * of stores. deleteAlreadyUpdatedData runs a longer pass that mixes full clears, deleteUpdated
 * calls and age-based pruning, partly keyed on the session's shift date. dumpDatabase writes four
 * order and lift tables to a file as JSON, followed by device info. Each operation switches to the
 * dispatcher from CoroutineDispatcherProvider and calls the stores one after another, with no
 * transaction, so an exception partway leaves the earlier steps applied.
 */
package com.torranix.data.database

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.withContext
import unnamed.BinLiftItemRepository
import unnamed.BinLiftRepository2
import unnamed.BulkDatabaseOperations
import unnamed.ContainerInUpdater
import unnamed.ContainerOutUpdater
import unnamed.CoroutineDispatcherProvider
import unnamed.DailyReportDao
import unnamed.DeductionDao
import unnamed.DriverInformationDao
import unnamed.DriverOrderUpdateQueueDao
import unnamed.EquipmentChecker
import unnamed.ErrorLogRepository
import unnamed.FakeLiftProvider
import unnamed.FakeLiftRepository2
import unnamed.GradeRepository2
import unnamed.HealthAndSafetyCheckProvider
import unnamed.HealthAndSafetyRegistryProvider
import unnamed.IssueImageProvider
import unnamed.IssueRepository
import unnamed.LatestLocationRepository
import unnamed.LiftData
import unnamed.LiftOrderDao
import com.torranix.domain.repository.LocationRepository
import com.torranix.domain.repository.LocationLogRepository
import unnamed.LoginHealthCheckRegistryProvider
import unnamed.NotificationRepository2
import unnamed.OrderGroupRepository
import unnamed.OrderLocationStore
import unnamed.OrderRepository
import unnamed.OrderRepository2
import unnamed.OrderSiteRepository
import unnamed.OrderSyncDao
import unnamed.PercentageProvider
import unnamed.ProgressFlagRepository
import unnamed.RfidBinRepository
import unnamed.RfidLiftProvider
import unnamed.ServiceLogRepository
import unnamed.SortOrderRepo
import unnamed.SyncableDao
import unnamed.TipVisitRepository2
import unnamed.UserSessionProvider
import unnamed.VehicleCheckCompletedDao
import unnamed.VehicleDailyProgressDao
import unnamed.VehicleDao
import unnamed.VehicleIssueDao
import unnamed.VehicleIssueLogDao
import unnamed.VehicleServiceRepository
import unnamed.VehicleStore

/**
 * Context and the three registry providers are plain constructor parameters rather than fields,
 * because only the init block uses them. Every other dependency is kept as a private property for
 * the suspend operations.
 */
class DBBulkHelper(
    context: Context,
    loginHealthCheckRegistryProvider: LoginHealthCheckRegistryProvider,
    progressFlagRegistryProvider: ProgressFlagRepository,
    healthAndSafetyRegistryProvider: HealthAndSafetyRegistryProvider,
    private val healthAndSafetyCheckProvider: HealthAndSafetyCheckProvider,
    private val orderIssuesRepository: IssueRepository,
    private val driverOrderRepository: OrderRepository,
    private val orderGradeProvider: GradeRepository2,
    private val trailLocationRepository: LatestLocationRepository,
    private val vehicleTrackRepository: VehicleStore,
    private val issueImageRepository: IssueImageProvider,
    private val vehicleProvider: VehicleDao,
    private val liftRepository: BinLiftItemRepository,
    private val binLiftsRepository: BinLiftRepository2,
    private val fixLiftsQueueRepository: OrderGroupRepository,
    private val percentageProvider: PercentageProvider,
    private val errorLogsRepository: ErrorLogRepository,
    private val notificationRepository: NotificationRepository2,
    private val rfidLiftsRepository: RfidBinRepository,
    private val rfidLiftRepository: RfidLiftProvider,
    private val binMasterRoundOrderRepository: OrderSyncDao,
    private val vehicleIssueRepository: VehicleIssueDao,
    private val vehicleIssueLogsRepository: VehicleIssueLogDao,
    private val vehicleAcceptsProvider: VehicleServiceRepository,
    private val orderDetailsRepository: LiftOrderDao,
    private val deductionRepository: DeductionDao,
    private val vehicleDailyProgressStatusProvider: VehicleDailyProgressDao,
    private val tipVisitProvider: TipVisitRepository2,
    private val driverOrderUpdateQueueRepository: DriverOrderUpdateQueueDao,
    private val sortOrderProvider: SortOrderRepo,
    private val fakeLiftRepository: FakeLiftProvider,
    private val fakeLiftsRepository: FakeLiftRepository2,
    private val driverInformationRepository: DriverInformationDao,
    private val vehicleOrderNextDayRepository: OrderRepository2,
    private val illegalLiftsRepository: SyncableDao,
    private val dailyReportRepository: DailyReportDao,
    private val vehicleIndicatorProvider: EquipmentChecker,
    private val vehicleCheckCompletedProvider: VehicleCheckCompletedDao,
    private val lastOnSiteOrderLogRepository: OrderSiteRepository,
    private val containerInLogRepository: ContainerInUpdater,
    private val orderLocationRepository: OrderLocationStore,
    private val orderLocationLogProvider: ServiceLogRepository,
    private val locationsLogProvider: LocationLogRepository,
    private val locationRepository: LocationRepository,
    private val containerOutLogRepository: ContainerOutUpdater,
    private val userSessionProvider: UserSessionProvider,
    private val appDispatchers: CoroutineDispatcherProvider,
) : BulkDatabaseOperations {
    // Runs once for each instance, on whatever thread constructs it and not on appDispatchers, in
    // a fixed order: login health checks, progress flags, then health and safety registries.
    init {
        loginHealthCheckRegistryProvider.initStatuses(context)
        progressFlagRegistryProvider.initStatuses(context)
        healthAndSafetyRegistryProvider.initHealthAndSafetyRegistries(context)
    }

    // Wipes a fixed list of issue, order detail, location trail, lift, report and notification
    // stores. It does not clear driverOrderRepository, orderGradeProvider or vehicleProvider,
    // which are reached only through deleteAlreadyUpdatedData.
    override suspend fun deleteAll() {
        withContext(appDispatchers.dispatcher) {
            orderIssuesRepository.deleteAll()

            orderDetailsRepository.deleteAll()
            trailLocationRepository.deleteAll()
            binMasterRoundOrderRepository.deleteAll()
            issueImageRepository.deleteAll()
            vehicleIssueRepository.deleteAll()
            vehicleIssueLogsRepository.deleteAll()
            vehicleCheckCompletedProvider.deleteAll()
            tipVisitProvider.deleteAll()
            deductionRepository.deleteAll()
            liftRepository.deleteAll()
            binLiftsRepository.deleteAll()
            fakeLiftRepository.deleteAll()
            percentageProvider.deleteAll()
            rfidLiftRepository.deleteAll()
            rfidLiftsRepository.deleteAll()
            fakeLiftsRepository.deleteAll()
            illegalLiftsRepository.deleteAll()
            dailyReportRepository.deleteAll()
            notificationRepository.deleteAll()
        }
    }

    // Unlike deleteAll, most stores here are pruned selectively, through deleteUpdated, date-based
    // deletes or a reset. Only some are cleared outright.
    override suspend fun deleteAlreadyUpdatedData() {
        withContext(appDispatchers.dispatcher) {
            driverOrderUpdateQueueRepository.deleteAll()
            orderIssuesRepository.deleteUpdated()
            // The session is read inside the dispatcher block, so the shift date reflects the
            // session at the moment of cleanup, not when the call was made.
            val selectedDate = userSessionProvider.getUserSession().shiftDate
            // With no shift date in the session, order details are not pruned at all.
            if(selectedDate.isNotEmpty()) {
                orderDetailsRepository.deleteOlderThanDate(selectedDate)
            }
            orderLocationRepository.deleteAll()
            locationRepository.deleteAll()
            // Location logs are cleared only when orderLocationLogProvider has no entries at all.
            // If it returns even one entry, locationsLogProvider keeps all of its rows during this
            // pass.
            if (orderLocationLogProvider.getAll().isEmpty()) {
                locationsLogProvider.deleteAll()
            }

            // Driver orders and grades are cleared unconditionally here, even though deleteAll
            // leaves them alone.
            driverOrderRepository.deleteAll()
            orderGradeProvider.deleteAll()
            containerInLogRepository.deleteAll()
            containerOutLogRepository.deleteAll()
            // This group prunes by age or resets state rather than by update status. The cut-offs
            // (two days, today) come from the called methods themselves, not from the session's
            // shift date.
            healthAndSafetyCheckProvider.deleteOlderThan2Days()
            trailLocationRepository.deleteOlderThanToday()
            vehicleTrackRepository.resetData()
            sortOrderProvider.deleteOlderThanTwoDays()
            binMasterRoundOrderRepository.deleteOlderThanTwoDays()
            issueImageRepository.deleteUpdated()
            vehicleIndicatorProvider.deleteAll()
            // From here on, most stores are trimmed with deleteUpdated. Queue and log stores such
            // as fixLiftsQueueRepository, lastOnSiteOrderLogRepository and errorLogsRepository are
            // emptied completely instead.
            vehicleProvider.deleteUpdated()
            vehicleDailyProgressStatusProvider.deleteOlderThanToday()
            vehicleCheckCompletedProvider.deleteUpdated()
            vehicleIssueRepository.deleteUpdated()
            tipVisitProvider.deleteUpdated()
            deductionRepository.deleteUpdated()
            liftRepository.deleteUpdated()
            binLiftsRepository.deleteUpdated()
            fakeLiftRepository.deleteUpdated()
            fixLiftsQueueRepository.deleteAll()
            percentageProvider.deleteUpdated()
            rfidLiftRepository.deleteUpdated()
            rfidLiftsRepository.deleteUpdated()
            lastOnSiteOrderLogRepository.deleteAll()
            fakeLiftsRepository.deleteUpdated()
            illegalLiftsRepository.deleteUpdated()
            dailyReportRepository.deleteUpdated()
            errorLogsRepository.deleteAll()
            driverInformationRepository.deleteAll()
            vehicleOrderNextDayRepository.deleteAll()
            // Notifications are trimmed with deleteNonPushMessages. By contrast, deleteAll calls
            // notificationRepository.deleteAll.
            notificationRepository.deleteNonPushMessages()
            vehicleAcceptsProvider.deleteAll()
        }
    }

    // Produces a single file: a JSON object built from the orders and the three lift tables,
    // followed by a newline and the raw deviceInfo text. As a result, the file as a whole does not
    // parse as pure JSON.
    override suspend fun dumpDatabase(toFile: File, deviceInfo: String) {
        withContext(appDispatchers.dispatcher) {
            // The four selectAll calls sit outside the try block, so a failure while reading
            // propagates to the caller, whereas a failure while writing does not.
            val driverOrders = driverOrderRepository.selectAll()
            val dailyLifts = binLiftsRepository.selectAll()
            val rfidLifts = rfidLiftsRepository.selectAll()
            val fakeLifts = fakeLiftsRepository.selectAll()
            // LiftData groups the four lists positionally: orders, daily lifts, RFID lifts, then
            // fake lifts.
            val liftData = LiftData(driverOrders, dailyLifts, rfidLifts, fakeLifts)

            try {
                val gson = Gson()
                // FileWriter(File) replaces any existing content of toFile. The use block closes
                // the writer even if serialisation throws.
                FileWriter(toFile).use { fileWriter ->
                    gson.toJson(liftData, fileWriter)

                    // Add device info at the end
                    fileWriter.append("\n")
                    // deviceInfo is appended verbatim with no escaping. Whoever reads the file
                    // must split on the final newline to separate it from the JSON.
                    fileWriter.append(deviceInfo)
                }
            } catch (e: Exception) {
                // Any exception during writing is printed and swallowed, so the caller receives a
                // normal return and gets no signal that the dump failed.
                e.printStackTrace()
            }
        }
    }


}
