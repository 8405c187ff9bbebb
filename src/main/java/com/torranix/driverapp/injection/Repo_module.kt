package com.torranix.driverapp.injection

import com.torranix.data.database.DBBulkHelper
import com.torranix.data.database.objectbox.entities.CarrierLicence
import com.torranix.data.database.objectbox.entities.CategoryRegistry
import com.torranix.data.database.objectbox.entities.CompanyInfo
import com.torranix.data.database.objectbox.entities.ContainerInLog
import com.torranix.data.database.objectbox.entities.OverrideCode
import com.torranix.data.database.objectbox.entities.ServiceRegistry
import com.torranix.data.database.objectbox.entities.ServicesToProgressFlags
import com.torranix.data.database.objectbox.repositories.BinLiftRepository
import com.torranix.data.database.objectbox.repositories.BinLiftsRepository
import com.torranix.data.database.objectbox.repositories.BinMasterRoundOrderRepository
import com.torranix.data.database.objectbox.repositories.CategoryRegistryRepository
import com.torranix.data.database.objectbox.repositories.CompanyInfoRepository
import com.torranix.data.database.objectbox.repositories.ContainerInLogRepository
import com.torranix.data.database.objectbox.repositories.ContainerOutLogRepository
import com.torranix.data.database.objectbox.repositories.CriticalErrorRepository
import com.torranix.data.database.objectbox.repositories.DailyReportRepository
import com.torranix.data.database.objectbox.repositories.DeductionRepository
import com.torranix.data.database.objectbox.repositories.DriverInformationRepository
import com.torranix.data.database.objectbox.repositories.DriverOrderRepository
import com.torranix.data.database.objectbox.repositories.DriverOrderUpdateQueueRepository
import com.torranix.data.database.objectbox.repositories.ErrorLogsRepository
import com.torranix.data.database.objectbox.repositories.FakeLiftRepository
import com.torranix.data.database.objectbox.repositories.GradeRegRepository
import com.torranix.data.database.objectbox.repositories.LocationsLogRepository
import com.torranix.data.database.objectbox.repositories.LocationsRepository
import com.torranix.data.database.objectbox.repositories.LoginHealthCheckRegistryRepository
import com.torranix.data.database.objectbox.repositories.LoginTimeLogRepository
import com.torranix.data.database.objectbox.repositories.LogoutTimeLogRepository
import com.torranix.data.database.objectbox.repositories.OrderDetailsRepository
import com.torranix.data.database.objectbox.repositories.OrderGradeRepository
import com.torranix.data.database.objectbox.repositories.OrderIssueDeleteLogRepository
import com.torranix.data.database.objectbox.repositories.OrderLocationLogRepository
import com.torranix.data.database.objectbox.repositories.OrderLocationRepository
import com.torranix.data.database.objectbox.repositories.OverrideCodeRepository
import com.torranix.data.database.objectbox.repositories.PaymentMethodRegistryRepository
import com.torranix.data.database.objectbox.repositories.PercentageRepository
import com.torranix.data.database.objectbox.repositories.ProgressFlagRegistryRepository
import com.torranix.data.database.objectbox.repositories.PushTokenRepository
import com.torranix.data.database.objectbox.repositories.RfidLiftRepository
import com.torranix.data.database.objectbox.repositories.RfidLiftsRepository
import com.torranix.data.database.objectbox.repositories.SWPGradeRegistryRepository
import com.torranix.data.database.objectbox.repositories.ServiceRegistryRepository
import com.torranix.data.database.objectbox.repositories.ServicesToProgressFlagsRepository
import com.torranix.data.database.objectbox.repositories.SortOrderRepository
import com.torranix.data.database.objectbox.repositories.SupplierSiteRegistryRepository
import com.torranix.data.database.objectbox.repositories.TipSiteRegistryRepository
import com.torranix.data.database.objectbox.repositories.TipVisitRepository
import com.torranix.data.database.objectbox.repositories.UserRepository
import com.torranix.data.database.objectbox.repositories.UserSessionRepository
import com.torranix.data.database.objectbox.repositories.VehicleCheckRegistryRepository
import com.torranix.data.database.objectbox.repositories.VehicleOrderNextDayRepository
import com.torranix.data.database.objectbox.repositories.VehicleRepository
import com.torranix.domain.repository.LocationLogRepository
import com.torranix.domain.repository.LocationRepository
import com.torranix.domain.repository.LoginTimeRepository
import com.torranix.domain.repository.PaymentMethodRegistrySource
import io.objectbox.BoxStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.BinLiftItemRepository
import unnamed.BinLiftRepository2
import unnamed.BulkDatabaseOperations
import unnamed.CacheStore
import unnamed.CategoryRepository
import unnamed.CompanyRepository
import unnamed.ContainerInUpdater
import unnamed.ContainerOutUpdater
import unnamed.ContainerSource
import unnamed.CriticalErrorHandler
import unnamed.DailyReportDao
import unnamed.DeductionDao
import unnamed.DriverInformationDao
import unnamed.DriverOrderImageProvider
import unnamed.DriverOrderUpdateQueueDao
import unnamed.DriverSignatureProvider
import unnamed.EquipmentChecker
import unnamed.ErrorLogRepository
import unnamed.FakeLiftProvider
import unnamed.FakeLiftRepository2
import unnamed.GradeRepository
import unnamed.GradeRepository2
import unnamed.HealthAndSafetyCheckProvider
import unnamed.HealthAndSafetyRegistryProvider
import unnamed.IssueImageProvider
import unnamed.IssueRepository
import unnamed.IssuesRegistryProvider
import unnamed.LatestLocationRepository
import unnamed.LiftOrderDao
import unnamed.LoginHealthCheckRegistryProvider
import unnamed.LogoutTimeLogStore
import unnamed.NotificationRepository2
import unnamed.OrderGroupRepository
import unnamed.OrderIssueDeleteLogDataSource
import unnamed.OrderLocationStore
import unnamed.OrderRepository
import unnamed.OrderRepository2
import unnamed.OrderSiteRepository
import unnamed.OrderStateUpdater
import unnamed.OrderSyncDao
import unnamed.OverrideCodeSource
import unnamed.PercentageProvider
import unnamed.ProgressFlagRepository
import unnamed.ProgressLogRepository
import unnamed.PushTokenSource
import unnamed.RfidBinRepository
import unnamed.RfidLiftProvider
import unnamed.ServiceLogRepository
import unnamed.ServiceRegistryContract
import unnamed.SettingsRepository
import unnamed.SiteRepository
import unnamed.SiteRepository2
import unnamed.SortOrderRepo
import unnamed.SwpGradeRepository
import unnamed.SyncableDao
import unnamed.TipVisitRepository2
import unnamed.UserRepository2
import unnamed.UserSessionProvider
import unnamed.VehicleCheckCompletedDao
import unnamed.VehicleCheckRegistryDao
import unnamed.VehicleDailyProgressDao
import unnamed.VehicleDao
import unnamed.VehicleIssueDao
import unnamed.VehicleIssueLogDao
import unnamed.VehicleIssueRegistryDao
import unnamed.VehicleServiceRepository
import unnamed.VehicleStore

