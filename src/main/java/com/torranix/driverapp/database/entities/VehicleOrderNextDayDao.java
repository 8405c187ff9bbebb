/*
 * Stores and loads VehicleOrderNextDay objects in the VEHICLE_ORDER_NEXT_DAY table, which has 26
 * columns. Writes go through bindValues, which fills statement parameters 1 to 26, and reads go
 * through readEntity, which takes cursor columns offset+0 to offset+25; both follow the order of
 * the Properties indexes and the CREATE TABLE column list, so any column change must be made in
 * all of these places together. The "deep" methods build one SELECT that LEFT JOINs three
 * CATEGORY_REGISTRY rows and two CONTAINER_REGISTRY rows, then walk the joined row by column
 * offsets to attach the related objects. The deep methods and attachEntity use daoSession, which
 * only the two-argument constructor sets.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaoConfig;
import unnamed.DatabaseStatement;
import unnamed.Database;
import unnamed.EntityDao;
import unnamed.Property;
import unnamed.SqlUtils;
import unnamed.StringUtils;

/** 
 * DAO for table "VEHICLE_ORDER_NEXT_DAY".
*/
public class VehicleOrderNextDayDao extends EntityDao<VehicleOrderNextDay, Long> {

    /**
     * The same table name is also written as string literals in createTable, dropTable and
     * getSelectDeep, so renaming the table means changing each of them, not just this constant.
     */
    public static final String TABLENAME = "VEHICLE_ORDER_NEXT_DAY";

