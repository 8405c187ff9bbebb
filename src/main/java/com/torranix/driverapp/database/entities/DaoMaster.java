/*
 * Ties every entity DAO to one database at schema version 1116. createAllTables and dropAllTables
 * call each DAO's static createTable or dropTable in the same fixed list, and the constructor
 * registers the same DAO classes so newSession can build a DaoSession from daoConfigMap.
 * OpenHelper builds every table when the database file is first created. DevOpenHelper handles a
 * version change by dropping every table and creating them again, which discards all stored rows,
 * including daily reports not yet sent. newDevSession runs the whole chain: open the file, build
 * the master, start a session.
 */
package com.torranix.driverapp.database.entities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import unnamed.AbstractDaoMaster;
import unnamed.Database;
import unnamed.DatabaseOpenHelper;
import unnamed.StandardDatabase;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper and to the superclass; when an existing database was stored at
     * another version, the helper's onUpgrade runs, and with DevOpenHelper that wipes all data.
     */
    public static final int SCHEMA_VERSION = 1116;

    /**
     * Every entity DAO must appear here, in dropAllTables and in the constructor; one missing here
     * means its table is never created on a fresh install. With ifNotExists false, SQLite rejects
     * CREATE TABLE for a table that already exists.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BinLiftsDao.createTable(db, ifNotExists);
        BinMasterRoundOrderDao.createTable(db, ifNotExists);
        CarrierLicenceDao.createTable(db, ifNotExists);
        CategoryRegistryDao.createTable(db, ifNotExists);
        CompanyInfoDao.createTable(db, ifNotExists);
        ContainerInLogDao.createTable(db, ifNotExists);
        ContainerOutLogDao.createTable(db, ifNotExists);
        ContainerRegistryDao.createTable(db, ifNotExists);
        DailyReportDao.createTable(db, ifNotExists);
        DeductionDao.createTable(db, ifNotExists);
        DistanceLogDao.createTable(db, ifNotExists);
        DriverInformationDao.createTable(db, ifNotExists);
        DriverOrderDao.createTable(db, ifNotExists);
        DriverOrderLocationLogDao.createTable(db, ifNotExists);
        DriverOrderUpdateQueueDao.createTable(db, ifNotExists);
        DriverOrdersToContainersDao.createTable(db, ifNotExists);
        DriverOrdersToGradesDao.createTable(db, ifNotExists);
        FakeLiftDao.createTable(db, ifNotExists);
        FixLiftsQueueDao.createTable(db, ifNotExists);
        GradeRegistryDao.createTable(db, ifNotExists);
        HerebyRegistryDao.createTable(db, ifNotExists);
        IllegalLiftsDao.createTable(db, ifNotExists);
        IssueImageDao.createTable(db, ifNotExists);
        LastOnSiteOrderLogDao.createTable(db, ifNotExists);
        LiftDao.createTable(db, ifNotExists);
        LocationDataDao.createTable(db, ifNotExists);
        LocationPointDao.createTable(db, ifNotExists);
        LoginTimeLogDao.createTable(db, ifNotExists);
        LogoutTimeLogDao.createTable(db, ifNotExists);
        NotificationDao.createTable(db, ifNotExists);
        OrderDetailsDao.createTable(db, ifNotExists);
        OrderFakeLiftDao.createTable(db, ifNotExists);
        OrderIssueDao.createTable(db, ifNotExists);
        OrderIssueDeleteLogDao.createTable(db, ifNotExists);
        OrderIssueRegistryDao.createTable(db, ifNotExists);
        OrderProgressLogDao.createTable(db, ifNotExists);
        OverrideCodeDao.createTable(db, ifNotExists);
        PaymentMethodRegistryDao.createTable(db, ifNotExists);
        PercentageDao.createTable(db, ifNotExists);
        ProgressFlagRegistryDao.createTable(db, ifNotExists);
        PushTokenDao.createTable(db, ifNotExists);
        ResponseErrorDao.createTable(db, ifNotExists);
        RfidBinDao.createTable(db, ifNotExists);
        RfidBinsDao.createTable(db, ifNotExists);
        SWPGradeRegistryDao.createTable(db, ifNotExists);
        ServiceRegistryDao.createTable(db, ifNotExists);
        ServicesToProgressFlagsDao.createTable(db, ifNotExists);
        SortOrderDao.createTable(db, ifNotExists);
        SupplierSiteRegistryDao.createTable(db, ifNotExists);
        SupplierSitesToGradesDao.createTable(db, ifNotExists);
        TipSiteRegistryDao.createTable(db, ifNotExists);
        TipSitesToGradesDao.createTable(db, ifNotExists);
        TipVisitDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        UserPrefsDao.createTable(db, ifNotExists);
        VehicleDao.createTable(db, ifNotExists);
        VehicleAcceptsDao.createTable(db, ifNotExists);
        VehicleCheckDao.createTable(db, ifNotExists);
        VehicleCheckRegistryDao.createTable(db, ifNotExists);
        VehicleDailyProgressStatusDao.createTable(db, ifNotExists);
        VehicleIndicatorDao.createTable(db, ifNotExists);
        VehicleIssueDao.createTable(db, ifNotExists);
        VehicleIssueLogDao.createTable(db, ifNotExists);
        VehicleIssueRegistryDao.createTable(db, ifNotExists);
        VehicleOrderNextDayDao.createTable(db, ifNotExists);
    }
    
    /**
     * Mirrors createAllTables; a DAO missing here keeps its old table, and its old rows, through a
     * DevOpenHelper upgrade.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        BinLiftsDao.dropTable(db, ifExists);
        BinMasterRoundOrderDao.dropTable(db, ifExists);
        CarrierLicenceDao.dropTable(db, ifExists);
        CategoryRegistryDao.dropTable(db, ifExists);
        CompanyInfoDao.dropTable(db, ifExists);
        ContainerInLogDao.dropTable(db, ifExists);
        ContainerOutLogDao.dropTable(db, ifExists);
        ContainerRegistryDao.dropTable(db, ifExists);
        DailyReportDao.dropTable(db, ifExists);
        DeductionDao.dropTable(db, ifExists);
        DistanceLogDao.dropTable(db, ifExists);
        DriverInformationDao.dropTable(db, ifExists);
        DriverOrderDao.dropTable(db, ifExists);
        DriverOrderLocationLogDao.dropTable(db, ifExists);
        DriverOrderUpdateQueueDao.dropTable(db, ifExists);
        DriverOrdersToContainersDao.dropTable(db, ifExists);
        DriverOrdersToGradesDao.dropTable(db, ifExists);
        FakeLiftDao.dropTable(db, ifExists);
        FixLiftsQueueDao.dropTable(db, ifExists);
        GradeRegistryDao.dropTable(db, ifExists);
        HerebyRegistryDao.dropTable(db, ifExists);
        IllegalLiftsDao.dropTable(db, ifExists);
        IssueImageDao.dropTable(db, ifExists);
        LastOnSiteOrderLogDao.dropTable(db, ifExists);
        LiftDao.dropTable(db, ifExists);
        LocationDataDao.dropTable(db, ifExists);
        LocationPointDao.dropTable(db, ifExists);
        LoginTimeLogDao.dropTable(db, ifExists);
        LogoutTimeLogDao.dropTable(db, ifExists);
        NotificationDao.dropTable(db, ifExists);
        OrderDetailsDao.dropTable(db, ifExists);
        OrderFakeLiftDao.dropTable(db, ifExists);
        OrderIssueDao.dropTable(db, ifExists);
        OrderIssueDeleteLogDao.dropTable(db, ifExists);
        OrderIssueRegistryDao.dropTable(db, ifExists);
        OrderProgressLogDao.dropTable(db, ifExists);
        OverrideCodeDao.dropTable(db, ifExists);
        PaymentMethodRegistryDao.dropTable(db, ifExists);
        PercentageDao.dropTable(db, ifExists);
        ProgressFlagRegistryDao.dropTable(db, ifExists);
        PushTokenDao.dropTable(db, ifExists);
        ResponseErrorDao.dropTable(db, ifExists);
        RfidBinDao.dropTable(db, ifExists);
        RfidBinsDao.dropTable(db, ifExists);
        SWPGradeRegistryDao.dropTable(db, ifExists);
        ServiceRegistryDao.dropTable(db, ifExists);
        ServicesToProgressFlagsDao.dropTable(db, ifExists);
        SortOrderDao.dropTable(db, ifExists);
        SupplierSiteRegistryDao.dropTable(db, ifExists);
        SupplierSitesToGradesDao.dropTable(db, ifExists);
        TipSiteRegistryDao.dropTable(db, ifExists);
        TipSitesToGradesDao.dropTable(db, ifExists);
        TipVisitDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        UserPrefsDao.dropTable(db, ifExists);
        VehicleDao.dropTable(db, ifExists);
        VehicleAcceptsDao.dropTable(db, ifExists);
        VehicleCheckDao.dropTable(db, ifExists);
        VehicleCheckRegistryDao.dropTable(db, ifExists);
        VehicleDailyProgressStatusDao.dropTable(db, ifExists);
        VehicleIndicatorDao.dropTable(db, ifExists);
        VehicleIssueDao.dropTable(db, ifExists);
        VehicleIssueLogDao.dropTable(db, ifExists);
        VehicleIssueRegistryDao.dropTable(db, ifExists);
        VehicleOrderNextDayDao.dropTable(db, ifExists);
    }
    
    /**
     * Opens the named database file at SCHEMA_VERSION and builds the full schema when the file is
     * new; version changes are left to subclasses such as DevOpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Uses the default cursor factory; the overload below takes a custom one.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // The database is empty at this point, so the IF NOT EXISTS guard is not needed.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Same database name and version as OpenHelper; only the upgrade behavior differs.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Runs for any version change, for example a stored database at 1115 opened by code at
            // 1116.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true because the old schema may lack tables added in the new version;
            // without the guard, dropping one of them would fail.
            dropAllTables(db, true);
            // Rebuilds every table empty at the new schema; no rows are carried over.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android SQLiteDatabase in StandardDatabase so both constructors share the
        // registration below.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registration adds the DAO class to daoConfigMap, which both newSession overloads
        // hand to DaoSession; this list must match the table lists above.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BinLiftsDao.class);
        registerDaoClass(BinMasterRoundOrderDao.class);
        registerDaoClass(CarrierLicenceDao.class);
        registerDaoClass(CategoryRegistryDao.class);
        registerDaoClass(CompanyInfoDao.class);
        registerDaoClass(ContainerInLogDao.class);
        registerDaoClass(ContainerOutLogDao.class);
        registerDaoClass(ContainerRegistryDao.class);
        registerDaoClass(DailyReportDao.class);
        registerDaoClass(DeductionDao.class);
        registerDaoClass(DistanceLogDao.class);
        registerDaoClass(DriverInformationDao.class);
        registerDaoClass(DriverOrderDao.class);
        registerDaoClass(DriverOrderLocationLogDao.class);
        registerDaoClass(DriverOrderUpdateQueueDao.class);
        registerDaoClass(DriverOrdersToContainersDao.class);
        registerDaoClass(DriverOrdersToGradesDao.class);
        registerDaoClass(FakeLiftDao.class);
        registerDaoClass(FixLiftsQueueDao.class);
        registerDaoClass(GradeRegistryDao.class);
        registerDaoClass(HerebyRegistryDao.class);
        registerDaoClass(IllegalLiftsDao.class);
        registerDaoClass(IssueImageDao.class);
        registerDaoClass(LastOnSiteOrderLogDao.class);
        registerDaoClass(LiftDao.class);
        registerDaoClass(LocationDataDao.class);
        registerDaoClass(LocationPointDao.class);
        registerDaoClass(LoginTimeLogDao.class);
        registerDaoClass(LogoutTimeLogDao.class);
        registerDaoClass(NotificationDao.class);
        registerDaoClass(OrderDetailsDao.class);
        registerDaoClass(OrderFakeLiftDao.class);
        registerDaoClass(OrderIssueDao.class);
        registerDaoClass(OrderIssueDeleteLogDao.class);
        registerDaoClass(OrderIssueRegistryDao.class);
        registerDaoClass(OrderProgressLogDao.class);
        registerDaoClass(OverrideCodeDao.class);
        registerDaoClass(PaymentMethodRegistryDao.class);
        registerDaoClass(PercentageDao.class);
        registerDaoClass(ProgressFlagRegistryDao.class);
        registerDaoClass(PushTokenDao.class);
        registerDaoClass(ResponseErrorDao.class);
        registerDaoClass(RfidBinDao.class);
        registerDaoClass(RfidBinsDao.class);
        registerDaoClass(SWPGradeRegistryDao.class);
        registerDaoClass(ServiceRegistryDao.class);
        registerDaoClass(ServicesToProgressFlagsDao.class);
        registerDaoClass(SortOrderDao.class);
        registerDaoClass(SupplierSiteRegistryDao.class);
        registerDaoClass(SupplierSitesToGradesDao.class);
        registerDaoClass(TipSiteRegistryDao.class);
        registerDaoClass(TipSitesToGradesDao.class);
        registerDaoClass(TipVisitDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(UserPrefsDao.class);
        registerDaoClass(VehicleDao.class);
        registerDaoClass(VehicleAcceptsDao.class);
        registerDaoClass(VehicleCheckDao.class);
        registerDaoClass(VehicleCheckRegistryDao.class);
        registerDaoClass(VehicleDailyProgressStatusDao.class);
        registerDaoClass(VehicleIndicatorDao.class);
        registerDaoClass(VehicleIssueDao.class);
        registerDaoClass(VehicleIssueLogDao.class);
        registerDaoClass(VehicleIssueRegistryDao.class);
        registerDaoClass(VehicleOrderNextDayDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses session identity scope: within one session, loading the same key again returns the
        // same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example IdentityScopeType.None to build a
        // new object on every load.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate for a new file or
        // DevOpenHelper's table wipe on a version change. Each call builds a new helper, master
        // and session.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
}
