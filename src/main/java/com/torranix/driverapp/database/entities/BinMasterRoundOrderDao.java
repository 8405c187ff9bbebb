/*
 * Maps BinMasterRoundOrder entities to and from the 40-column BIN_MASTER_ROUND_ORDER table, and
 * loads them together with a joined SERVICE_REGISTRY row. Column order is shared by four places:
 * the Properties ordinals, the CREATE TABLE column list, the 1-based parameter indexes in both
 * bindValues methods, and the 0-based cursor offsets in both readEntity methods. Adding, removing
 * or moving a column therefore means changing all four in step. The key is the nullable Long id
 * stored in "_id", and it is written back into the entity after an insert. Deep loading uses a
 * cached SELECT prefix, reads this table's columns first and the service columns after them, and
 * needs the session given to the two-argument constructor.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractDao;
import unnamed.ConcatHelper;
import unnamed.DaoConfig;
import unnamed.Database;
import unnamed.DatabaseStatement;
import unnamed.Property;
import unnamed.SqlUtils;

/**
 * DAO for table "BIN_MASTER_ROUND_ORDER".
*/
public class BinMasterRoundOrderDao extends AbstractDao<BinMasterRoundOrder, Long> {

    /**
     * The same table name also appears as a literal in createTable, dropTable and the FROM clause
     * of getSelectDeep, so renaming the table means editing every one of those strings.
     */
    public static final String TABLENAME = "BIN_MASTER_ROUND_ORDER";

