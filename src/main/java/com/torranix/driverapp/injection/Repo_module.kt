/*
 * Registers the ObjectBox store and the data repositories with Koin as singletons. Most entries
 * hand the scope and parameters to a definition object whose return type becomes the type Koin
 * registers; the inline entries open their box here with boxFor. Arguments written get() are
 * resolved by type, so each type asked for needs exactly one definition among the loaded modules.
 * DBBulkHelper at the end takes dozens of these, so changing any repository's registered type can
 * break its construction.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.DBBulkHelper
import com.torranix.data.database.objectbox.entities.CarrierLicence
import com.torranix.data.database.objectbox.entities.CategoryRegistry
import com.torranix.data.database.objectbox.entities.CompanyInfo
import com.torranix.data.database.objectbox.entities.ContainerInLog
import com.torranix.data.database.objectbox.entities.OverrideCode
import com.torranix.data.database.objectbox.entities.ServiceRegistry
import com.torranix.data.database.objectbox.entities.ServicesToProgressFlags
import com.torranix.data.database.objectbox.repositories.CarrierLicenceRepository
import com.torranix.data.database.objectbox.repositories.CategoryRegistryRepository
import com.torranix.data.database.objectbox.repositories.CompanyInfoRepository
import com.torranix.data.database.objectbox.repositories.ContainerInLogRepository
import com.torranix.data.database.objectbox.repositories.CriticalErrorRepository
import com.torranix.data.database.objectbox.repositories.DriverOrderUpdateQueueRepository
import com.torranix.data.database.objectbox.repositories.ErrorLogsRepository
import com.torranix.data.database.objectbox.repositories.LoginTimeLogRepository
import com.torranix.data.database.objectbox.repositories.LogoutTimeLogRepository
import com.torranix.data.database.objectbox.repositories.OrderIssueDeleteLogRepository
import com.torranix.data.database.objectbox.repositories.OverrideCodeRepository
import com.torranix.data.database.objectbox.repositories.SWPGradeRegistryRepository
import com.torranix.data.database.objectbox.repositories.ServiceRegistryRepository
import com.torranix.data.database.objectbox.repositories.ServicesToProgressFlagsRepository
import com.torranix.data.database.objectbox.repositories.VehicleOrderNextDayRepository
import io.objectbox.BoxStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.AndroidResourcesHelper
import unnamed.BulkDatabaseOperations
import unnamed.CategoryRepository
import unnamed.CompanyRepository
import unnamed.FileManager
import unnamed.OrderSorter
import unnamed.OrderStateUpdater
import unnamed.OverrideCodeSource
import unnamed.ProgressFlagRepository
import unnamed.ServiceRegistryContract
import unnamed.VehicleCheckRegistryDao

/**
 * The database side: the ObjectBox store and every repository, one instance each for the app.
 * Each definition is registered under the type it gives; where callers (the sync jobs and use cases
 * among them) ask for the repository class itself or for another of its interfaces, that type is
 * bound to the same instance. A type may stand only once in this module, or loading it throws.
 */
