/*
 * Runs one upload pass that pushes locally stored driver, vehicle, order and log records to the
 * service, as a SyncJob. Its only method first sends critical errors, then stops early if the
 * settings say to skip syncing. Otherwise it calls each store's upload in a fixed order, and each
 * suspend call finishes before the next begins. Two results are passed on to other stores:
 * finished tip visits go to deductions, and vehicles with uploaded issues go to the vehicle store.
 * There is no catch here, so an exception from any call ends the pass and the later uploads do not
 * run.
 */
package com.torranix.domain.synchronization.instances

import com.torranix.data.database.objectbox.repositories.CriticalErrorRepository
import com.torranix.data.database.objectbox.repositories.ErrorLogsRepository
import com.torranix.data.database.objectbox.repositories.LoginTimeLogRepository
import com.torranix.data.database.objectbox.repositories.LogoutTimeLogRepository
import com.torranix.data.database.objectbox.repositories.OrderIssueDeleteLogRepository
import com.torranix.data.database.objectbox.repositories.PushTokenRepository
import unnamed.BinLiftRepository2
import unnamed.ContainerInUpdater
import unnamed.ContainerOutUpdater
import unnamed.DailyReportDao
import unnamed.DeductionDao
import unnamed.DriverSignatureProvider
import unnamed.FakeLiftRepository2
import unnamed.HealthAndSafetyCheckProvider
import unnamed.IssueRepository
import unnamed.LatestLocationRepository
import unnamed.LiftOrderDao
import unnamed.OrderSiteRepository
import unnamed.OrderSyncDao
import unnamed.PercentageProvider
import unnamed.ProgressLogRepository
import unnamed.RfidBinRepository
import unnamed.ServiceLogRepository
import unnamed.SettingsProvider
import unnamed.SyncJob
import unnamed.SyncableDao
import unnamed.TipVisitRepository2
import unnamed.VehicleCheckCompletedDao
import unnamed.VehicleDailyProgressDao
import unnamed.VehicleDao
import unnamed.VehicleIssueDao

/**
 * Every constructor parameter is a private dependency used only inside sync, and the class keeps
 * no other state between runs.
 */
class UploadSync(//Synchronizer tasks
        private val prefs: SettingsProvider,
        private val healthAndSafetyCheckProvider: HealthAndSafetyCheckProvider,
        private val trailLocationRepository: LatestLocationRepository,
        private val loginTimeLogRepository: LoginTimeLogRepository,
        private val binMasterRoundOrderProvider: OrderSyncDao,
        private val binLiftsRepository: BinLiftRepository2,
        private val rfidLiftsProvider: RfidBinRepository,
        private val percentageProvider: PercentageProvider,
        private val orderIssuesRepository: IssueRepository,
        private val orderLocationLogRepository: ServiceLogRepository,
        private val vehicleProvider: VehicleDao,
        private val errorLogsRepository: ErrorLogsRepository,
        private val vehicleIssueRepository: VehicleIssueDao,
        private val logoutTimeLogRepository: LogoutTimeLogRepository,
        private val pushTokenProvider: PushTokenRepository,
        private val orderProgressRepository: ProgressLogRepository,
        private val illegalLiftsRepository: SyncableDao,
        private val fakeLiftsRepository: FakeLiftRepository2,
        private val tipVisitProvider: TipVisitRepository2,
        private val deductionRepository: DeductionDao,
        private val orderDetailsRepository: LiftOrderDao,
        private val orderIssueDeleteLogRepository: OrderIssueDeleteLogRepository,
        private val containerOutLogRepository: ContainerOutUpdater,
        private val containerInLogProvider: ContainerInUpdater,
        private val lastOnSiteOrderLogRepository: OrderSiteRepository,
        private val vehicleCheckCompletedProvider: VehicleCheckCompletedDao,
        private val dailyReportRepository: DailyReportDao,
        private val vehicleDailyProgressStatusProvider: VehicleDailyProgressDao,
        private val criticalErrorProvider: CriticalErrorRepository,
        private val driverSignatureProvider: DriverSignatureProvider
) : SyncJob {
    // Both exit paths return true, so a caller cannot tell a skipped pass from a completed one by
    // the result.
    override suspend fun sync(): Boolean {
        //Critical error is sent to Slack
        criticalErrorProvider.sendToSlack()

        // This check comes after the critical error send, so those errors still go out on a pass
        // that is skipped.
        if (prefs.shouldSkipSync()) {
            return true
        }

        //Push token update
        pushTokenProvider.updateToService()

        //Daily vehicle health & safety check updates
        healthAndSafetyCheckProvider.updateToService()
        // The driver signature is uploaded right after the health and safety check and before any
        // order data.
        driverSignatureProvider.updateSignatureToService()

        //Trail location updates
        trailLocationRepository.updateToService()

        //General clock in
        loginTimeLogRepository.updateToService()

        //Orders & location updates
        binMasterRoundOrderProvider.updateToServiceForced()

        //General clock out
        logoutTimeLogRepository.updateToService()

        //Other order updates
        orderProgressRepository.updateToService()
        // This store is typed as SyncableDao, so only its updateToService contract is relied on
        // here.
        illegalLiftsRepository.updateToService()
        binLiftsRepository.updateToService()
        fakeLiftsRepository.updateToService()
        rfidLiftsProvider.updateToService()
        orderIssueDeleteLogRepository.updateToService()
        // The returned visits must be captured before deductions run, because the next call
        // depends on them.
        val finishedTipVisits = tipVisitProvider.updateToService()
        // Deductions are updated only for the visits this upload returned, with false as the flag.
        // An empty result passes an empty collection through.
        deductionRepository.updateForTipVisits(finishedTipVisits, false)
        // Tip visit signatures are sent only after the visit records themselves.
        tipVisitProvider.updateSignatureToService()
        percentageProvider.updateToService()
        orderIssuesRepository.updateToService()
        // Order signatures are uploaded before the order details in the next call, and that order
        // is kept fixed.
        orderDetailsRepository.updateSignaturesToService()
        orderDetailsRepository.updateToService()
        orderLocationLogRepository.updateToService()

        //Container logs
        containerOutLogRepository.updateToService()
        containerInLogProvider.updateToService()

        //Arrive on site updates
        lastOnSiteOrderLogRepository.updateToService()

        //Vehicle issue updates
        val updatedVehicles = vehicleIssueRepository.updateToService()
        // Only the vehicles whose issues this pass uploaded get their issue sync flag set, with
        // true as the value.
        vehicleProvider.setShouldSyncIssues(updatedVehicles, true)

        //Daily progress updates
        vehicleCheckCompletedProvider.updateToService()
        vehicleDailyProgressStatusProvider.updateToService()

        //Daily reports
        dailyReportRepository.updateToService()

        //Error logs upload
        errorLogsRepository.updateToService()

        // This is reached only when every upload above returned without throwing.
        return true
    }
}