    /** Column metadata of entity BinMasterRoundOrder. */
    public static class Properties {
        /**
         * Ordinal 0 is cursor offset 0 and bind index 1; the true flag marks it as the primary
         * key, and it maps to the "_id" column rather than an upper-case name like the others.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RegNumber = new Property(1, String.class, "regNumber", false, "REG_NUMBER");
        public final static Property PrefTime = new Property(2, String.class, "prefTime", false, "PREF_TIME");
        public final static Property PrefTimeTo = new Property(3, String.class, "prefTimeTo", false, "PREF_TIME_TO");
        /**
         * Integer properties such as Count, Quantity, Sort and Index are stored as INTEGER
         * columns, bound with bindLong and read back with getInt.
         */
        public final static Property Count = new Property(4, Integer.class, "count", false, "COUNT");
        public final static Property Note = new Property(5, String.class, "note", false, "NOTE");
        public final static Property Quantity = new Property(6, Integer.class, "quantity", false, "QUANTITY");
        public final static Property Address1 = new Property(7, String.class, "address1", false, "ADDRESS1");
        public final static Property Address2 = new Property(8, String.class, "address2", false, "ADDRESS2");
        public final static Property Address3 = new Property(9, String.class, "address3", false, "ADDRESS3");
        public final static Property PostCode = new Property(10, String.class, "postCode", false, "POST_CODE");
        public final static Property CityName = new Property(11, String.class, "cityName", false, "CITY_NAME");
        /**
         * Long id properties are read with getLong and bound with bindLong, so the full 64-bit
         * range survives a round trip.
         */
        public final static Property ServiceId = new Property(12, Long.class, "serviceId", false, "SERVICE_ID");
        public final static Property OrderHistoryId = new Property(13, Long.class, "orderHistoryId", false, "ORDER_HISTORY_ID");
        public final static Property GradeId = new Property(14, Long.class, "gradeId", false, "GRADE_ID");
        public final static Property GradeClassId = new Property(15, Long.class, "gradeClassId", false, "GRADE_CLASS_ID");
        public final static Property GradeClass = new Property(16, String.class, "gradeClass", false, "GRADE_CLASS");
        public final static Property Grade = new Property(17, String.class, "grade", false, "GRADE");
        public final static Property Container = new Property(18, String.class, "container", false, "CONTAINER");
        public final static Property ContainerSizeId = new Property(19, Long.class, "containerSizeId", false, "CONTAINER_SIZE_ID");
        public final static Property CustomerAddressId = new Property(20, Long.class, "customerAddressId", false, "CUSTOMER_ADDRESS_ID");
        public final static Property Name = new Property(21, String.class, "name", false, "NAME");
        public final static Property FullAddress = new Property(22, String.class, "fullAddress", false, "FULL_ADDRESS");
        public final static Property ShortCustomerAddressId = new Property(23, Long.class, "shortCustomerAddressId", false, "SHORT_CUSTOMER_ADDRESS_ID");
        /**
         * Latitude and Longitude are the only REAL columns; they are bound with bindDouble and
         * read with getDouble.
         */
        public final static Property Latitude = new Property(24, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(25, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Period = new Property(26, String.class, "period", false, "PERIOD");
        public final static Property EndDate = new Property(27, String.class, "endDate", false, "END_DATE");
        public final static Property StartDate = new Property(28, String.class, "startDate", false, "START_DATE");
        /**
         * Each Boolean property is stored as an INTEGER holding 1 or 0, or NULL when unset, and is
         * decoded as true for any non-zero value.
         */
        public final static Property IsOnStop = new Property(29, Boolean.class, "isOnStop", false, "IS_ON_STOP");
        public final static Property SiteIsOnStop = new Property(30, Boolean.class, "siteIsOnStop", false, "SITE_IS_ON_STOP");
        public final static Property DepotAddress = new Property(31, String.class, "depotAddress", false, "DEPOT_ADDRESS");
        public final static Property Sort = new Property(32, Integer.class, "sort", false, "SORT");
        public final static Property VehicleId = new Property(33, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property BinRoundId = new Property(34, Long.class, "binRoundId", false, "BIN_ROUND_ID");
        /**
         * The column is named INDEX, which is an SQL keyword; it works here only because every
         * statement in this class double-quotes it.
         */
        public final static Property Index = new Property(35, Integer.class, "index", false, "INDEX");
        public final static Property ShiftDate = new Property(36, String.class, "shiftDate", false, "SHIFT_DATE");
        public final static Property ShouldUpdate = new Property(37, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
        public final static Property ForceUpdate = new Property(38, Boolean.class, "forceUpdate", false, "FORCE_UPDATE");
        /**
         * Ordinal 39 is the last of 40 columns, so it is cursor offset 39 and bind index 40.
         */
        public final static Property AlreadyUpdated = new Property(39, Boolean.class, "alreadyUpdated", false, "ALREADY_UPDATED");
    }

    /**
     * The session is null when the one-argument constructor is used. attachEntity then hands null
     * to each entity, and getSelectDeep and loadCurrentDeep dereference this field, so deep
     * loading needs the two-argument constructor.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null, so deep loading is unavailable on an instance built this way.
     */
    public BinMasterRoundOrderDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class and also keeps it here, because attachEntity and the
     * deep-loading methods read it directly.
     */
    public BinMasterRoundOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing; with false, a second run fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid alias. An insert
        // that leaves the id unbound therefore gets a row id assigned by SQLite. Strings map to
        // TEXT, Long, Integer and Boolean map to INTEGER, and Double maps to REAL, matching the
        // getters used in readEntity.
        ConcatHelper.execConcatenated("CREATE TABLE ", constraint, "\"BIN_MASTER_ROUND_ORDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REG_NUMBER\" TEXT," + // 1: regNumber
                "\"PREF_TIME\" TEXT," + // 2: prefTime
                "\"PREF_TIME_TO\" TEXT," + // 3: prefTimeTo
                "\"COUNT\" INTEGER," + // 4: count
                "\"NOTE\" TEXT," + // 5: note
                "\"QUANTITY\" INTEGER," + // 6: quantity
                "\"ADDRESS1\" TEXT," + // 7: address1
                "\"ADDRESS2\" TEXT," + // 8: address2
                "\"ADDRESS3\" TEXT," + // 9: address3
                "\"POST_CODE\" TEXT," + // 10: postCode
                "\"CITY_NAME\" TEXT," + // 11: cityName
                "\"SERVICE_ID\" INTEGER," + // 12: serviceId
                "\"ORDER_HISTORY_ID\" INTEGER," + // 13: orderHistoryId
                "\"GRADE_ID\" INTEGER," + // 14: gradeId
                "\"GRADE_CLASS_ID\" INTEGER," + // 15: gradeClassId
                "\"GRADE_CLASS\" TEXT," + // 16: gradeClass
                "\"GRADE\" TEXT," + // 17: grade
                "\"CONTAINER\" TEXT," + // 18: container
                "\"CONTAINER_SIZE_ID\" INTEGER," + // 19: containerSizeId
                "\"CUSTOMER_ADDRESS_ID\" INTEGER," + // 20: customerAddressId
                "\"NAME\" TEXT," + // 21: name
                "\"FULL_ADDRESS\" TEXT," + // 22: fullAddress
                "\"SHORT_CUSTOMER_ADDRESS_ID\" INTEGER," + // 23: shortCustomerAddressId
                "\"LATITUDE\" REAL," + // 24: latitude
                "\"LONGITUDE\" REAL," + // 25: longitude
                "\"PERIOD\" TEXT," + // 26: period
                "\"END_DATE\" TEXT," + // 27: endDate
                "\"START_DATE\" TEXT," + // 28: startDate
                "\"IS_ON_STOP\" INTEGER," + // 29: isOnStop
                "\"SITE_IS_ON_STOP\" INTEGER," + // 30: siteIsOnStop
                "\"DEPOT_ADDRESS\" TEXT," + // 31: depotAddress
                "\"SORT\" INTEGER," + // 32: sort
                "\"VEHICLE_ID\" INTEGER," + // 33: vehicleId
                "\"BIN_ROUND_ID\" INTEGER," + // 34: binRoundId
                "\"INDEX\" INTEGER," + // 35: index
                "\"SHIFT_DATE\" TEXT," + // 36: shiftDate
                "\"SHOULD_UPDATE\" INTEGER," + // 37: shouldUpdate
                "\"FORCE_UPDATE\" INTEGER," + // 38: forceUpdate
                "\"ALREADY_UPDATED\" INTEGER);", db); // 39: alreadyUpdated
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop succeed when the table is absent; without it, dropping a missing
        // table is an error.
        ConcatHelper.execAppended(ConcatHelper.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"BIN_MASTER_ROUND_ORDER\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, BinMasterRoundOrder entity) {
        stmt.f();
 
        // Each bind index is the property ordinal plus one, so id (ordinal 0) goes to parameter 1
        // and alreadyUpdated (ordinal 39) goes to parameter 40. A null field is skipped rather
        // than bound.
        Long id = entity.getId();
        if (id != null) {
            // When the id is null nothing is bound here, so on insert SQLite assigns a row id,
            // which updateKeyAfterInsert then copies into the entity.
            stmt.bindLong(1, id);
        }
 
        String regNumber = entity.getRegNumber();
        if (regNumber != null) {
            stmt.bindString(2, regNumber);
        }
 
        String prefTime = entity.getPrefTime();
        if (prefTime != null) {
            stmt.bindString(3, prefTime);
        }
 
        String prefTimeTo = entity.getPrefTimeTo();
        if (prefTimeTo != null) {
            stmt.bindString(4, prefTimeTo);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            // The Integer is widened to long for bindLong; readEntity narrows it back with getInt.
            stmt.bindLong(5, count);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(6, note);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(7, quantity);
        }
 
        String address1 = entity.getAddress1();
        if (address1 != null) {
            stmt.bindString(8, address1);
        }
 
        String address2 = entity.getAddress2();
        if (address2 != null) {
            stmt.bindString(9, address2);
        }
 
        String address3 = entity.getAddress3();
        if (address3 != null) {
            stmt.bindString(10, address3);
        }
 
        String postCode = entity.getPostCode();
        if (postCode != null) {
            stmt.bindString(11, postCode);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(12, cityName);
        }
 
        Long serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindLong(13, serviceId);
        }
 
        Long orderHistoryId = entity.getOrderHistoryId();
        if (orderHistoryId != null) {
            stmt.bindLong(14, orderHistoryId);
        }
 
        Long gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindLong(15, gradeId);
        }
 
        Long gradeClassId = entity.getGradeClassId();
        if (gradeClassId != null) {
            stmt.bindLong(16, gradeClassId);
        }
 
        String gradeClass = entity.getGradeClass();
        if (gradeClass != null) {
            stmt.bindString(17, gradeClass);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(18, grade);
        }
 
        String container = entity.getContainer();
        if (container != null) {
            stmt.bindString(19, container);
        }
 
        Long containerSizeId = entity.getContainerSizeId();
        if (containerSizeId != null) {
            stmt.bindLong(20, containerSizeId);
        }
 
        Long customerAddressId = entity.getCustomerAddressId();
        if (customerAddressId != null) {
            stmt.bindLong(21, customerAddressId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(22, name);
        }
 
        String fullAddress = entity.getFullAddress();
        if (fullAddress != null) {
            stmt.bindString(23, fullAddress);
        }
 
        Long shortCustomerAddressId = entity.getShortCustomerAddressId();
        if (shortCustomerAddressId != null) {
            stmt.bindLong(24, shortCustomerAddressId);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            // Doubles keep full precision because the column is REAL; a null latitude leaves the
            // parameter unbound, and it reads back as null.
            stmt.bindDouble(25, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(26, longitude);
        }
 
        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(27, period);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(28, endDate);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(29, startDate);
        }
 
        Boolean isOnStop = entity.getIsOnStop();
        if (isOnStop != null) {
            // true is bound as 1 and false as 0. readEntity turns any non-zero value back into
            // true, so a round trip keeps the value, and null stays unbound.
            stmt.bindLong(30, isOnStop ? 1L: 0L);
        }
 
        Boolean siteIsOnStop = entity.getSiteIsOnStop();
        if (siteIsOnStop != null) {
            stmt.bindLong(31, siteIsOnStop ? 1L: 0L);
        }
 
        String depotAddress = entity.getDepotAddress();
        if (depotAddress != null) {
            stmt.bindString(32, depotAddress);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(33, sort);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(34, vehicleId);
        }
 
        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(35, binRoundId);
        }
 
        Integer index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(36, index);
        }
 
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(37, shiftDate);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(38, shouldUpdate ? 1L: 0L);
        }
 