    /**
     * Properties of entity VehicleOrderNextDay.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position, 0 to 25, matching the readEntity offset and
         * the bindValues parameter index minus one. Id is the only property flagged true and the
         * only one mapped to "_id", the INTEGER PRIMARY KEY column in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DriverId = new Property(1, Long.class, "driverId", false, "DRIVER_ID");
        public final static Property VehicleId = new Property(2, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property RegNumber = new Property(3, String.class, "regNumber", false, "REG_NUMBER");
        public final static Property VehicleStart = new Property(4, String.class, "vehicleStart", false, "VEHICLE_START");
        public final static Property JobDate = new Property(5, String.class, "jobDate", false, "JOB_DATE");
        public final static Property Customer = new Property(6, String.class, "customer", false, "CUSTOMER");
        /**
         * Account and ShouldUpdate are Boolean in Java but stored in INTEGER columns as 1 or 0.
         */
        public final static Property Account = new Property(7, Boolean.class, "account", false, "ACCOUNT");
        public final static Property PrefTime = new Property(8, String.class, "prefTime", false, "PREF_TIME");
        public final static Property Itinerary = new Property(9, String.class, "itinerary", false, "ITINERARY");
        public final static Property Grade = new Property(10, String.class, "grade", false, "GRADE");
        public final static Property OrderNotes = new Property(11, String.class, "orderNotes", false, "ORDER_NOTES");
        public final static Property Po = new Property(12, String.class, "po", false, "PO");
        public final static Property Tip = new Property(13, String.class, "tip", false, "TIP");
        public final static Property Quantity = new Property(14, Integer.class, "quantity", false, "QUANTITY");
        public final static Property ServiceId = new Property(15, Long.class, "serviceId", false, "SERVICE_ID");
        public final static Property ServiceName = new Property(16, String.class, "serviceName", false, "SERVICE_NAME");
        public final static Property Sort = new Property(17, Integer.class, "sort", false, "SORT");
        public final static Property CategoryUrl = new Property(18, String.class, "categoryUrl", false, "CATEGORY_URL");
        public final static Property CategoryName = new Property(19, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property ShouldUpdate = new Property(20, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
        public final static Property ContainerOutId = new Property(21, Long.class, "containerOutId", false, "CONTAINER_OUT_ID");
        public final static Property ContainerInId = new Property(22, Long.class, "containerInId", false, "CONTAINER_IN_ID");
        public final static Property CategoryId = new Property(23, Long.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ItineraryCategoryId1 = new Property(24, Long.class, "itineraryCategoryId1", false, "ITINERARY_CATEGORY_ID1");
        public final static Property ItineraryCategoryId2 = new Property(25, Long.class, "itineraryCategoryId2", false, "ITINERARY_CATEGORY_ID2");
    }

    /**
     * This stays null when the one-argument constructor is used; getSelectDeep and loadCurrentDeep
     * call methods on it, and attachEntity hands it to every attached entity.
     */
    private DaoSession daoSession;

    /**
     * This is built on the first call to getSelectDeep and then reused, so the join text is
     * assembled at most once per DAO instance.
     */
    private String selectDeep;

    /**
     * Leaves daoSession null, so this constructor only suits the non-deep methods; the
     * deep-loading methods would throw NullPointerException when they dereference the session.
     */
    public VehicleOrderNextDayDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed to the superclass and also kept here because the deep queries need it
     * to reach the category and container DAOs.
     */
    public VehicleOrderNextDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps it separate from the quoted table name that
        // follows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here defines positions 0 to 25 used by Properties, bindValues and
        // readEntity. Boolean fields use INTEGER columns, and "_id" is declared INTEGER PRIMARY
        // KEY.
        StringUtils.executeSql("CREATE TABLE ", constraint, "\"VEHICLE_ORDER_NEXT_DAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DRIVER_ID\" INTEGER," + // 1: driverId
                "\"VEHICLE_ID\" INTEGER," + // 2: vehicleId
                "\"REG_NUMBER\" TEXT," + // 3: regNumber
                "\"VEHICLE_START\" TEXT," + // 4: vehicleStart
                "\"JOB_DATE\" TEXT," + // 5: jobDate
                "\"CUSTOMER\" TEXT," + // 6: customer
                "\"ACCOUNT\" INTEGER," + // 7: account
                "\"PREF_TIME\" TEXT," + // 8: prefTime
                "\"ITINERARY\" TEXT," + // 9: itinerary
                "\"GRADE\" TEXT," + // 10: grade
                "\"ORDER_NOTES\" TEXT," + // 11: orderNotes
                "\"PO\" TEXT," + // 12: po
                "\"TIP\" TEXT," + // 13: tip
                "\"QUANTITY\" INTEGER," + // 14: quantity
                "\"SERVICE_ID\" INTEGER," + // 15: serviceId
                "\"SERVICE_NAME\" TEXT," + // 16: serviceName
                "\"SORT\" INTEGER," + // 17: sort
                "\"CATEGORY_URL\" TEXT," + // 18: categoryUrl
                "\"CATEGORY_NAME\" TEXT," + // 19: categoryName
                "\"SHOULD_UPDATE\" INTEGER," + // 20: shouldUpdate
                "\"CONTAINER_OUT_ID\" INTEGER," + // 21: containerOutId
                "\"CONTAINER_IN_ID\" INTEGER," + // 22: containerInId
                "\"CATEGORY_ID\" INTEGER," + // 23: categoryId
                "\"ITINERARY_CATEGORY_ID1\" INTEGER," + // 24: itineraryCategoryId1
                "\"ITINERARY_CATEGORY_ID2\" INTEGER);", db); // 25: itineraryCategoryId2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the "DROP TABLE" statement has no guard, so dropping a table that
        // does not exist reaches the database as an error rather than being skipped.
        StringUtils.appendAndExecuteSql(StringUtils.newStringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"VEHICLE_ORDER_NEXT_DAY\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VehicleOrderNextDay entity) {
        // Fields that are null are skipped below rather than bound, so clearing first is what
        // leaves their parameters NULL. For example, if a reused statement last bound tip "5" at
        // index 14 and the next entity has a null tip, that entity would be written with "5"
        // without this call.
        stmt.clearBindings();
 
        // Each parameter index is the Properties index plus one, because statement parameters
        // count from 1 and columns from 0. A null id stays unbound (NULL); for an INTEGER PRIMARY
        // KEY column, SQLite then chooses the row id on insert, and updateKeyAfterInsert copies it
        // back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(2, driverId);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(3, vehicleId);
        }
 
        String regNumber = entity.getRegNumber();
        if (regNumber != null) {
            stmt.bindString(4, regNumber);
        }
 
        String vehicleStart = entity.getVehicleStart();
        if (vehicleStart != null) {
            stmt.bindString(5, vehicleStart);
        }
 
        String jobDate = entity.getJobDate();
        if (jobDate != null) {
            stmt.bindString(6, jobDate);
        }
 
        String customer = entity.getCustomer();
        if (customer != null) {
            stmt.bindString(7, customer);
        }
 
        Boolean account = entity.getAccount();
        if (account != null) {
            // true is written as 1 and false as 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(8, account ? 1L: 0L);
        }
 
        String prefTime = entity.getPrefTime();
        if (prefTime != null) {
            stmt.bindString(9, prefTime);
        }
 
        String itinerary = entity.getItinerary();
        if (itinerary != null) {
            stmt.bindString(10, itinerary);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(11, grade);
        }
 
        String orderNotes = entity.getOrderNotes();
        if (orderNotes != null) {
            stmt.bindString(12, orderNotes);
        }
 
        String po = entity.getPo();
        if (po != null) {
            stmt.bindString(13, po);
        }
 
        String tip = entity.getTip();
        if (tip != null) {
            stmt.bindString(14, tip);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            // The Integer is widened to long because integers are bound only through bindLong.
            stmt.bindLong(15, quantity);
        }
 
        Long serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindLong(16, serviceId);
        }
 
        String serviceName = entity.getServiceName();
        if (serviceName != null) {
            stmt.bindString(17, serviceName);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(18, sort);
        }
 
        String categoryUrl = entity.getCategoryUrl();
        if (categoryUrl != null) {
            stmt.bindString(19, categoryUrl);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(20, categoryName);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(21, shouldUpdate ? 1L: 0L);
        }
 
        Long containerOutId = entity.getContainerOutId();
        if (containerOutId != null) {
            stmt.bindLong(22, containerOutId);
        }
 
        Long containerInId = entity.getContainerInId();
        if (containerInId != null) {
            stmt.bindLong(23, containerInId);
        }
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(24, categoryId);
        }
 
