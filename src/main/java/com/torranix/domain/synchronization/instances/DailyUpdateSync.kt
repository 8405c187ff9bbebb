/*
 * Performs the daily refresh of reference data. sync calls updateFromService on each registry
 * repository in turn, then clears the session's daily-update-required flag and reports success.
 */
package com.torranix.domain.synchronization.instances

import com.torranix.data.database.objectbox.repositories.PaymentMethodRegistryRepository
import com.torranix.data.database.objectbox.repositories.SWPGradeRegistryRepository
import com.torranix.data.database.objectbox.repositories.ServiceRegistryRepository
import com.torranix.data.database.objectbox.repositories.TipSiteRegistryRepository
import unnamed.CategoryRepository
import unnamed.ContainerSource
import unnamed.GradeRepository
import unnamed.IssuesRegistryProvider
import unnamed.OverrideCodeSource
import unnamed.SettingsRepository
import unnamed.SiteRepository
import unnamed.SyncJob
import unnamed.UserSessionProvider
import unnamed.VehicleCheckRegistryDao
import unnamed.VehicleIssueRegistryDao
import unnamed.CompanyRepository

/**
 * Implements SyncJob so it can be run as one job. Each constructor argument except the session
 * provider is a repository refreshed once per sync call.
 */
class DailyUpdateSync (
    private val userSessionProvider: UserSessionProvider,
    private val paymentMethodRegistryProvider: PaymentMethodRegistryRepository,
    private val companyInfoProvider: CompanyRepository,
    private val gradeRegRepository: GradeRepository,
    private val swpGradeRegistryProvider: SWPGradeRegistryRepository,
    private val tipSiteRegistryProvider: TipSiteRegistryRepository,
    private val supplierSiteRegistryProvider: SiteRepository,
    private val serviceRegistryProvider: ServiceRegistryRepository,
    private val containerRepository: ContainerSource,
    private val orderIssuesRegistryRepository: IssuesRegistryProvider,
    private val vehicleCheckRegistryProvider: VehicleCheckRegistryDao,
    private val vehicleIssueRegistryProvider: VehicleIssueRegistryDao,
    private val overrideCodeProvider: OverrideCodeSource,
    private val herebyRegistryRepository: SettingsRepository,
    private val categoryRegistryProvider: CategoryRepository,
) : SyncJob {

    /**
     * Each update is awaited in sequence. If any call throws, the later updates do not run and the
     * function exits without returning a result.
     */
    override suspend fun sync(): Boolean {
        companyInfoProvider.updateFromService()
        serviceRegistryProvider.updateFromService()
        gradeRegRepository.updateFromService()
        swpGradeRegistryProvider.updateFromService()
        tipSiteRegistryProvider.updateFromService()
        supplierSiteRegistryProvider.updateFromService()
        containerRepository.updateFromService()
        paymentMethodRegistryProvider.updateFromService()
        orderIssuesRegistryRepository.updateFromService()
        vehicleCheckRegistryProvider.updateFromService()
        vehicleIssueRegistryProvider.updateFromService()
        overrideCodeProvider.updateFromService()
        categoryRegistryProvider.updateFromService()
        herebyRegistryRepository.updateFromService()
        // Cleared only after every update above has returned, so an interrupted refresh never
        // marks the daily update as done.
        userSessionProvider.setDailyUpdateRequired(false)
        // Always true once reached; failures surface only as exceptions from the calls above.
        return true
    }
}