        Boolean forceUpdate = entity.getForceUpdate();
        if (forceUpdate != null) {
            stmt.bindLong(39, forceUpdate ? 1L: 0L);
        }
 
        Boolean alreadyUpdated = entity.getAlreadyUpdated();
        if (alreadyUpdated != null) {
            // Parameter 40 is the last one and matches ALREADY_UPDATED, the 40th column in
            // createTable; any new column must take index 41 and be added at the same position
            // everywhere.
            stmt.bindLong(40, alreadyUpdated ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, BinMasterRoundOrder entity) {
        // clearBindings resets every parameter to NULL. This matters when the statement is reused
        // across entities: a null field here is skipped, and without the reset it would keep the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        // This variant must bind exactly the same indexes as the DatabaseStatement variant above,
        // so a change to one has to be repeated in the other.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String regNumber = entity.getRegNumber();
        if (regNumber != null) {
            stmt.bindString(2, regNumber);
        }
 
        String prefTime = entity.getPrefTime();
        if (prefTime != null) {
            stmt.bindString(3, prefTime);
        }
 
        String prefTimeTo = entity.getPrefTimeTo();
        if (prefTimeTo != null) {
            stmt.bindString(4, prefTimeTo);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(5, count);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(6, note);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(7, quantity);
        }
 
        String address1 = entity.getAddress1();
        if (address1 != null) {
            stmt.bindString(8, address1);
        }
 
        String address2 = entity.getAddress2();
        if (address2 != null) {
            stmt.bindString(9, address2);
        }
 
        String address3 = entity.getAddress3();
        if (address3 != null) {
            stmt.bindString(10, address3);
        }
 
        String postCode = entity.getPostCode();
        if (postCode != null) {
            stmt.bindString(11, postCode);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(12, cityName);
        }
 
        Long serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindLong(13, serviceId);
        }
 
        Long orderHistoryId = entity.getOrderHistoryId();
        if (orderHistoryId != null) {
            stmt.bindLong(14, orderHistoryId);
        }
 
        Long gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindLong(15, gradeId);
        }
 