        Long itineraryCategoryId1 = entity.getItineraryCategoryId1();
        if (itineraryCategoryId1 != null) {
            stmt.bindLong(25, itineraryCategoryId1);
        }
 
        Long itineraryCategoryId2 = entity.getItineraryCategoryId2();
        if (itineraryCategoryId2 != null) {
            stmt.bindLong(26, itineraryCategoryId2);
        }
    }

    /**
     * This overload does the same binding for Android's SQLiteStatement; its indexes and null
     * handling must stay identical to the DatabaseStatement version above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VehicleOrderNextDay entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(2, driverId);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(3, vehicleId);
        }
 
        String regNumber = entity.getRegNumber();
        if (regNumber != null) {
            stmt.bindString(4, regNumber);
        }
 
        String vehicleStart = entity.getVehicleStart();
        if (vehicleStart != null) {
            stmt.bindString(5, vehicleStart);
        }
 
        String jobDate = entity.getJobDate();
        if (jobDate != null) {
            stmt.bindString(6, jobDate);
        }
 
        String customer = entity.getCustomer();
        if (customer != null) {
            stmt.bindString(7, customer);
        }
 
        Boolean account = entity.getAccount();
        if (account != null) {
            stmt.bindLong(8, account ? 1L: 0L);
        }
 
        String prefTime = entity.getPrefTime();
        if (prefTime != null) {
            stmt.bindString(9, prefTime);
        }
 
        String itinerary = entity.getItinerary();
        if (itinerary != null) {
            stmt.bindString(10, itinerary);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(11, grade);
        }
 
        String orderNotes = entity.getOrderNotes();
        if (orderNotes != null) {
            stmt.bindString(12, orderNotes);
        }
 
        String po = entity.getPo();
        if (po != null) {
            stmt.bindString(13, po);
        }
 
        String tip = entity.getTip();
        if (tip != null) {
            stmt.bindString(14, tip);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(15, quantity);
        }
 
        Long serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindLong(16, serviceId);
        }
 
        String serviceName = entity.getServiceName();
        if (serviceName != null) {
            stmt.bindString(17, serviceName);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(18, sort);
        }
 
        String categoryUrl = entity.getCategoryUrl();
        if (categoryUrl != null) {
            stmt.bindString(19, categoryUrl);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(20, categoryName);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(21, shouldUpdate ? 1L: 0L);
        }
 
        Long containerOutId = entity.getContainerOutId();
        if (containerOutId != null) {
            stmt.bindLong(22, containerOutId);
        }
 
        Long containerInId = entity.getContainerInId();
        if (containerInId != null) {
            stmt.bindLong(23, containerInId);
        }
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(24, categoryId);
        }
 
        Long itineraryCategoryId1 = entity.getItineraryCategoryId1();
        if (itineraryCategoryId1 != null) {
            stmt.bindLong(25, itineraryCategoryId1);
        }
 
        Long itineraryCategoryId2 = entity.getItineraryCategoryId2();
        if (itineraryCategoryId2 != null) {
            stmt.bindLong(26, itineraryCategoryId2);
        }
    }

    @Override
    public final void attachEntity(VehicleOrderNextDay entity) {
        // The superclass attachment runs first, and only then is the session handed to the entity,
        // which lets it resolve related objects later.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the first column of this entity's block is read; a NULL id gives a null key rather
        // than 0, because the isNull check comes before getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VehicleOrderNextDay readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the entity constructor's
        // parameter order exactly. offset is the cursor index of this entity's first column: 0 for
        // a plain row, or further along when the row also holds joined columns.
        VehicleOrderNextDay entity = new VehicleOrderNextDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // driverId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // vehicleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // regNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vehicleStart
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // jobDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // customer
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // account
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // prefTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // itinerary
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // grade
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // orderNotes
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // po
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tip
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // quantity
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // serviceId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // serviceName
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // sort
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // categoryUrl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // categoryName
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // shouldUpdate
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // containerOutId
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // containerInId
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // categoryId
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // itineraryCategoryId1
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25) // itineraryCategoryId2
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VehicleOrderNextDay entity, int offset) {
        // This overload refills an existing object in place, reading the same 26 positions in the
        // same order; a NULL column sets the field to null rather than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDriverId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVehicleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRegNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVehicleStart(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJobDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The stored 0/1 value is read as a short, and any non-zero value becomes true.
        entity.setAccount(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setPrefTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItinerary(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGrade(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrderNotes(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTip(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQuantity(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setServiceId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setServiceName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSort(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCategoryUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCategoryName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setShouldUpdate(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setContainerOutId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setContainerInId(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setCategoryId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setItineraryCategoryId1(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setItineraryCategoryId2(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(VehicleOrderNextDay entity, long rowId) {
        // The database-assigned row id is written into the entity, so an object inserted with a
        // null id leaves with its real key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VehicleOrderNextDay entity) {
        // A null entity gives a null key here, whereas hasKey dereferences the entity directly and
        // so requires a non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VehicleOrderNextDay entity) {
        // An entity counts as keyed only once its id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true marks rows of this table as ones that may be changed after they are
        // inserted.
        return true;
    }
    
    public String getSelectDeep() {
        // The column groups are appended in the order T, T0, T1, T2, T3, T4, and loadCurrentDeep
        // reads them back by offset in that same order. Reordering the groups or the joins below
        // would attach the wrong related rows.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCategoryRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getCategoryRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getCategoryRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getContainerRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getContainerRegistryDao().getAllColumns());
            // LEFT JOIN keeps an order row even when a foreign key is null or matches no row; the
            // joined columns for that alias then come back NULL.
            builder.append(" FROM VEHICLE_ORDER_NEXT_DAY T");
            builder.append(" LEFT JOIN CATEGORY_REGISTRY T0 ON T.\"CATEGORY_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN CATEGORY_REGISTRY T1 ON T.\"ITINERARY_CATEGORY_ID1\"=T1.\"_id\"");
            builder.append(" LEFT JOIN CATEGORY_REGISTRY T2 ON T.\"ITINERARY_CATEGORY_ID2\"=T2.\"_id\"");
            builder.append(" LEFT JOIN CONTAINER_REGISTRY T3 ON T.\"CONTAINER_OUT_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN CONTAINER_REGISTRY T4 ON T.\"CONTAINER_IN_ID\"=T4.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append "WHERE ..." directly after the
            // last join.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    public VehicleOrderNextDay loadCurrentDeep(Cursor cursor, boolean lock) {
        // The main entity's columns start at 0, and each related block starts where the previous
        // one ends. For example, if this table has 26 columns, CATEGORY_REGISTRY has 3 and
        // CONTAINER_REGISTRY has 4, the blocks start at 26 (main category), 29, 32 (the two
        // itinerary categories), 35 (container out) and 39 (container in).
        VehicleOrderNextDay entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // T0 was joined on CATEGORY_ID, so this first category block becomes the main category.
        CategoryRegistry mainCategory = loadCurrentOther(daoSession.getCategoryRegistryDao(), cursor, offset);
        entity.setMainCategory(mainCategory);
        offset += daoSession.getCategoryRegistryDao().getAllColumns().length;

        // T1 was joined on ITINERARY_CATEGORY_ID1, so the second category block becomes itinerary
        // category 1.
        CategoryRegistry itineraryCategory1 = loadCurrentOther(daoSession.getCategoryRegistryDao(), cursor, offset);
        entity.setItineraryCategory1(itineraryCategory1);
        offset += daoSession.getCategoryRegistryDao().getAllColumns().length;

        // T2 was joined on ITINERARY_CATEGORY_ID2, so the third category block becomes itinerary
        // category 2.
        CategoryRegistry itineraryCategory2 = loadCurrentOther(daoSession.getCategoryRegistryDao(), cursor, offset);
        entity.setItineraryCategory2(itineraryCategory2);
        offset += daoSession.getCategoryRegistryDao().getAllColumns().length;

        // T3 was joined on CONTAINER_OUT_ID; from here on, the step size changes to the container
        // column count.
        ContainerRegistry containerOut = loadCurrentOther(daoSession.getContainerRegistryDao(), cursor, offset);
        entity.setContainerOut(containerOut);
        offset += daoSession.getContainerRegistryDao().getAllColumns().length;

        // T4 is the last block, joined on CONTAINER_IN_ID, so the offset is not advanced after it.
        ContainerRegistry containerIn = loadCurrentOther(daoSession.getContainerRegistryDao(), cursor, offset);
        entity.setContainerIn(containerIn);

        return entity;    
    }

    public VehicleOrderNextDay loadDeep(Long key) {
        // The primary-key check runs before the null test, so it applies even when key is null.
        assertSinglePk();
        // A null key returns null at once, without building or running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // The primary-key condition is qualified with alias T, because the joined tables also have
        // "_id" columns.
        SqlUtils.appendPkWhere(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string selection argument rather than being pasted into the SQL
        // text.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No rows gives null. More than one row throws; for example, with three matching rows,
            // isLast is false on the first row and the message reports count 3.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // At this point the cursor is on the only row, and lock is true because this single
            // load is not wrapped in the identityScope lock taken by loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception
            // above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new VehicleOrderNextDay objects. */
    public List<VehicleOrderNextDay> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front, so building it does not need to grow the
        // list.
        int count = cursor.getCount();
        List<VehicleOrderNextDay> list = new ArrayList<VehicleOrderNextDay>(count);
        
        // An empty cursor skips locking entirely and returns an empty list. The caller still owns
        // the cursor, which is left open here.
        if (cursor.moveToFirst()) {
            // identityScope may be null; when it is present, it is locked once for the whole loop
            // and told how many rows are coming, so loadCurrentDeep is called with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if loading a row throws part-way
                // through the list.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Unlike loadAllDeepFromCursor, this takes ownership of the cursor and closes it even when
     * loading throws.
     */
    public List<VehicleOrderNextDay> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<VehicleOrderNextDay> queryDeep(String where, String... selectionArg) {
        // where is appended right after the joins, so it must begin with its own keyword and use
        // the T to T4 aliases, e.g. "WHERE T.\"DRIVER_ID\"=?". selectionArg values fill the ?
        // placeholders in order, and the cursor is always closed before returning.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
