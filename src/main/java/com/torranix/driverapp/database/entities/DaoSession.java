/*
 * Builds one database session that holds a data-access object for each entity class and lets the
 * app reach them. The constructor takes a template DaoConfig for each DAO class from the supplied
 * map and makes a fresh DaoConfig from it. It gives that config an identity scope of the requested
 * type, builds the DAO on the config and this session, and registers the DAO under its entity
 * class. That order matters, because a DAO reads its identity scope from the config when it is
 * constructed. The getters then hand out those same DAO instances, and clear() empties every
 * identity scope without touching any table rows.
 */
package com.torranix.driverapp.database.entities;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends greenDAO's AbstractDaoSession, which keeps the Database handle and an
 * entity-class-to-DAO map. Session-level calls such as insert, load, delete or queryBuilder use
 * that map, and it is filled by the registerDao calls below. One instance holds one DAO for each
 * entity, built once and shared by every caller that asks for it. Adding an entity means adding a
 * config field, its copy-and-init pair, a DAO field, its construction, a registerDao line, a
 * clearIdentityScope line and a getter, or one of those paths will miss it.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session configs, one for each DAO class, each built in the constructor from the matching
     * template in daoConfigMap. Each holds the identity scope its DAO uses, so clear() reaches the
     * DAOs' caches through these fields. They are final and set exactly once, and the field names
     * keep the DAO class name with only its first letter lower-cased, as sWPGradeRegistryDaoConfig
     * shows.
     */
    private final DaoConfig binLiftsDaoConfig;
    private final DaoConfig binMasterRoundOrderDaoConfig;
    private final DaoConfig carrierLicenceDaoConfig;
    private final DaoConfig categoryRegistryDaoConfig;
    private final DaoConfig companyInfoDaoConfig;
    private final DaoConfig containerInLogDaoConfig;
    private final DaoConfig containerOutLogDaoConfig;
    private final DaoConfig containerRegistryDaoConfig;
    private final DaoConfig dailyReportDaoConfig;
    private final DaoConfig deductionDaoConfig;
    private final DaoConfig distanceLogDaoConfig;
    private final DaoConfig driverInformationDaoConfig;
    private final DaoConfig driverOrderDaoConfig;
    private final DaoConfig driverOrderLocationLogDaoConfig;
    private final DaoConfig driverOrderUpdateQueueDaoConfig;
    private final DaoConfig driverOrdersToContainersDaoConfig;
    private final DaoConfig driverOrdersToGradesDaoConfig;
    private final DaoConfig fakeLiftDaoConfig;
    private final DaoConfig fixLiftsQueueDaoConfig;
    private final DaoConfig gradeRegistryDaoConfig;
    private final DaoConfig herebyRegistryDaoConfig;
    private final DaoConfig illegalLiftsDaoConfig;
    private final DaoConfig issueImageDaoConfig;
    private final DaoConfig lastOnSiteOrderLogDaoConfig;
    private final DaoConfig liftDaoConfig;
    private final DaoConfig locationDataDaoConfig;
    private final DaoConfig locationPointDaoConfig;
    private final DaoConfig loginTimeLogDaoConfig;
    private final DaoConfig logoutTimeLogDaoConfig;
    private final DaoConfig notificationDaoConfig;
    private final DaoConfig orderDetailsDaoConfig;
    private final DaoConfig orderFakeLiftDaoConfig;
    private final DaoConfig orderIssueDaoConfig;
    private final DaoConfig orderIssueDeleteLogDaoConfig;
    private final DaoConfig orderIssueRegistryDaoConfig;
    private final DaoConfig orderProgressLogDaoConfig;
    private final DaoConfig overrideCodeDaoConfig;
    private final DaoConfig paymentMethodRegistryDaoConfig;
    private final DaoConfig percentageDaoConfig;
    private final DaoConfig progressFlagRegistryDaoConfig;
    private final DaoConfig pushTokenDaoConfig;
    private final DaoConfig responseErrorDaoConfig;
    private final DaoConfig rfidBinDaoConfig;
    private final DaoConfig rfidBinsDaoConfig;
    private final DaoConfig sWPGradeRegistryDaoConfig;
    private final DaoConfig serviceRegistryDaoConfig;
    private final DaoConfig servicesToProgressFlagsDaoConfig;
    private final DaoConfig sortOrderDaoConfig;
    private final DaoConfig supplierSiteRegistryDaoConfig;
    private final DaoConfig supplierSitesToGradesDaoConfig;
    private final DaoConfig tipSiteRegistryDaoConfig;
    private final DaoConfig tipSitesToGradesDaoConfig;
    private final DaoConfig tipVisitDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig userPrefsDaoConfig;
    private final DaoConfig vehicleDaoConfig;
    private final DaoConfig vehicleAcceptsDaoConfig;
    private final DaoConfig vehicleCheckDaoConfig;
    private final DaoConfig vehicleCheckRegistryDaoConfig;
    private final DaoConfig vehicleDailyProgressStatusDaoConfig;
    private final DaoConfig vehicleIndicatorDaoConfig;
    private final DaoConfig vehicleIssueDaoConfig;
    private final DaoConfig vehicleIssueLogDaoConfig;
    private final DaoConfig vehicleIssueRegistryDaoConfig;
    private final DaoConfig vehicleOrderNextDayDaoConfig;

    /**
     * The DAOs this session hands out, one per entity class and each bound to the config of the
     * same name above. They are final and built once in the constructor, so every getter call and
     * every session-level operation on an entity uses the same DAO instance and therefore the same
     * identity scope.
     */
    private final BinLiftsDao binLiftsDao;
    private final BinMasterRoundOrderDao binMasterRoundOrderDao;
    private final CarrierLicenceDao carrierLicenceDao;
    private final CategoryRegistryDao categoryRegistryDao;
    private final CompanyInfoDao companyInfoDao;
    private final ContainerInLogDao containerInLogDao;
    private final ContainerOutLogDao containerOutLogDao;
    private final ContainerRegistryDao containerRegistryDao;
    private final DailyReportDao dailyReportDao;
    private final DeductionDao deductionDao;
    private final DistanceLogDao distanceLogDao;
    private final DriverInformationDao driverInformationDao;
    private final DriverOrderDao driverOrderDao;
    private final DriverOrderLocationLogDao driverOrderLocationLogDao;
    private final DriverOrderUpdateQueueDao driverOrderUpdateQueueDao;
    private final DriverOrdersToContainersDao driverOrdersToContainersDao;
    private final DriverOrdersToGradesDao driverOrdersToGradesDao;
    private final FakeLiftDao fakeLiftDao;
    private final FixLiftsQueueDao fixLiftsQueueDao;
    private final GradeRegistryDao gradeRegistryDao;
    private final HerebyRegistryDao herebyRegistryDao;
    private final IllegalLiftsDao illegalLiftsDao;
    private final IssueImageDao issueImageDao;
    private final LastOnSiteOrderLogDao lastOnSiteOrderLogDao;
    private final LiftDao liftDao;
    private final LocationDataDao locationDataDao;
    private final LocationPointDao locationPointDao;
    private final LoginTimeLogDao loginTimeLogDao;
    private final LogoutTimeLogDao logoutTimeLogDao;
    private final NotificationDao notificationDao;
    private final OrderDetailsDao orderDetailsDao;
    private final OrderFakeLiftDao orderFakeLiftDao;
    private final OrderIssueDao orderIssueDao;
    private final OrderIssueDeleteLogDao orderIssueDeleteLogDao;
    private final OrderIssueRegistryDao orderIssueRegistryDao;
    private final OrderProgressLogDao orderProgressLogDao;
    private final OverrideCodeDao overrideCodeDao;
    private final PaymentMethodRegistryDao paymentMethodRegistryDao;
    private final PercentageDao percentageDao;
    private final ProgressFlagRegistryDao progressFlagRegistryDao;
    private final PushTokenDao pushTokenDao;
    private final ResponseErrorDao responseErrorDao;
    private final RfidBinDao rfidBinDao;
    private final RfidBinsDao rfidBinsDao;
    private final SWPGradeRegistryDao sWPGradeRegistryDao;
    private final ServiceRegistryDao serviceRegistryDao;
    private final ServicesToProgressFlagsDao servicesToProgressFlagsDao;
    private final SortOrderDao sortOrderDao;
    private final SupplierSiteRegistryDao supplierSiteRegistryDao;
    private final SupplierSitesToGradesDao supplierSitesToGradesDao;
    private final TipSiteRegistryDao tipSiteRegistryDao;
    private final TipSitesToGradesDao tipSitesToGradesDao;
    private final TipVisitDao tipVisitDao;
    private final UserDao userDao;
    private final UserPrefsDao userPrefsDao;
    private final VehicleDao vehicleDao;
    private final VehicleAcceptsDao vehicleAcceptsDao;
    private final VehicleCheckDao vehicleCheckDao;
    private final VehicleCheckRegistryDao vehicleCheckRegistryDao;
    private final VehicleDailyProgressStatusDao vehicleDailyProgressStatusDao;
    private final VehicleIndicatorDao vehicleIndicatorDao;
    private final VehicleIssueDao vehicleIssueDao;
    private final VehicleIssueLogDao vehicleIssueLogDao;
    private final VehicleIssueRegistryDao vehicleIssueRegistryDao;
    private final VehicleOrderNextDayDao vehicleOrderNextDayDao;

    /**
     * The map is keyed by DAO class, while registerDao below is keyed by entity class, so the two
     * lookups must not be confused. The map must hold an entry for every DAO class read here. A
     * missing key returns null, and a DaoConfig cannot be copied from null, so construction fails.
     * The same IdentityScopeType is applied to every entity, so this constructor cannot give one
     * entity a different scope type from the others.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // Hands the Database to AbstractDaoSession, which keeps it for getDatabase(), runInTx and
        // callInTx. Every DAO built below also reaches the same database through its config.
        super(db);

        // Makes a new DaoConfig from the template instead of using the template itself. The
        // identity scope attached on the next line therefore belongs to this session's config
        // alone, and another session built from the same map gets its own. The template in the map
        // is not modified here.
        binLiftsDaoConfig = new DaoConfig(daoConfigMap.get(BinLiftsDao.class));
        // Must run before the DAO is constructed, because the DAO takes the config's identity
        // scope when it is built. A scope set later would not be seen by that DAO. With
        // IdentityScopeType.None the config gets no scope, so each load builds a new entity
        // object. With IdentityScopeType.Session, loading the same key twice, for example 5 and 5,
        // returns the same cached object, until clear() empties the scope.
        binLiftsDaoConfig.initIdentityScope(type);

        // The same copy-then-init pattern repeats for every DAO class. Each pair reads only its
        // own map entry and writes only its own field, so the pairs do not depend on one another
        // and their order among themselves has no effect. A new pair only has to finish before its
        // DAO is constructed further down.
        binMasterRoundOrderDaoConfig = new DaoConfig(daoConfigMap.get(BinMasterRoundOrderDao.class));
        binMasterRoundOrderDaoConfig.initIdentityScope(type);

        carrierLicenceDaoConfig = new DaoConfig(daoConfigMap.get(CarrierLicenceDao.class));
        carrierLicenceDaoConfig.initIdentityScope(type);

        categoryRegistryDaoConfig = new DaoConfig(daoConfigMap.get(CategoryRegistryDao.class));
        categoryRegistryDaoConfig.initIdentityScope(type);

        companyInfoDaoConfig = new DaoConfig(daoConfigMap.get(CompanyInfoDao.class));
        companyInfoDaoConfig.initIdentityScope(type);

        containerInLogDaoConfig = new DaoConfig(daoConfigMap.get(ContainerInLogDao.class));
        containerInLogDaoConfig.initIdentityScope(type);

        containerOutLogDaoConfig = new DaoConfig(daoConfigMap.get(ContainerOutLogDao.class));
        containerOutLogDaoConfig.initIdentityScope(type);

        containerRegistryDaoConfig = new DaoConfig(daoConfigMap.get(ContainerRegistryDao.class));
        containerRegistryDaoConfig.initIdentityScope(type);

        dailyReportDaoConfig = new DaoConfig(daoConfigMap.get(DailyReportDao.class));
        dailyReportDaoConfig.initIdentityScope(type);

        deductionDaoConfig = new DaoConfig(daoConfigMap.get(DeductionDao.class));
        deductionDaoConfig.initIdentityScope(type);

        distanceLogDaoConfig = new DaoConfig(daoConfigMap.get(DistanceLogDao.class));
        distanceLogDaoConfig.initIdentityScope(type);

        driverInformationDaoConfig = new DaoConfig(daoConfigMap.get(DriverInformationDao.class));
        driverInformationDaoConfig.initIdentityScope(type);

        // The driver-order config follows the same pattern, so its DAO also gets its own copied
        // config with the shared scope type. The related DriverOrderLocationLog,
        // DriverOrderUpdateQueue, DriverOrdersToContainers and DriverOrdersToGrades configs below
        // are each separate objects with separate scopes. A cached DriverOrder object therefore
        // lives only in the DriverOrderDao scope, not in theirs.
        driverOrderDaoConfig = new DaoConfig(daoConfigMap.get(DriverOrderDao.class));
        driverOrderDaoConfig.initIdentityScope(type);

        driverOrderLocationLogDaoConfig = new DaoConfig(daoConfigMap.get(DriverOrderLocationLogDao.class));
        driverOrderLocationLogDaoConfig.initIdentityScope(type);

        driverOrderUpdateQueueDaoConfig = new DaoConfig(daoConfigMap.get(DriverOrderUpdateQueueDao.class));
        driverOrderUpdateQueueDaoConfig.initIdentityScope(type);

        driverOrdersToContainersDaoConfig = new DaoConfig(daoConfigMap.get(DriverOrdersToContainersDao.class));
        driverOrdersToContainersDaoConfig.initIdentityScope(type);

        driverOrdersToGradesDaoConfig = new DaoConfig(daoConfigMap.get(DriverOrdersToGradesDao.class));
        driverOrdersToGradesDaoConfig.initIdentityScope(type);

        fakeLiftDaoConfig = new DaoConfig(daoConfigMap.get(FakeLiftDao.class));
        fakeLiftDaoConfig.initIdentityScope(type);

        fixLiftsQueueDaoConfig = new DaoConfig(daoConfigMap.get(FixLiftsQueueDao.class));
        fixLiftsQueueDaoConfig.initIdentityScope(type);

        gradeRegistryDaoConfig = new DaoConfig(daoConfigMap.get(GradeRegistryDao.class));
        gradeRegistryDaoConfig.initIdentityScope(type);

        herebyRegistryDaoConfig = new DaoConfig(daoConfigMap.get(HerebyRegistryDao.class));
        herebyRegistryDaoConfig.initIdentityScope(type);

        illegalLiftsDaoConfig = new DaoConfig(daoConfigMap.get(IllegalLiftsDao.class));
        illegalLiftsDaoConfig.initIdentityScope(type);

        issueImageDaoConfig = new DaoConfig(daoConfigMap.get(IssueImageDao.class));
        issueImageDaoConfig.initIdentityScope(type);

        lastOnSiteOrderLogDaoConfig = new DaoConfig(daoConfigMap.get(LastOnSiteOrderLogDao.class));
        lastOnSiteOrderLogDaoConfig.initIdentityScope(type);

        liftDaoConfig = new DaoConfig(daoConfigMap.get(LiftDao.class));
        liftDaoConfig.initIdentityScope(type);

        locationDataDaoConfig = new DaoConfig(daoConfigMap.get(LocationDataDao.class));
        locationDataDaoConfig.initIdentityScope(type);

        locationPointDaoConfig = new DaoConfig(daoConfigMap.get(LocationPointDao.class));
        locationPointDaoConfig.initIdentityScope(type);

        loginTimeLogDaoConfig = new DaoConfig(daoConfigMap.get(LoginTimeLogDao.class));
        loginTimeLogDaoConfig.initIdentityScope(type);

        logoutTimeLogDaoConfig = new DaoConfig(daoConfigMap.get(LogoutTimeLogDao.class));
        logoutTimeLogDaoConfig.initIdentityScope(type);

        notificationDaoConfig = new DaoConfig(daoConfigMap.get(NotificationDao.class));
        notificationDaoConfig.initIdentityScope(type);

        orderDetailsDaoConfig = new DaoConfig(daoConfigMap.get(OrderDetailsDao.class));
        orderDetailsDaoConfig.initIdentityScope(type);

        orderFakeLiftDaoConfig = new DaoConfig(daoConfigMap.get(OrderFakeLiftDao.class));
        orderFakeLiftDaoConfig.initIdentityScope(type);

        orderIssueDaoConfig = new DaoConfig(daoConfigMap.get(OrderIssueDao.class));
        orderIssueDaoConfig.initIdentityScope(type);

        orderIssueDeleteLogDaoConfig = new DaoConfig(daoConfigMap.get(OrderIssueDeleteLogDao.class));
        orderIssueDeleteLogDaoConfig.initIdentityScope(type);

        orderIssueRegistryDaoConfig = new DaoConfig(daoConfigMap.get(OrderIssueRegistryDao.class));
        orderIssueRegistryDaoConfig.initIdentityScope(type);

        orderProgressLogDaoConfig = new DaoConfig(daoConfigMap.get(OrderProgressLogDao.class));
        orderProgressLogDaoConfig.initIdentityScope(type);

        overrideCodeDaoConfig = new DaoConfig(daoConfigMap.get(OverrideCodeDao.class));
        overrideCodeDaoConfig.initIdentityScope(type);

        paymentMethodRegistryDaoConfig = new DaoConfig(daoConfigMap.get(PaymentMethodRegistryDao.class));
        paymentMethodRegistryDaoConfig.initIdentityScope(type);

        percentageDaoConfig = new DaoConfig(daoConfigMap.get(PercentageDao.class));
        percentageDaoConfig.initIdentityScope(type);

        progressFlagRegistryDaoConfig = new DaoConfig(daoConfigMap.get(ProgressFlagRegistryDao.class));
        progressFlagRegistryDaoConfig.initIdentityScope(type);

        pushTokenDaoConfig = new DaoConfig(daoConfigMap.get(PushTokenDao.class));
        pushTokenDaoConfig.initIdentityScope(type);

        responseErrorDaoConfig = new DaoConfig(daoConfigMap.get(ResponseErrorDao.class));
        responseErrorDaoConfig.initIdentityScope(type);

        rfidBinDaoConfig = new DaoConfig(daoConfigMap.get(RfidBinDao.class));
        rfidBinDaoConfig.initIdentityScope(type);

        rfidBinsDaoConfig = new DaoConfig(daoConfigMap.get(RfidBinsDao.class));
        rfidBinsDaoConfig.initIdentityScope(type);

        // The field keeps the name sWPGradeRegistryDaoConfig, lower-casing only the first letter
        // of SWPGradeRegistryDao, and the DAO field and getter follow the same spelling. A renamed
        // field must be changed in the constructor, in clear() and in the getter together.
        sWPGradeRegistryDaoConfig = new DaoConfig(daoConfigMap.get(SWPGradeRegistryDao.class));
        sWPGradeRegistryDaoConfig.initIdentityScope(type);

        serviceRegistryDaoConfig = new DaoConfig(daoConfigMap.get(ServiceRegistryDao.class));
        serviceRegistryDaoConfig.initIdentityScope(type);

        servicesToProgressFlagsDaoConfig = new DaoConfig(daoConfigMap.get(ServicesToProgressFlagsDao.class));
        servicesToProgressFlagsDaoConfig.initIdentityScope(type);

        sortOrderDaoConfig = new DaoConfig(daoConfigMap.get(SortOrderDao.class));
        sortOrderDaoConfig.initIdentityScope(type);

        supplierSiteRegistryDaoConfig = new DaoConfig(daoConfigMap.get(SupplierSiteRegistryDao.class));
        supplierSiteRegistryDaoConfig.initIdentityScope(type);

        supplierSitesToGradesDaoConfig = new DaoConfig(daoConfigMap.get(SupplierSitesToGradesDao.class));
        supplierSitesToGradesDaoConfig.initIdentityScope(type);

        tipSiteRegistryDaoConfig = new DaoConfig(daoConfigMap.get(TipSiteRegistryDao.class));
        tipSiteRegistryDaoConfig.initIdentityScope(type);

        tipSitesToGradesDaoConfig = new DaoConfig(daoConfigMap.get(TipSitesToGradesDao.class));
        tipSitesToGradesDaoConfig.initIdentityScope(type);

        tipVisitDaoConfig = new DaoConfig(daoConfigMap.get(TipVisitDao.class));
        tipVisitDaoConfig.initIdentityScope(type);

        userDaoConfig = new DaoConfig(daoConfigMap.get(UserDao.class));
        userDaoConfig.initIdentityScope(type);

        userPrefsDaoConfig = new DaoConfig(daoConfigMap.get(UserPrefsDao.class));
        userPrefsDaoConfig.initIdentityScope(type);

        vehicleDaoConfig = new DaoConfig(daoConfigMap.get(VehicleDao.class));
        vehicleDaoConfig.initIdentityScope(type);

        vehicleAcceptsDaoConfig = new DaoConfig(daoConfigMap.get(VehicleAcceptsDao.class));
        vehicleAcceptsDaoConfig.initIdentityScope(type);

        vehicleCheckDaoConfig = new DaoConfig(daoConfigMap.get(VehicleCheckDao.class));
        vehicleCheckDaoConfig.initIdentityScope(type);

        vehicleCheckRegistryDaoConfig = new DaoConfig(daoConfigMap.get(VehicleCheckRegistryDao.class));
        vehicleCheckRegistryDaoConfig.initIdentityScope(type);

        vehicleDailyProgressStatusDaoConfig = new DaoConfig(daoConfigMap.get(VehicleDailyProgressStatusDao.class));
        vehicleDailyProgressStatusDaoConfig.initIdentityScope(type);

        vehicleIndicatorDaoConfig = new DaoConfig(daoConfigMap.get(VehicleIndicatorDao.class));
        vehicleIndicatorDaoConfig.initIdentityScope(type);

        vehicleIssueDaoConfig = new DaoConfig(daoConfigMap.get(VehicleIssueDao.class));
        vehicleIssueDaoConfig.initIdentityScope(type);

        vehicleIssueLogDaoConfig = new DaoConfig(daoConfigMap.get(VehicleIssueLogDao.class));
        vehicleIssueLogDaoConfig.initIdentityScope(type);

        vehicleIssueRegistryDaoConfig = new DaoConfig(daoConfigMap.get(VehicleIssueRegistryDao.class));
        vehicleIssueRegistryDaoConfig.initIdentityScope(type);

        // This is the last copy-and-init pair. From here on every config has its identity scope in
        // place, which is the precondition for the DAO construction block that follows.
        vehicleOrderNextDayDaoConfig = new DaoConfig(daoConfigMap.get(VehicleOrderNextDayDao.class));
        vehicleOrderNextDayDaoConfig.initIdentityScope(type);

        // Every DAO is built only after all configs are initialized, so each one picks up the
        // scope already set on its config. Each DAO also gets this session, which it can use to
        // reach other DAOs or the session for entity relations. Each DAO uses only its own config
        // and the session reference, so the order within this block has no effect.
        binLiftsDao = new BinLiftsDao(binLiftsDaoConfig, this);
        binMasterRoundOrderDao = new BinMasterRoundOrderDao(binMasterRoundOrderDaoConfig, this);
        carrierLicenceDao = new CarrierLicenceDao(carrierLicenceDaoConfig, this);
        categoryRegistryDao = new CategoryRegistryDao(categoryRegistryDaoConfig, this);
        companyInfoDao = new CompanyInfoDao(companyInfoDaoConfig, this);
        containerInLogDao = new ContainerInLogDao(containerInLogDaoConfig, this);
        containerOutLogDao = new ContainerOutLogDao(containerOutLogDaoConfig, this);
        containerRegistryDao = new ContainerRegistryDao(containerRegistryDaoConfig, this);
        dailyReportDao = new DailyReportDao(dailyReportDaoConfig, this);
        deductionDao = new DeductionDao(deductionDaoConfig, this);
        distanceLogDao = new DistanceLogDao(distanceLogDaoConfig, this);
        driverInformationDao = new DriverInformationDao(driverInformationDaoConfig, this);
        driverOrderDao = new DriverOrderDao(driverOrderDaoConfig, this);
        driverOrderLocationLogDao = new DriverOrderLocationLogDao(driverOrderLocationLogDaoConfig, this);
        driverOrderUpdateQueueDao = new DriverOrderUpdateQueueDao(driverOrderUpdateQueueDaoConfig, this);
        driverOrdersToContainersDao = new DriverOrdersToContainersDao(driverOrdersToContainersDaoConfig, this);
        driverOrdersToGradesDao = new DriverOrdersToGradesDao(driverOrdersToGradesDaoConfig, this);
        fakeLiftDao = new FakeLiftDao(fakeLiftDaoConfig, this);
        fixLiftsQueueDao = new FixLiftsQueueDao(fixLiftsQueueDaoConfig, this);
        gradeRegistryDao = new GradeRegistryDao(gradeRegistryDaoConfig, this);
        herebyRegistryDao = new HerebyRegistryDao(herebyRegistryDaoConfig, this);
        illegalLiftsDao = new IllegalLiftsDao(illegalLiftsDaoConfig, this);
        issueImageDao = new IssueImageDao(issueImageDaoConfig, this);
        lastOnSiteOrderLogDao = new LastOnSiteOrderLogDao(lastOnSiteOrderLogDaoConfig, this);
        // LiftDao is built on liftDaoConfig, which is separate from the BinLifts, FakeLift,
        // IllegalLifts, OrderFakeLift and FixLiftsQueue configs above. Their caches do not
        // overlap, even though the names are alike.
        liftDao = new LiftDao(liftDaoConfig, this);
        locationDataDao = new LocationDataDao(locationDataDaoConfig, this);
        locationPointDao = new LocationPointDao(locationPointDaoConfig, this);
        loginTimeLogDao = new LoginTimeLogDao(loginTimeLogDaoConfig, this);
        logoutTimeLogDao = new LogoutTimeLogDao(logoutTimeLogDaoConfig, this);
        notificationDao = new NotificationDao(notificationDaoConfig, this);
        orderDetailsDao = new OrderDetailsDao(orderDetailsDaoConfig, this);
        orderFakeLiftDao = new OrderFakeLiftDao(orderFakeLiftDaoConfig, this);
        orderIssueDao = new OrderIssueDao(orderIssueDaoConfig, this);
        orderIssueDeleteLogDao = new OrderIssueDeleteLogDao(orderIssueDeleteLogDaoConfig, this);
        orderIssueRegistryDao = new OrderIssueRegistryDao(orderIssueRegistryDaoConfig, this);
        orderProgressLogDao = new OrderProgressLogDao(orderProgressLogDaoConfig, this);
        overrideCodeDao = new OverrideCodeDao(overrideCodeDaoConfig, this);
        paymentMethodRegistryDao = new PaymentMethodRegistryDao(paymentMethodRegistryDaoConfig, this);
        percentageDao = new PercentageDao(percentageDaoConfig, this);
        progressFlagRegistryDao = new ProgressFlagRegistryDao(progressFlagRegistryDaoConfig, this);
        pushTokenDao = new PushTokenDao(pushTokenDaoConfig, this);
        responseErrorDao = new ResponseErrorDao(responseErrorDaoConfig, this);
        rfidBinDao = new RfidBinDao(rfidBinDaoConfig, this);
        rfidBinsDao = new RfidBinsDao(rfidBinsDaoConfig, this);
        sWPGradeRegistryDao = new SWPGradeRegistryDao(sWPGradeRegistryDaoConfig, this);
        serviceRegistryDao = new ServiceRegistryDao(serviceRegistryDaoConfig, this);
        servicesToProgressFlagsDao = new ServicesToProgressFlagsDao(servicesToProgressFlagsDaoConfig, this);
        sortOrderDao = new SortOrderDao(sortOrderDaoConfig, this);
        supplierSiteRegistryDao = new SupplierSiteRegistryDao(supplierSiteRegistryDaoConfig, this);
        supplierSitesToGradesDao = new SupplierSitesToGradesDao(supplierSitesToGradesDaoConfig, this);
        tipSiteRegistryDao = new TipSiteRegistryDao(tipSiteRegistryDaoConfig, this);
        tipSitesToGradesDao = new TipSitesToGradesDao(tipSitesToGradesDaoConfig, this);
        tipVisitDao = new TipVisitDao(tipVisitDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        userPrefsDao = new UserPrefsDao(userPrefsDaoConfig, this);
        vehicleDao = new VehicleDao(vehicleDaoConfig, this);
        vehicleAcceptsDao = new VehicleAcceptsDao(vehicleAcceptsDaoConfig, this);
        vehicleCheckDao = new VehicleCheckDao(vehicleCheckDaoConfig, this);
        vehicleCheckRegistryDao = new VehicleCheckRegistryDao(vehicleCheckRegistryDaoConfig, this);
        vehicleDailyProgressStatusDao = new VehicleDailyProgressStatusDao(vehicleDailyProgressStatusDaoConfig, this);
        vehicleIndicatorDao = new VehicleIndicatorDao(vehicleIndicatorDaoConfig, this);
        vehicleIssueDao = new VehicleIssueDao(vehicleIssueDaoConfig, this);
        vehicleIssueLogDao = new VehicleIssueLogDao(vehicleIssueLogDaoConfig, this);
        vehicleIssueRegistryDao = new VehicleIssueRegistryDao(vehicleIssueRegistryDaoConfig, this);
        vehicleOrderNextDayDao = new VehicleOrderNextDayDao(vehicleOrderNextDayDaoConfig, this);

        // registerDao records the entity class against its DAO in AbstractDaoSession's map.
        // session.insert(entity) or session.load(BinLifts.class, key) can then find the right DAO
        // from the entity's class. An entity class left out here makes those session-level calls
        // fail with a DaoException, while its own getter still works. Registering the same class
        // twice would keep only the later DAO.
        registerDao(BinLifts.class, binLiftsDao);
        registerDao(BinMasterRoundOrder.class, binMasterRoundOrderDao);
        registerDao(CarrierLicence.class, carrierLicenceDao);
        registerDao(CategoryRegistry.class, categoryRegistryDao);
        registerDao(CompanyInfo.class, companyInfoDao);
        registerDao(ContainerInLog.class, containerInLogDao);
        registerDao(ContainerOutLog.class, containerOutLogDao);
        registerDao(ContainerRegistry.class, containerRegistryDao);
        registerDao(DailyReport.class, dailyReportDao);
        registerDao(Deduction.class, deductionDao);
        registerDao(DistanceLog.class, distanceLogDao);
        registerDao(DriverInformation.class, driverInformationDao);
        registerDao(DriverOrder.class, driverOrderDao);
        registerDao(DriverOrderLocationLog.class, driverOrderLocationLogDao);
        registerDao(DriverOrderUpdateQueue.class, driverOrderUpdateQueueDao);
        registerDao(DriverOrdersToContainers.class, driverOrdersToContainersDao);
        registerDao(DriverOrdersToGrades.class, driverOrdersToGradesDao);
        registerDao(FakeLift.class, fakeLiftDao);
        registerDao(FixLiftsQueue.class, fixLiftsQueueDao);
        registerDao(GradeRegistry.class, gradeRegistryDao);
        registerDao(HerebyRegistry.class, herebyRegistryDao);
        registerDao(IllegalLifts.class, illegalLiftsDao);
        registerDao(IssueImage.class, issueImageDao);
        registerDao(LastOnSiteOrderLog.class, lastOnSiteOrderLogDao);
        // Lift is registered as its own class, apart from BinLifts, FakeLift, IllegalLifts and
        // OrderFakeLift. A session-level call with a Lift object therefore goes to liftDao and not
        // to any of those.
        registerDao(Lift.class, liftDao);
        registerDao(LocationData.class, locationDataDao);
        registerDao(LocationPoint.class, locationPointDao);
        registerDao(LoginTimeLog.class, loginTimeLogDao);
        registerDao(LogoutTimeLog.class, logoutTimeLogDao);
        registerDao(Notification.class, notificationDao);
        registerDao(OrderDetails.class, orderDetailsDao);
        registerDao(OrderFakeLift.class, orderFakeLiftDao);
        registerDao(OrderIssue.class, orderIssueDao);
        registerDao(OrderIssueDeleteLog.class, orderIssueDeleteLogDao);
        registerDao(OrderIssueRegistry.class, orderIssueRegistryDao);
        registerDao(OrderProgressLog.class, orderProgressLogDao);
        registerDao(OverrideCode.class, overrideCodeDao);
        registerDao(PaymentMethodRegistry.class, paymentMethodRegistryDao);
        registerDao(Percentage.class, percentageDao);
        registerDao(ProgressFlagRegistry.class, progressFlagRegistryDao);
        registerDao(PushToken.class, pushTokenDao);
        registerDao(ResponseError.class, responseErrorDao);
        registerDao(RfidBin.class, rfidBinDao);
        registerDao(RfidBins.class, rfidBinsDao);
        registerDao(SWPGradeRegistry.class, sWPGradeRegistryDao);
        registerDao(ServiceRegistry.class, serviceRegistryDao);
        registerDao(ServicesToProgressFlags.class, servicesToProgressFlagsDao);
        registerDao(SortOrder.class, sortOrderDao);
        registerDao(SupplierSiteRegistry.class, supplierSiteRegistryDao);
        registerDao(SupplierSitesToGrades.class, supplierSitesToGradesDao);
        registerDao(TipSiteRegistry.class, tipSiteRegistryDao);
        registerDao(TipSitesToGrades.class, tipSitesToGradesDao);
        registerDao(TipVisit.class, tipVisitDao);
        registerDao(User.class, userDao);
        registerDao(UserPrefs.class, userPrefsDao);
        registerDao(Vehicle.class, vehicleDao);
        registerDao(VehicleAccepts.class, vehicleAcceptsDao);
        registerDao(VehicleCheck.class, vehicleCheckDao);
        registerDao(VehicleCheckRegistry.class, vehicleCheckRegistryDao);
        registerDao(VehicleDailyProgressStatus.class, vehicleDailyProgressStatusDao);
        registerDao(VehicleIndicator.class, vehicleIndicatorDao);
        registerDao(VehicleIssue.class, vehicleIssueDao);
        registerDao(VehicleIssueLog.class, vehicleIssueLogDao);
        registerDao(VehicleIssueRegistry.class, vehicleIssueRegistryDao);
        // After this last registration every entity class listed above can be passed to the
        // session-level methods. Those methods reach the same DAO instances that the getters
        // return, so direct DAO calls and session calls share one identity scope for each entity.
        registerDao(VehicleOrderNextDay.class, vehicleOrderNextDayDao);
    }

    /**
     * Empties the identity scope of every config this session holds, so later loads read entities
     * from the database again instead of returning cached objects. No table row is changed.
     * Objects that callers already hold stay usable but are no longer the cached instance for
     * their key. For example, with IdentityScopeType.Session, load(5) then clear() then load(5)
     * yields two different objects.
     */
    public void clear() {
        // clearIdentityScope does nothing for a config whose scope is absent, which is the case
        // when the session was built with IdentityScopeType.None. This method can therefore be
        // called whatever scope type was chosen.
        binLiftsDaoConfig.clearIdentityScope();
        binMasterRoundOrderDaoConfig.clearIdentityScope();
        carrierLicenceDaoConfig.clearIdentityScope();
        categoryRegistryDaoConfig.clearIdentityScope();
        companyInfoDaoConfig.clearIdentityScope();
        containerInLogDaoConfig.clearIdentityScope();
        containerOutLogDaoConfig.clearIdentityScope();
        containerRegistryDaoConfig.clearIdentityScope();
        dailyReportDaoConfig.clearIdentityScope();
        deductionDaoConfig.clearIdentityScope();
        distanceLogDaoConfig.clearIdentityScope();
        driverInformationDaoConfig.clearIdentityScope();
        driverOrderDaoConfig.clearIdentityScope();
        driverOrderLocationLogDaoConfig.clearIdentityScope();
        driverOrderUpdateQueueDaoConfig.clearIdentityScope();
        driverOrdersToContainersDaoConfig.clearIdentityScope();
        driverOrdersToGradesDaoConfig.clearIdentityScope();
        fakeLiftDaoConfig.clearIdentityScope();
        fixLiftsQueueDaoConfig.clearIdentityScope();
        gradeRegistryDaoConfig.clearIdentityScope();
        herebyRegistryDaoConfig.clearIdentityScope();
        illegalLiftsDaoConfig.clearIdentityScope();
        issueImageDaoConfig.clearIdentityScope();
        lastOnSiteOrderLogDaoConfig.clearIdentityScope();
        liftDaoConfig.clearIdentityScope();
        locationDataDaoConfig.clearIdentityScope();
        locationPointDaoConfig.clearIdentityScope();
        loginTimeLogDaoConfig.clearIdentityScope();
        logoutTimeLogDaoConfig.clearIdentityScope();
        notificationDaoConfig.clearIdentityScope();
        orderDetailsDaoConfig.clearIdentityScope();
        orderFakeLiftDaoConfig.clearIdentityScope();
        orderIssueDaoConfig.clearIdentityScope();
        orderIssueDeleteLogDaoConfig.clearIdentityScope();
        orderIssueRegistryDaoConfig.clearIdentityScope();
        orderProgressLogDaoConfig.clearIdentityScope();
        overrideCodeDaoConfig.clearIdentityScope();
        paymentMethodRegistryDaoConfig.clearIdentityScope();
        percentageDaoConfig.clearIdentityScope();
        progressFlagRegistryDaoConfig.clearIdentityScope();
        pushTokenDaoConfig.clearIdentityScope();
        responseErrorDaoConfig.clearIdentityScope();
        rfidBinDaoConfig.clearIdentityScope();
        rfidBinsDaoConfig.clearIdentityScope();
        sWPGradeRegistryDaoConfig.clearIdentityScope();
        serviceRegistryDaoConfig.clearIdentityScope();
        servicesToProgressFlagsDaoConfig.clearIdentityScope();
        sortOrderDaoConfig.clearIdentityScope();
        supplierSiteRegistryDaoConfig.clearIdentityScope();
        supplierSitesToGradesDaoConfig.clearIdentityScope();
        tipSiteRegistryDaoConfig.clearIdentityScope();
        tipSitesToGradesDaoConfig.clearIdentityScope();
        tipVisitDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        userPrefsDaoConfig.clearIdentityScope();
        vehicleDaoConfig.clearIdentityScope();
        vehicleAcceptsDaoConfig.clearIdentityScope();
        vehicleCheckDaoConfig.clearIdentityScope();
        vehicleCheckRegistryDaoConfig.clearIdentityScope();
        vehicleDailyProgressStatusDaoConfig.clearIdentityScope();
        vehicleIndicatorDaoConfig.clearIdentityScope();
        vehicleIssueDaoConfig.clearIdentityScope();
        vehicleIssueLogDaoConfig.clearIdentityScope();
        vehicleIssueRegistryDaoConfig.clearIdentityScope();
        // A config that is built in the constructor but not listed in this method keeps its cached
        // entities after clear(). Each new entity needs its own line here.
        vehicleOrderNextDayDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the DAO built in the constructor without creating anything, so repeated
     * calls give the same instance. That instance shares its identity scope with the session-level
     * operations for its entity class.
     */
    public BinLiftsDao getBinLiftsDao() {
        return binLiftsDao;
    }

    public BinMasterRoundOrderDao getBinMasterRoundOrderDao() {
        return binMasterRoundOrderDao;
    }

    public CarrierLicenceDao getCarrierLicenceDao() {
        return carrierLicenceDao;
    }

    public CategoryRegistryDao getCategoryRegistryDao() {
        return categoryRegistryDao;
    }

    public CompanyInfoDao getCompanyInfoDao() {
        return companyInfoDao;
    }

    public ContainerInLogDao getContainerInLogDao() {
        return containerInLogDao;
    }

    public ContainerOutLogDao getContainerOutLogDao() {
        return containerOutLogDao;
    }

    public ContainerRegistryDao getContainerRegistryDao() {
        return containerRegistryDao;
    }

    public DailyReportDao getDailyReportDao() {
        return dailyReportDao;
    }

    public DeductionDao getDeductionDao() {
        return deductionDao;
    }

    public DistanceLogDao getDistanceLogDao() {
        return distanceLogDao;
    }

    public DriverInformationDao getDriverInformationDao() {
        return driverInformationDao;
    }

    /**
     * Returns the DAO for DriverOrder, the same instance registered for DriverOrder.class. A
     * DriverOrder loaded through this DAO and one loaded through session.load(DriverOrder.class,
     * key) are the same cached object when the session scope is on.
     */
    public DriverOrderDao getDriverOrderDao() {
        return driverOrderDao;
    }

    public DriverOrderLocationLogDao getDriverOrderLocationLogDao() {
        return driverOrderLocationLogDao;
    }

    public DriverOrderUpdateQueueDao getDriverOrderUpdateQueueDao() {
        return driverOrderUpdateQueueDao;
    }

    public DriverOrdersToContainersDao getDriverOrdersToContainersDao() {
        return driverOrdersToContainersDao;
    }

    public DriverOrdersToGradesDao getDriverOrdersToGradesDao() {
        return driverOrdersToGradesDao;
    }

    public FakeLiftDao getFakeLiftDao() {
        return fakeLiftDao;
    }

    public FixLiftsQueueDao getFixLiftsQueueDao() {
        return fixLiftsQueueDao;
    }

    public GradeRegistryDao getGradeRegistryDao() {
        return gradeRegistryDao;
    }

    public HerebyRegistryDao getHerebyRegistryDao() {
        return herebyRegistryDao;
    }

    public IllegalLiftsDao getIllegalLiftsDao() {
        return illegalLiftsDao;
    }

    public IssueImageDao getIssueImageDao() {
        return issueImageDao;
    }

    public LastOnSiteOrderLogDao getLastOnSiteOrderLogDao() {
        return lastOnSiteOrderLogDao;
    }

    /**
     * Returns liftDao, whose cache is separate from those of the other lift-named DAOs. Clearing
     * or reading through it does not affect them.
     */
    public LiftDao getLiftDao() {
        return liftDao;
    }

    public LocationDataDao getLocationDataDao() {
        return locationDataDao;
    }

    public LocationPointDao getLocationPointDao() {
        return locationPointDao;
    }

    public LoginTimeLogDao getLoginTimeLogDao() {
        return loginTimeLogDao;
    }

    public LogoutTimeLogDao getLogoutTimeLogDao() {
        return logoutTimeLogDao;
    }

    public NotificationDao getNotificationDao() {
        return notificationDao;
    }

    public OrderDetailsDao getOrderDetailsDao() {
        return orderDetailsDao;
    }

    public OrderFakeLiftDao getOrderFakeLiftDao() {
        return orderFakeLiftDao;
    }

    public OrderIssueDao getOrderIssueDao() {
        return orderIssueDao;
    }

    public OrderIssueDeleteLogDao getOrderIssueDeleteLogDao() {
        return orderIssueDeleteLogDao;
    }

    public OrderIssueRegistryDao getOrderIssueRegistryDao() {
        return orderIssueRegistryDao;
    }

    public OrderProgressLogDao getOrderProgressLogDao() {
        return orderProgressLogDao;
    }

    public OverrideCodeDao getOverrideCodeDao() {
        return overrideCodeDao;
    }

    public PaymentMethodRegistryDao getPaymentMethodRegistryDao() {
        return paymentMethodRegistryDao;
    }

    public PercentageDao getPercentageDao() {
        return percentageDao;
    }

    public ProgressFlagRegistryDao getProgressFlagRegistryDao() {
        return progressFlagRegistryDao;
    }

    public PushTokenDao getPushTokenDao() {
        return pushTokenDao;
    }

    public ResponseErrorDao getResponseErrorDao() {
        return responseErrorDao;
    }

    public RfidBinDao getRfidBinDao() {
        return rfidBinDao;
    }

    public RfidBinsDao getRfidBinsDao() {
        return rfidBinsDao;
    }

    /**
     * The getter keeps the name getSWPGradeRegistryDao, matching the SWPGradeRegistryDao class
     * rather than the field's lower-cased form.
     */
    public SWPGradeRegistryDao getSWPGradeRegistryDao() {
        return sWPGradeRegistryDao;
    }

    public ServiceRegistryDao getServiceRegistryDao() {
        return serviceRegistryDao;
    }

    public ServicesToProgressFlagsDao getServicesToProgressFlagsDao() {
        return servicesToProgressFlagsDao;
    }

    public SortOrderDao getSortOrderDao() {
        return sortOrderDao;
    }

    public SupplierSiteRegistryDao getSupplierSiteRegistryDao() {
        return supplierSiteRegistryDao;
    }

    public SupplierSitesToGradesDao getSupplierSitesToGradesDao() {
        return supplierSitesToGradesDao;
    }

    public TipSiteRegistryDao getTipSiteRegistryDao() {
        return tipSiteRegistryDao;
    }

    public TipSitesToGradesDao getTipSitesToGradesDao() {
        return tipSitesToGradesDao;
    }

    public TipVisitDao getTipVisitDao() {
        return tipVisitDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UserPrefsDao getUserPrefsDao() {
        return userPrefsDao;
    }

    /**
     * These getters are listed in a different order from the fields, with getVehicleAcceptsDao
     * before getVehicleDao. Method order has no effect on behaviour, so a new getter can go
     * anywhere in the class.
     */
    public VehicleAcceptsDao getVehicleAcceptsDao() {
        return vehicleAcceptsDao;
    }

    public VehicleCheckDao getVehicleCheckDao() {
        return vehicleCheckDao;
    }

    public VehicleCheckRegistryDao getVehicleCheckRegistryDao() {
        return vehicleCheckRegistryDao;
    }

    public VehicleDailyProgressStatusDao getVehicleDailyProgressStatusDao() {
        return vehicleDailyProgressStatusDao;
    }

    /**
     * Returns vehicleDao. Each Vehicle-prefixed entity below has its own DAO and its own identity
     * scope, so caching in one of them does not affect the others.
     */
    public VehicleDao getVehicleDao() {
        return vehicleDao;
    }

    public VehicleIndicatorDao getVehicleIndicatorDao() {
        return vehicleIndicatorDao;
    }

    public VehicleIssueDao getVehicleIssueDao() {
        return vehicleIssueDao;
    }

    public VehicleIssueLogDao getVehicleIssueLogDao() {
        return vehicleIssueLogDao;
    }

    public VehicleIssueRegistryDao getVehicleIssueRegistryDao() {
        return vehicleIssueRegistryDao;
    }

    /**
     * Returns the DAO for the last entity registered in the constructor, the same instance that
     * session-level calls on VehicleOrderNextDay objects use.
     */
    public VehicleOrderNextDayDao getVehicleOrderNextDayDao() {
        return vehicleOrderNextDayDao;
    }

}