/**
 * The local store and its repositories. One BoxStore serves every box; each repository is a
 * single, and where callers ask for one repository under another type (an interface, or the
 * concrete class behind an interface-typed definition) that type resolves to the same single.
 */
val repoModule = module {
    single<BoxStore>(definition = BoxStoreDefinition)

    // Users and the session
    single<UserRepository> { UserRepositoryFactory.invoke(this, it) }
    single<UserRepository2> { UserRepositoryResolver.invoke(this, it) }
    single<UserSessionRepository> { UserSessionRepositoryFactory.invoke(this, it) }
    single<UserSessionProvider> { UserSessionProviderResolver.invoke(this, it) }
    single<VehicleRepository> { VehicleRepositoryFactory.invoke(this, it) }
    single<VehicleDao> { VehicleDaoFactory.invoke(this, it) }
    single<VehicleStore>(definition = VehicleTrackRepositoryDefinition)
    single<VehicleServiceRepository>(definition = VehicleAcceptsRepositoryDefinition)
    single<VehicleDailyProgressDao>(definition = VehicleDailyProgressStatusRepositoryDefinition)
    single<VehicleCheckRegistryRepository>(definition = VehicleCheckRegistryRepositoryDefinition) bind VehicleCheckRegistryDao::class
    single<VehicleIssueDao>(definition = VehicleIssueRepositoryDefinition)
    single<VehicleIssueLogDao>(definition = VehicleIssueLogsRepositoryDefinition)
    single<VehicleIssueRegistryDao> { Definition85.invoke(this, it) }
    single<VehicleCheckCompletedDao> { Definition93.invoke(this, it) }
    single<EquipmentChecker> { Definition92.invoke(this, it) }
    single<DriverInformationRepository>(definition = DriverInformationRepositoryDefinition)
    single<DriverInformationDao>(definition = DriverInformationSourceDefinition)
    single<LoginHealthCheckRegistryRepository>(definition = LoginHealthCheckRegistryRepositoryDefinition)
    single<LoginHealthCheckRegistryProvider>(definition = LoginHealthCheckRegistryRepositoryBinding)
    single<LoginTimeRepository>(definition = LoginTimeLogRepositoryDefinition) bind LoginTimeLogRepository::class
    single<LogoutTimeLogStore>(definition = LogoutTimeLogRepositoryDefinition) bind LogoutTimeLogRepository::class
    single<PushTokenRepository>(definition = PushTokenRepositoryDefinition)
    single<PushTokenSource>(definition = PushTokenRepositoryAliasDefinition)
    single<DriverSignatureProvider> { DriverSignatureRepositoryFactory.invoke(this, it) }
    single<HealthAndSafetyCheckProvider>(definition = HealthAndSafetyCheckRepositoryDefinition)
    single<HealthAndSafetyRegistryProvider>(definition = HealthAndSafetyRegistryRepositoryDefinition)

    // Orders
    single<DriverOrderRepository>(definition = DriverOrderRepositoryDefinition)
    single<OrderRepository>(definition = OrderRepositoryLookup)
    single<DriverOrderUpdateQueueDao>(definition = DriverOrderUpdateQueueRepositoryDefinition) bind DriverOrderUpdateQueueRepository::class
    single<OrderDetailsRepository>(definition = OrderDetailsRepositoryDefinition)
    single<LiftOrderDao>(definition = OrderDetailsRepositoryAliasDefinition)
    single<BinMasterRoundOrderRepository>(definition = BinMasterRoundOrderRepositoryDefinition)
    single<OrderSyncDao> { Definition9.invoke(this, it) }
    single<OrderRepository2> { Definition89.invoke(this, it) } bind VehicleOrderNextDayRepository::class
    single<OrderGroupRepository>(definition = FixLiftsQueueRepositoryDefinition)
    single<OrderSiteRepository> { Definition94.invoke(this, it) }
    single<ProgressLogRepository> { Definition96.invoke(this, it) }
    single<DriverOrderImageProvider> { DriverOrderImageRepositoryFactory.invoke(this, it) }
    single<NotificationRepository2> { NotificationRepositoryFactory.invoke(this, it) }
    single<SortOrderRepository> { Definition87.invoke(this, it) }
    single<SortOrderRepo> { Definition88.invoke(this, it) }
    single<SyncableDao> { Definition91.invoke(this, it) }

    // Grades, sites and registries
    single<OrderGradeRepository> { OrderGradeRepositoryFactory.invoke(this, it) }
    single<GradeRepository2> { GradeRepositoryResolver.invoke(this, it) }
    single<GradeRegRepository>(definition = GradeRegRepositoryDefinition)
    single<GradeRepository>(definition = GradeRepositoryLookup)
    single<SwpGradeRepository> { Definition86.invoke(this, it) } bind SWPGradeRegistryRepository::class
    single<TipSiteRegistryRepository>(definition = TipSiteRegistryRepositoryDefinition)
    single<SiteRepository2>(definition = TipSiteRegistryRepositoryAliasDefinition)
    single<SupplierSiteRegistryRepository>(definition = SupplierSiteRegistryRepositoryDefinition)
    single<SiteRepository> { Definition84.invoke(this, it) }
    single<ContainerSource>(definition = ContainerRepositoryDefinition)
    single<PaymentMethodRegistryRepository>(definition = PaymentMethodRegistryRepositoryDefinition)
    single<PaymentMethodRegistrySource>(definition = PaymentMethodRegistryRepositoryBinding)
    single<ProgressFlagRegistryRepository>(definition = ProgressFlagRegistryRepositoryDefinition) bind ProgressFlagRepository::class
    single { ServicesToProgressFlagsRepository(get<BoxStore>().boxFor(ServicesToProgressFlags::class.java)) }
    single<ServiceRegistryContract> {
        ServiceRegistryRepository(
            get<BoxStore>().boxFor(ServiceRegistry::class.java),
            get<ProgressFlagRegistryRepository>(),
            get<ServicesToProgressFlagsRepository>(),
            get()
        )
    } bind ServiceRegistryRepository::class
    single<IssuesRegistryProvider> { Definition90.invoke(this, it) }
    single<SettingsRepository>(definition = HerebyRegistryRepositoryDefinition)
    single<CompanyRepository> {
        CompanyInfoRepository(
            get<BoxStore>().boxFor(CompanyInfo::class.java),
            get(),
            get<BoxStore>().boxFor(CarrierLicence::class.java)
        )
    }
    single<CategoryRepository> { CategoryRegistryRepository(get<BoxStore>().boxFor(CategoryRegistry::class.java), get()) }
    single<OverrideCodeSource> { OverrideCodeRepository(get<BoxStore>().boxFor(OverrideCode::class.java), get()) }

    // Lifts
    single<BinLiftRepository>(definition = BinLiftRepositoryDefinition)
    single<BinLiftItemRepository> { BinLiftRepositoryResolver.invoke(this, it) }
    single<BinLiftsRepository>(definition = BinLiftsRepositoryDefinition)
    single<BinLiftRepository2>(definition = BinLiftsRepositoryBinding)
    single<RfidLiftRepository>(definition = RfidLiftRepositoryDefinition)
    single<RfidLiftProvider>(definition = RfidLiftRepositoryBinding)
    single<RfidLiftsRepository>(definition = RfidLiftsRepositoryDefinition)
    single<RfidBinRepository>(definition = RfidLiftsRepositoryBinding)
    single<FakeLiftRepository>(definition = FakeLiftRepositoryDefinition)
    single<FakeLiftProvider>(definition = FakeLiftProviderLookup)
    single<FakeLiftRepository2>(definition = FakeLiftsRepositoryDefinition)
    single<PercentageRepository> { PercentageRepositoryFactory.invoke(this, it) }
    single<PercentageProvider> { PercentageProviderResolver.invoke(this, it) }

    // Issues and images
    single<IssueRepository> { OrderIssuesRepositoryFactory.invoke(this, it) }
    single<IssueImageProvider> { IssueImageRepositoryFactory.invoke(this, it) }
    single<OrderIssueDeleteLogDataSource> { Definition95.invoke(this, it) } bind OrderIssueDeleteLogRepository::class

    // Locations
    single<LocationsRepository>(definition = LocationsRepositoryDefinition)
    single<LocationRepository>(definition = LocationSourceDefinition)
    single<LocationsLogRepository>(definition = LocationsLogRepositoryDefinition)
    single<LocationLogRepository>(definition = LocationsLogRepositoryLookup)
    single<OrderLocationRepository>(definition = OrderLocationRepositoryDefinition)
    single<OrderLocationStore>(definition = OrderLocationSourceDefinition)
    single<OrderLocationLogRepository>(definition = OrderLocationLogRepositoryDefinition)
    single<ServiceLogRepository>(definition = ServiceLogRepositoryDefinition)
    single<LatestLocationRepository>(definition = TrailLocationRepositoryDefinition)

    // Tip visits, containers, reports and logs
    single<DeductionRepository>(definition = DeductionRepositoryDefinition)
    single<DeductionDao>(definition = DeductionDaoDefinition)
    single<TipVisitRepository> { Definition97.invoke(this, it) }
    single<TipVisitRepository2>(definition = TipVisitRepositoryDefinition)
    single { ContainerInLogRepository(get<BoxStore>().boxFor(ContainerInLog::class.java), get()) }
    single<ContainerInUpdater>(definition = ContainerInUpdaterDefinition)
    single<ContainerOutLogRepository>(definition = ContainerOutLogRepositoryDefinition)
    single<ContainerOutUpdater>(definition = ContainerOutUpdaterDefinition)
    single<DailyReportRepository>(definition = DailyReportRepositoryDefinition)
    single<DailyReportDao>(definition = DailyReportDaoDefinition)
    single<ErrorLogRepository>(definition = ErrorLogsRepositoryDefinition) bind ErrorLogsRepository::class
    single<CriticalErrorHandler>(definition = CriticalErrorRepositoryDefinition) bind CriticalErrorRepository::class
    single<CacheStore>(definition = NoOpClearableDefinition)

    // Saves an order's lifts, progress and issues across the repositories above
    single {
        OrderStateUpdater(
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }

    // Bulk writes and reads over all of the above, for the DbHelper
    single<BulkDatabaseOperations> {
        DBBulkHelper(
            androidContext(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get()
        )
    }
}