        Long gradeClassId = entity.getGradeClassId();
        if (gradeClassId != null) {
            stmt.bindLong(16, gradeClassId);
        }
 
        String gradeClass = entity.getGradeClass();
        if (gradeClass != null) {
            stmt.bindString(17, gradeClass);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(18, grade);
        }
 
        String container = entity.getContainer();
        if (container != null) {
            stmt.bindString(19, container);
        }
 
        Long containerSizeId = entity.getContainerSizeId();
        if (containerSizeId != null) {
            stmt.bindLong(20, containerSizeId);
        }
 
        Long customerAddressId = entity.getCustomerAddressId();
        if (customerAddressId != null) {
            stmt.bindLong(21, customerAddressId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(22, name);
        }
 
        String fullAddress = entity.getFullAddress();
        if (fullAddress != null) {
            stmt.bindString(23, fullAddress);
        }
 
        Long shortCustomerAddressId = entity.getShortCustomerAddressId();
        if (shortCustomerAddressId != null) {
            stmt.bindLong(24, shortCustomerAddressId);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(25, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(26, longitude);
        }
 
        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(27, period);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(28, endDate);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(29, startDate);
        }
 
        Boolean isOnStop = entity.getIsOnStop();
        if (isOnStop != null) {
            // As in the other variant, a Boolean is stored as 1 or 0, and a null is left as the
            // NULL set by clearBindings.
            stmt.bindLong(30, isOnStop ? 1L: 0L);
        }
 
        Boolean siteIsOnStop = entity.getSiteIsOnStop();
        if (siteIsOnStop != null) {
            stmt.bindLong(31, siteIsOnStop ? 1L: 0L);
        }
 
        String depotAddress = entity.getDepotAddress();
        if (depotAddress != null) {
            stmt.bindString(32, depotAddress);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(33, sort);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(34, vehicleId);
        }
 
        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(35, binRoundId);
        }
 