val repoModule = module {
    // Every boxFor in this module resolves this store. Koin builds singles when first asked for,
    // so the order of entries here does not decide the order of construction.
    single { BoxStoreDefinition(this, it) }

    // Lifts and bins
    single { BinLiftRepositoryDefinition(this, it) }
    single { BinLiftRepositoryResolver(this, it) }
    single { BinLiftsRepositoryDefinition(this, it) }
    single { BinLiftsRepositoryBinding(this, it) }
    single { FakeLiftRepositoryDefinition(this, it) }
    single { FakeLiftProviderLookup(this, it) }
    single { FakeLiftsRepositoryDefinition(this, it) }
    single { RfidLiftRepositoryDefinition(this, it) }
    single { RfidLiftRepositoryBinding(this, it) }
    single { RfidLiftsRepositoryDefinition(this, it) }
    single { RfidLiftsRepositoryBinding(this, it) }
    // Registered under SyncableDao, the type its definition returns, not under
    // IllegalLiftsRepository.
    single { IllegalLiftsRepositoryDefinition(this, it) }
    single { FixLiftsQueueRepositoryDefinition(this, it) }

    // Orders and their details
    single { DriverOrderRepositoryDefinition(this, it) }
    single { OrderRepositoryLookup(this, it) }
    single { BinMasterRoundOrderRepositoryDefinition(this, it) }
    // Returns the BinMasterRoundOrderRepository from this scope, so an OrderSyncDao lookup gets
    // that same instance.
    single { BinMasterRoundOrderRepositoryAliasDefinition(this, it) }
    single { OrderDetailsRepositoryDefinition(this, it) }
    single { OrderDetailsRepositoryAliasDefinition(this, it) }
    single { DriverOrderImageRepositoryFactory(this, it) }
    // bind adds the concrete class as a second lookup type for the same instance, which the
    // definition's return type alone would not give.
    single { DriverOrderUpdateQueueRepositoryDefinition(this, it) } bind DriverOrderUpdateQueueRepository::class
    single { VehicleOrderNextDayRepositoryDefinition(this, it) } bind VehicleOrderNextDayRepository::class
    single { SortOrderRepositoryDefinition(this, it) }
    single { SortOrderRepositoryAliasDefinition(this, it) }
    single { OrderGradeRepositoryFactory(this, it) }
    single { GradeRepositoryResolver(this, it) }
    single { PercentageRepositoryFactory(this, it) }
    single { PercentageProviderResolver(this, it) }
    // Registered under ProgressLogRepository only, the type its definition returns.
    single { OrderProgressRepositoryDefinition(this, it) }
    // Registered under OrderSiteRepository, over the LastOnSiteOrderLog box.
    single { LastOnSiteOrderLogRepositoryDefinition(this, it) }
    single { DriverSignatureRepositoryFactory(this, it) }
    single {
        // Eighteen arguments, each resolved by parameter type.
        OrderStateUpdater(
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    single { OrderSorter(get(), get()) }

    // Issues
    single { OrderIssuesRepositoryFactory(this, it) }
    // Registered under IssuesRegistryProvider, the type its definition returns.
    single { OrderIssuesRegistryRepositoryDefinition(this, it) }
    single { IssueImageRepositoryFactory(this, it) }
    // The definition returns OrderIssueDeleteLogDataSource; the bind also makes the repository
    // class reachable.
    single { OrderIssueDeleteLogRepositoryDefinition(this, it) } bind OrderIssueDeleteLogRepository::class

    // Containers
    single { ContainerRepositoryDefinition(this, it) }
    // Built inline and registered under ContainerInLogRepository itself, with its second argument
    // found by type.
    single { ContainerInLogRepository(get<BoxStore>().boxFor(ContainerInLog::class.java), get()) }
    single { ContainerInUpdaterDefinition(this, it) }
    single { ContainerOutLogRepositoryDefinition(this, it) }
    single { ContainerOutUpdaterDefinition(this, it) }

    // Registries
    single { GradeRegRepositoryDefinition(this, it) }
    single { GradeRepositoryLookup(this, it) }
    single { SWPGradeRegistryRepositoryDefinition(this, it) } bind SWPGradeRegistryRepository::class
    single { SupplierSiteRegistryRepositoryDefinition(this, it) }
    single { SupplierSiteRegistryRepositoryAliasDefinition(this, it) }
    single { TipSiteRegistryRepositoryDefinition(this, it) }
    single { TipSiteRegistryRepositoryAliasDefinition(this, it) }
    single { PaymentMethodRegistryRepositoryDefinition(this, it) }
    single { PaymentMethodRegistryRepositoryBinding(this, it) }
    // Takes only its box, so it needs no other definition.
    single { ServicesToProgressFlagsRepository(get<BoxStore>().boxFor(ServicesToProgressFlags::class.java)) }
    single { ProgressFlagRegistryRepositoryDefinition(this, it) } bind ProgressFlagRepository::class
    // The three arguments after the box are found by type; the bind lets ServiceRegistryContract
    // callers share this instance.
    single {
        ServiceRegistryRepository(
            get<BoxStore>().boxFor(ServiceRegistry::class.java),
            get(),
            get(),
            get()
        )
    } bind ServiceRegistryContract::class
    // The declared type is the interface, so the bind is what lets callers ask for
    // CategoryRegistryRepository itself.
    single<CategoryRepository> {
        CategoryRegistryRepository(get<BoxStore>().boxFor(CategoryRegistry::class.java), get())
    } bind CategoryRegistryRepository::class
    // DeviceUseCase reads override codes through the OverrideCodeSource registered here; the bind
    // also exposes the repository class.
    single<OverrideCodeSource> {
        OverrideCodeRepository(get<BoxStore>().boxFor(OverrideCode::class.java), get())
    } bind OverrideCodeRepository::class
    single { HerebyRegistryRepositoryDefinition(this, it) }
    single { LoginHealthCheckRegistryRepositoryDefinition(this, it) }
    single { LoginHealthCheckRegistryRepositoryBinding(this, it) }
    single { HealthAndSafetyRegistryRepositoryDefinition(this, it) }
    single { HealthAndSafetyCheckRepositoryDefinition(this, it) }

    // Company
    single { CarrierLicenceRepository(get<BoxStore>().boxFor(CarrierLicence::class.java), get()) }
    // Opens the CarrierLicence box again as its third argument, from the same store that
    // CarrierLicenceRepository uses.
    single<CompanyRepository> {
        CompanyInfoRepository(
            get<BoxStore>().boxFor(CompanyInfo::class.java),
            get(),
            get<BoxStore>().boxFor(CarrierLicence::class.java)
        )
    } bind CompanyInfoRepository::class

    // Tip visits
    single { DeductionRepositoryDefinition(this, it) }
    single { DeductionDaoDefinition(this, it) }
    single { TipVisitRepositoryFactory(this, it) }
    single { TipVisitRepositoryDefinition(this, it) }

    // Locations
    single { LocationsRepositoryDefinition(this, it) }
    single { LocationSourceDefinition(this, it) }
    single { LocationsLogRepositoryDefinition(this, it) }
    single { LocationsLogRepositoryLookup(this, it) }
    single { OrderLocationRepositoryDefinition(this, it) }
    single { OrderLocationSourceDefinition(this, it) }
    single { OrderLocationLogRepositoryDefinition(this, it) }
    single { ServiceLogRepositoryDefinition(this, it) }
    single { TrailLocationRepositoryDefinition(this, it) }
    single { VehicleTrackRepositoryDefinition(this, it) }

    // User and session
    single { UserRepositoryFactory(this, it) }
    single { UserRepositoryResolver(this, it) }
    single { UserSessionRepositoryFactory(this, it) }
    single { UserSessionProviderResolver(this, it) }
    // The bind lets callers ask for LoginTimeLogRepository by class.
    single { LoginTimeLogRepositoryDefinition(this, it) } bind LoginTimeLogRepository::class
    single { LogoutTimeLogRepositoryDefinition(this, it) } bind LogoutTimeLogRepository::class
    single { PushTokenRepositoryDefinition(this, it) }
    single { PushTokenRepositoryAliasDefinition(this, it) }
    single { DriverInformationRepositoryDefinition(this, it) }
    single { DriverInformationSourceDefinition(this, it) }

    // Vehicles
    single { VehicleRepositoryFactory(this, it) }
    single { VehicleDaoFactory(this, it) }
    single { VehicleAcceptsRepositoryDefinition(this, it) }
    // The bind adds VehicleCheckRegistryDao as a second lookup type for this instance.
    single { VehicleCheckRegistryRepositoryDefinition(this, it) } bind VehicleCheckRegistryDao::class
    single { VehicleCheckCompletedRepositoryDefinition(this, it) }
    single { VehicleIndicatorRepositoryDefinition(this, it) }
    single { VehicleIssueRegistryRepositoryDefinition(this, it) }
    single { VehicleIssueRepositoryDefinition(this, it) }
    single { VehicleIssueLogsRepositoryDefinition(this, it) }
    single { VehicleDailyProgressStatusRepositoryDefinition(this, it) }
    single { DailyReportRepositoryDefinition(this, it) }
    single { DailyReportDaoDefinition(this, it) }

    // Errors and notifications
    single { ErrorLogsRepositoryDefinition(this, it) } bind ErrorLogsRepository::class
    // The bind lets callers ask for CriticalErrorRepository by class.
    single { CriticalErrorRepositoryDefinition(this, it) } bind CriticalErrorRepository::class
    single { NotificationRepositoryFactory(this, it) }
    single { NoOpClearableDefinition(this, it) }

    // The string lookup the order repository asks for is the app's file manager.
    single<AndroidResourcesHelper> { get<FileManager>() }

    // Takes the Android context and forty-six arguments found by type; registered only as
    // BulkDatabaseOperations, which is what DbHelperImpl in the domain module asks for.
    single<BulkDatabaseOperations> {
        DBBulkHelper(
            androidContext(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get()
        )
    }
}