        Integer index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(36, index);
        }
 
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(37, shiftDate);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(38, shouldUpdate ? 1L: 0L);
        }
 
        Boolean forceUpdate = entity.getForceUpdate();
        if (forceUpdate != null) {
            stmt.bindLong(39, forceUpdate ? 1L: 0L);
        }
 
        Boolean alreadyUpdated = entity.getAlreadyUpdated();
        if (alreadyUpdated != null) {
            stmt.bindLong(40, alreadyUpdated ? 1L: 0L);
        }
    }

    @Override
    public final void attachEntity(BinMasterRoundOrder entity) {
        // The base attachment runs first; then the stored session is handed to the entity, and
        // that session is null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a row that starts anywhere inside a wider cursor;
        // the key sits in the first column of this table's block, and a NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BinMasterRoundOrder readEntity(Cursor cursor, int offset) {
        // The arguments must follow the entity constructor's parameter order, which is the same
        // column order used everywhere else. Each column is checked with isNull first so that SQL
        // NULL becomes a Java null rather than 0 or false. For example, IS_ON_STOP stored as 1
        // gives true, 0 gives false, and NULL gives null.
        BinMasterRoundOrder entity = new BinMasterRoundOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // regNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // prefTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // prefTimeTo
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // count
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // note
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // quantity
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address3
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // postCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cityName
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // serviceId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // orderHistoryId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // gradeId
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // gradeClassId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // gradeClass
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // grade
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // container
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // containerSizeId
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // customerAddressId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // name
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // fullAddress
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // shortCustomerAddressId
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // latitude
            cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25), // longitude
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // period
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // endDate
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // startDate
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // isOnStop
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // siteIsOnStop
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // depotAddress
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // sort
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // vehicleId
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // binRoundId
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // index
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // shiftDate
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // shouldUpdate
            cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0, // forceUpdate
            cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0 // alreadyUpdated
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BinMasterRoundOrder entity, int offset) {
        // Overwrites every field of an existing instance, including the id, from the row at the
        // given offset; a NULL column clears the matching field to null rather than keeping the
        // old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRegNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrefTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrefTimeTo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setNote(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuantity(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAddress1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress3(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPostCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCityName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setServiceId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setOrderHistoryId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setGradeId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setGradeClassId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setGradeClass(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGrade(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setContainer(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setContainerSizeId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setCustomerAddressId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFullAddress(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setShortCustomerAddressId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setLatitude(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setLongitude(cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25));
        entity.setPeriod(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setEndDate(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setStartDate(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // The same decoding as the constructor path: a stored short of 0 becomes false, any other
        // value becomes true, and NULL becomes null.
        entity.setIsOnStop(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        entity.setSiteIsOnStop(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setDepotAddress(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSort(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setVehicleId(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setBinRoundId(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setIndex(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setShiftDate(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setShouldUpdate(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setForceUpdate(cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0);
        entity.setAlreadyUpdated(cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BinMasterRoundOrder entity, long rowId) {
        // The row id from the insert is copied into the entity. Because "_id" aliases the rowid,
        // this equals the stored key; for example, an insert with a null id into a table whose
        // largest _id is 7 usually gets 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BinMasterRoundOrder entity) {
        // A null entity yields a null key instead of throwing; otherwise the result is the
        // entity's id, which may itself be null before the first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Always true for this table, so entities read from it may be written back with updates.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(BinMasterRoundOrder entity) {
        // Dereferences the entity, so the argument must not be null; the result is true once an id
        // is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    public String getSelectDeep() {
        // The SELECT prefix is built on the first call and reused afterwards. loadCurrentDeep
        // reads the service from offset getAllColumns().length, so this table's columns (alias T)
        // must come before the service registry columns (alias T0) in the select list.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.a(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.a(builder, "T0", daoSession.getServiceRegistryDao().getAllColumns());
            builder.append(" FROM BIN_MASTER_ROUND_ORDER T");
            // A LEFT JOIN keeps orders whose SERVICE_ID is NULL or matches no SERVICE_REGISTRY
            // row; for those rows every T0 column comes back NULL.
            builder.append(" LEFT JOIN SERVICE_REGISTRY T0 ON T.\"SERVICE_ID\"=T0.\"_id\"");
            // The trailing space lets loadDeep append "WHERE " and queryDeep append its caller's
            // clause directly, without gluing keywords together.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    /**
     * Cache for getSelectDeep; it stays null until the first deep query builds the string.
     */
    private String selectDeep;

    public List<BinMasterRoundOrder> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the cursor's row count. An empty cursor makes moveToFirst false,
        // so the method returns an empty list without touching the identity scope.
        int count = cursor.getCount();
        List<BinMasterRoundOrder> list = new ArrayList<BinMasterRoundOrder>(count);

        if (cursor.moveToFirst()) {
            // The identity scope calls before and after the loop are paired; the finally block
            // makes the closing call run even if loading a row throws partway through.
            if (identityScope != null) {
                identityScope.e();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Each row is loaded with lock set to false here, while loadDeep's single-row
                    // path passes true.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.c();
                }
            }
        }
        return list;
    }

    public BinMasterRoundOrder loadCurrentDeep(Cursor cursor, boolean lock) {
        // This table's 40 columns are read from offset 0. The service columns start right after
        // them, at offset getAllColumns().length, which is 40, matching the T-then-T0 order in
        // getSelectDeep.
        BinMasterRoundOrder entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // The joined service is loaded through the session's service registry DAO and set on the
        // entity, so this needs a non-null daoSession.
        entity.setService(loadCurrentOther(daoSession.getServiceRegistryDao(), cursor, offset));

        return entity;    
    }

    public BinMasterRoundOrder loadDeep(Long key) {
        // assertSinglePk runs before anything else; a null key then returns null without running
        // any query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        // The primary key condition is appended after the cached prefix, which already ends with a
        // space, so the SQL reads "... ON ... WHERE ...".
        builder.append("WHERE ");
        SqlUtils.b(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as the only selection argument, in string form; for example, key 42
        // becomes "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No matching row returns null. More than one row throws; for example, two rows give
            // "Expected unique result, but count was 2".
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Only reached when exactly one row matched; the single entity is loaded with lock set
            // to true.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path: the null return, the exception, and the normal
            // return.
            cursor.close();
        }
    }
    
    /** Loads all rows of the cursor together with their service and closes the cursor. */
    public List<BinMasterRoundOrder> loadDeepAllAndCloseCursor(Cursor cursor) {
        // The finally closes the cursor even when a row fails to load, so callers must not use the
        // cursor after this call.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * The where text is appended straight after the prefix and must refer to columns through the T
     * and T0 aliases; the arguments fill its ? placeholders in order. For example,
     * queryDeep("WHERE T.\"BIN_ROUND_ID\"=?", "5") returns every order of round 5 with its service
     * attached.
     */
    public List<BinMasterRoundOrder> queryDeep(String where, String... selectionArg) {
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
