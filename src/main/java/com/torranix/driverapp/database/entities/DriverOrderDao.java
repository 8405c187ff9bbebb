/*
 * Maps rows of the DRIVER_ORDER table to DriverOrder objects and back. It can also load an order
 * together with its linked registry rows in one joined query. Writes go through bindValues, which
 * copies the 52 entity fields into 1-based statement slots. Reads go through readEntity, which
 * takes the same fields from 0-based cursor columns starting at a given offset. Properties,
 * createTable, both bindValues methods and both readEntity methods list the columns in one shared
 * order, and nothing maps them by name. The deep path builds one cached SELECT with nine LEFT
 * JOINs, and loadCurrentDeep then walks each wide row using the DaoSession given to the
 * two-argument constructor.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.IdentityScope;
import unnamed.DaoConfig;
import unnamed.SqlUtils;
import unnamed.EntityDao;
import unnamed.Property;
import unnamed.Database;
import unnamed.DatabaseStatement;

/** 
 * DAO for table "DRIVER_ORDER".
*/
public class DriverOrderDao extends EntityDao<DriverOrder, Long> {

    /**
     * Table name, the same text that createTable and dropTable quote and that the FROM clause in
     * getSelectDeep uses.
     */
    public static final String TABLENAME = "DRIVER_ORDER";

    /**
     * Column descriptors, each giving position, Java type, field name, primary-key flag and column
     * name. The position is the column index that readEntity reads at offset plus position, and
     * the position plus one is the bindValues index. For example, DriverId has position 1, so it
     * is read at offset + 1 and bound at index 2.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key. Its column "_id" is declared INTEGER PRIMARY
         * KEY, so SQLite uses it as the rowid alias.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Plain id column, like VehicleId; the deep query joins neither of them.
         */
        public final static Property DriverId = new Property(1, Long.class, "driverId", false, "DRIVER_ID");
        public final static Property VehicleId = new Property(2, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property Customer = new Property(3, String.class, "customer", false, "CUSTOMER");
        /**
         * Boolean properties such as this one are stored in INTEGER columns as 1 or 0. When read,
         * any nonzero value becomes true.
         */
        public final static Property Account = new Property(4, Boolean.class, "account", false, "ACCOUNT");
        public final static Property PrefTime = new Property(5, String.class, "prefTime", false, "PREF_TIME");
        public final static Property Itinerary = new Property(6, String.class, "itinerary", false, "ITINERARY");
        public final static Property OrderNotes = new Property(7, String.class, "orderNotes", false, "ORDER_NOTES");
        public final static Property Po = new Property(8, String.class, "po", false, "PO");
        public final static Property PhoneNumber = new Property(9, String.class, "phoneNumber", false, "PHONE_NUMBER");
        /**
         * Integer properties are bound with bindLong and read with getInt, so a stored value
         * outside the int range would not come back unchanged.
         */
        public final static Property Quantity = new Property(10, Integer.class, "quantity", false, "QUANTITY");
        public final static Property ReadWeights = new Property(11, Boolean.class, "readWeights", false, "READ_WEIGHTS");
        public final static Property EnterWeights = new Property(12, Boolean.class, "enterWeights", false, "ENTER_WEIGHTS");
        public final static Property Sort = new Property(13, Integer.class, "sort", false, "SORT");
        public final static Property TicketRequired = new Property(14, Boolean.class, "ticketRequired", false, "TICKET_REQUIRED");
        public final static Property OrderDate = new Property(15, String.class, "orderDate", false, "ORDER_DATE");
        /**
         * Latitude and Longitude use REAL columns, bound with bindDouble and read with getDouble.
         */
        public final static Property Latitude = new Property(16, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(17, Double.class, "longitude", false, "LONGITUDE");
        /**
         * PriorityId, BinRoundId and StateId are plain ids with no join in the deep query.
         */
        public final static Property PriorityId = new Property(18, Long.class, "priorityId", false, "PRIORITY_ID");
        public final static Property BinRoundId = new Property(19, Long.class, "binRoundId", false, "BIN_ROUND_ID");
        public final static Property StateId = new Property(20, Long.class, "stateId", false, "STATE_ID");
        public final static Property Contaminated = new Property(21, Boolean.class, "contaminated", false, "CONTAMINATED");
        public final static Property OnStop = new Property(22, Boolean.class, "onStop", false, "ON_STOP");
        public final static Property PriceDescription = new Property(23, String.class, "priceDescription", false, "PRICE_DESCRIPTION");
        public final static Property AmountOwed = new Property(24, String.class, "amountOwed", false, "AMOUNT_OWED");
        public final static Property TransactionType = new Property(25, String.class, "transactionType", false, "TRANSACTION_TYPE");
        public final static Property NotTipped = new Property(26, Boolean.class, "notTipped", false, "NOT_TIPPED");
        public final static Property DriverToTransactPurchases = new Property(27, Boolean.class, "driverToTransactPurchases", false, "DRIVER_TO_TRANSACT_PURCHASES");
        /**
         * GroupId is not joined in the deep query either.
         */
        public final static Property GroupId = new Property(28, Long.class, "groupId", false, "GROUP_ID");
        /**
         * Joined to CONTAINER_REGISTRY as alias T3; the matched row is stored through
         * setContainerOut.
         */
        public final static Property ContainerOutId = new Property(29, Long.class, "containerOutId", false, "CONTAINER_OUT_ID");
        public final static Property ContainerOutChanged = new Property(30, Boolean.class, "containerOutChanged", false, "CONTAINER_OUT_CHANGED");
        /**
         * Joined to CONTAINER_REGISTRY as alias T4; the matched row is stored through
         * setContainerIn.
         */
        public final static Property ContainerInId = new Property(31, Long.class, "containerInId", false, "CONTAINER_IN_ID");
        public final static Property ContainerInChanged = new Property(32, Boolean.class, "containerInChanged", false, "CONTAINER_IN_CHANGED");
        /**
         * Joined to PROGRESS_FLAG_REGISTRY as alias T5 and stored through setProgressFlag.
         */
        public final static Property ProgressFlagId = new Property(33, Long.class, "progressFlagId", false, "PROGRESS_FLAG_ID");
        /**
         * Joined to TIP_SITE_REGISTRY as alias T6 and stored through setTipSite.
         */
        public final static Property TipSiteId = new Property(34, Long.class, "tipSiteId", false, "TIP_SITE_ID");
        /**
         * Joined to SERVICE_REGISTRY as alias T8 and stored through setService.
         */
        public final static Property ServiceId = new Property(35, Long.class, "serviceId", false, "SERVICE_ID");
        public final static Property CurrentReqFor = new Property(36, String.class, "currentReqFor", false, "CURRENT_REQ_FOR");
        /**
         * Joined to CATEGORY_REGISTRY as alias T0 and stored through setMainCategory.
         */
        public final static Property CategoryId = new Property(37, Long.class, "categoryId", false, "CATEGORY_ID");
        public final static Property DisposalAddress = new Property(38, String.class, "disposalAddress", false, "DISPOSAL_ADDRESS");
        /**
         * Joined to CATEGORY_REGISTRY as alias T1 and stored through setItineraryCategory1.
         */
        public final static Property ItineraryCategoryId1 = new Property(39, Long.class, "itineraryCategoryId1", false, "ITINERARY_CATEGORY_ID1");
        /**
         * Joined to CATEGORY_REGISTRY as alias T2 and stored through setItineraryCategory2.
         */
        public final static Property ItineraryCategoryId2 = new Property(40, Long.class, "itineraryCategoryId2", false, "ITINERARY_CATEGORY_ID2");
        public final static Property IsOnRoad = new Property(41, Boolean.class, "isOnRoad", false, "IS_ON_ROAD");
        public final static Property WastePartyOnSite = new Property(42, String.class, "wastePartyOnSite", false, "WASTE_PARTY_ON_SITE");
        public final static Property WasteManagementLicence = new Property(43, String.class, "wasteManagementLicence", false, "WASTE_MANAGEMENT_LICENCE");
        public final static Property WasteLicenceForDisposalAddress = new Property(44, String.class, "wasteLicenceForDisposalAddress", false, "WASTE_LICENCE_FOR_DISPOSAL_ADDRESS");
        public final static Property WastePartyOther = new Property(45, String.class, "wastePartyOther", false, "WASTE_PARTY_OTHER");
        public final static Property IsSmartWasteGrade = new Property(46, Boolean.class, "isSmartWasteGrade", false, "IS_SMART_WASTE_GRADE");
        public final static Property WasteReportReq = new Property(47, Boolean.class, "wasteReportReq", false, "WASTE_REPORT_REQ");
        public final static Property RequiresRfidScanning = new Property(48, Boolean.class, "requiresRfidScanning", false, "REQUIRES_RFID_SCANNING");
        public final static Property WasJobStarted = new Property(49, Boolean.class, "wasJobStarted", false, "WAS_JOB_STARTED");
        public final static Property WasArrivedOnSite = new Property(50, Boolean.class, "wasArrivedOnSite", false, "WAS_ARRIVED_ON_SITE");
        /**
         * Last property, at position 51. The table therefore has 52 columns, cursor offsets run
         * from 0 to 51 and bind indexes from 1 to 52.
         */
        public final static Property ShouldCareAboutSide = new Property(51, Boolean.class, "shouldCareAboutSide", false, "SHOULD_CARE_ABOUT_SIDE");
    };

    /**
     * Session from the two-argument constructor. It supplies the related DAOs whose column lists
     * and loaders the deep methods use, and it is handed to every attached entity. With the
     * one-argument constructor it stays null.
     */
    private DaoSession daoSession;

    /**
     * Text of the joined SELECT. getSelectDeep builds it on its first call and returns it
     * afterwards.
     */
    private String selectDeep;

    /**
     * Returns the joined SELECT. It lists the order's own columns under alias T, then the columns
     * of each related table under T0 to T8, then the LEFT JOINs. loadCurrentDeep reads blocks in
     * this same select-list order, so any added, removed or reordered join here needs the matching
     * change there. The text ends with a space so that a clause can be appended directly.
     */
    public String getSelectDeep() {
        // Built lazily because it needs daoSession to reach the related DAOs' column lists. Later
        // calls skip this block and return the cached text.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The order's own columns come first, so DriverOrder fields fill cursor indexes 0 to
            // 51 of every joined row.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // CategoryRegistry columns appear three times, once per alias, because the order holds
            // three separate category id columns.
            SqlUtils.appendColumns(builder, "T0", daoSession.getCategoryRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getCategoryRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getCategoryRegistryDao().getAllColumns());
            builder.append(',');
            // Container registry columns appear twice, for the outgoing and the incoming container
            // id.
            SqlUtils.appendColumns(builder, "T3", daoSession.getContainerRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getContainerRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getProgressFlagRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T6", daoSession.getTipSiteRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T7", daoSession.getSupplierSiteRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T8", daoSession.getServiceRegistryDao().getAllColumns());
            // LEFT JOINs keep the order row even when a foreign key is null or matches no row; the
            // joined block then holds NULLs.
            builder.append(" FROM DRIVER_ORDER T");
            builder.append(" LEFT JOIN CATEGORY_REGISTRY T0 ON T.\"CATEGORY_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN CATEGORY_REGISTRY T1 ON T.\"ITINERARY_CATEGORY_ID1\"=T1.\"_id\"");
            builder.append(" LEFT JOIN CATEGORY_REGISTRY T2 ON T.\"ITINERARY_CATEGORY_ID2\"=T2.\"_id\"");
            builder.append(" LEFT JOIN CONTAINER_REGISTRY T3 ON T.\"CONTAINER_OUT_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN CONTAINER_REGISTRY T4 ON T.\"CONTAINER_IN_ID\"=T4.\"_id\"");
            builder.append(" LEFT JOIN PROGRESS_FLAG_REGISTRY T5 ON T.\"PROGRESS_FLAG_ID\"=T5.\"_id\"");
            builder.append(" LEFT JOIN TIP_SITE_REGISTRY T6 ON T.\"TIP_SITE_ID\"=T6.\"_id\"");
            builder.append(" LEFT JOIN SUPPLIER_SITE_REGISTRY T7 ON T.\"TIP_SITE_ID\"=T7.\"_id\"");
            builder.append(" LEFT JOIN SERVICE_REGISTRY T8 ON T.\"SERVICE_ID\"=T8.\"_id\"");
            // This trailing space separates the last join from the text that loadDeep or queryDeep
            // appends.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row into a DriverOrder and its related registry objects. loadCurrent reads
     * the order block from index 0. The lock flag tells it whether to take the identity-scope lock
     * itself; callers that already hold that lock pass false. Each loadCurrentOther call then
     * reads its table's block at the running offset.
     */
    public DriverOrder loadCurrentDeep(Cursor cursor, boolean lock) {
        DriverOrder entity = loadCurrent(cursor, 0, lock);
        // The offset starts after the order's 52 columns. If CategoryRegistry has c columns, the
        // main category starts at 52, itinerary category 1 at 52 + c and category 2 at 52 + 2c.
        int offset = getAllColumns().length;

        // When the join found no row this block is all NULL; whatever loadCurrentOther returns in
        // that case is stored as is.
        CategoryRegistry mainCategory = loadCurrentOther(daoSession.getCategoryRegistryDao(), cursor, offset);
        entity.setMainCategory(mainCategory);
        // The offset moves past the whole block even when the join matched nothing, because the
        // select list always contains these columns.
        offset += daoSession.getCategoryRegistryDao().getAllColumns().length;

        CategoryRegistry itineraryCategory1 = loadCurrentOther(daoSession.getCategoryRegistryDao(), cursor, offset);
        entity.setItineraryCategory1(itineraryCategory1);
        offset += daoSession.getCategoryRegistryDao().getAllColumns().length;

        CategoryRegistry itineraryCategory2 = loadCurrentOther(daoSession.getCategoryRegistryDao(), cursor, offset);
        entity.setItineraryCategory2(itineraryCategory2);
        offset += daoSession.getCategoryRegistryDao().getAllColumns().length;

        // The two container blocks come after the three category blocks, in the same order as
        // aliases T3 and T4.
        ContainerRegistry containerOut = loadCurrentOther(daoSession.getContainerRegistryDao(), cursor, offset);
        entity.setContainerOut(containerOut);
        offset += daoSession.getContainerRegistryDao().getAllColumns().length;

        ContainerRegistry containerIn = loadCurrentOther(daoSession.getContainerRegistryDao(), cursor, offset);
        entity.setContainerIn(containerIn);
        offset += daoSession.getContainerRegistryDao().getAllColumns().length;

        ProgressFlagRegistry progressFlag = loadCurrentOther(daoSession.getProgressFlagRegistryDao(), cursor, offset);
        entity.setProgressFlag(progressFlag);
        offset += daoSession.getProgressFlagRegistryDao().getAllColumns().length;

        TipSiteRegistry tipSite = loadCurrentOther(daoSession.getTipSiteRegistryDao(), cursor, offset);
        entity.setTipSite(tipSite);
        offset += daoSession.getTipSiteRegistryDao().getAllColumns().length;

        SupplierSiteRegistry supplierSite = loadCurrentOther(daoSession.getSupplierSiteRegistryDao(), cursor, offset);
        entity.setSupplierSite(supplierSite);
        offset += daoSession.getSupplierSiteRegistryDao().getAllColumns().length;

        // Last block in the row, so the offset is not advanced afterwards.
        ServiceRegistry service = loadCurrentOther(daoSession.getServiceRegistryDao(), cursor, offset);
        entity.setService(service);

        return entity;    
    }

    /**
     * Loads one order and its related objects by primary key. It returns null for a null key or
     * when no row matches, and throws IllegalStateException when the key matches more than one
     * row. The cursor is closed on every path.
     */
    public DriverOrder loadDeep(Long key) {
        // Checks for the single-column key that the one-element argument array below relies on.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        // Starts from the cached select, whose trailing space separates it from "WHERE ".
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // The key condition is qualified with alias T so it cannot be confused with the joined
        // tables' own "_id" columns.
        SqlUtils.appendPkCondition(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string argument for the single placeholder in the key condition.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // moveToFirst returns false when the result is empty.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // The lock flag is true because this path holds no identity-scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closing in finally releases the cursor on the null return and when the exception is
            // thrown.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new DriverOrder objects. */
    public List<DriverOrder> loadAllDeepFromCursor(Cursor cursor) {
        // The count is read once, to size the list and to reserve identity-scope room in a single
        // step.
        int count = cursor.getCount();
        List<DriverOrder> list = new ArrayList<DriverOrder>(count);
        
        // An empty cursor skips the locking entirely and returns the empty list.
        if (cursor.moveToFirst()) {
            // Kept in a local variable so the finally block unlocks the same scope object that was
            // locked here.
            IdentityScope<Long, DriverOrder> identityScope = this.identityScope;
            if (identityScope != null) {
                // The scope is locked once for the whole batch rather than once per row, which is
                // why each row below is read with lock set to false.
                identityScope.lock();
                identityScope.reserveRoomFor(count);
            }
            try {
                do {
                    // Each pass reads the row the cursor points at; moveToNext returns false after
                    // the last row and ends the loop.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the scope from staying locked if reading a row
                // throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Wraps loadAllDeepFromCursor, takes ownership of the cursor and closes it even when reading
     * fails.
     */
    public List<DriverOrder> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DriverOrder> queryDeep(String where, String... selectionArg) {
        // The caller's text goes right after the select's trailing space, so it must begin with
        // its own keyword, such as WHERE or ORDER BY. selectionArg values fill its ? placeholders
        // in order. The cursor is closed by loadDeepAllAndCloseCursor.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /**
     * Leaves daoSession null. getSelectDeep, loadCurrentDeep and every method built on them need
     * the two-argument constructor, and attachEntity hands entities a null session.
     */
    public DriverOrderDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the superclass and also keeps it in this class's own field for the
     * deep methods and attachEntity.
     */
    public DriverOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing. With false, SQLite
        // reports an error for an existing table and execSQL fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in Properties order. Every column except _id allows NULL, which is
        // how null entity fields are stored. Boolean and integer fields use INTEGER, doubles use
        // REAL and strings use TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"DRIVER_ORDER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DRIVER_ID\" INTEGER," + // 1: driverId
                "\"VEHICLE_ID\" INTEGER," + // 2: vehicleId
                "\"CUSTOMER\" TEXT," + // 3: customer
                "\"ACCOUNT\" INTEGER," + // 4: account
                "\"PREF_TIME\" TEXT," + // 5: prefTime
                "\"ITINERARY\" TEXT," + // 6: itinerary
                "\"ORDER_NOTES\" TEXT," + // 7: orderNotes
                "\"PO\" TEXT," + // 8: po
                "\"PHONE_NUMBER\" TEXT," + // 9: phoneNumber
                "\"QUANTITY\" INTEGER," + // 10: quantity
                "\"READ_WEIGHTS\" INTEGER," + // 11: readWeights
                "\"ENTER_WEIGHTS\" INTEGER," + // 12: enterWeights
                "\"SORT\" INTEGER," + // 13: sort
                "\"TICKET_REQUIRED\" INTEGER," + // 14: ticketRequired
                "\"ORDER_DATE\" TEXT," + // 15: orderDate
                "\"LATITUDE\" REAL," + // 16: latitude
                "\"LONGITUDE\" REAL," + // 17: longitude
                "\"PRIORITY_ID\" INTEGER," + // 18: priorityId
                "\"BIN_ROUND_ID\" INTEGER," + // 19: binRoundId
                "\"STATE_ID\" INTEGER," + // 20: stateId
                "\"CONTAMINATED\" INTEGER," + // 21: contaminated
                "\"ON_STOP\" INTEGER," + // 22: onStop
                "\"PRICE_DESCRIPTION\" TEXT," + // 23: priceDescription
                "\"AMOUNT_OWED\" TEXT," + // 24: amountOwed
                "\"TRANSACTION_TYPE\" TEXT," + // 25: transactionType
                "\"NOT_TIPPED\" INTEGER," + // 26: notTipped
                "\"DRIVER_TO_TRANSACT_PURCHASES\" INTEGER," + // 27: driverToTransactPurchases
                "\"GROUP_ID\" INTEGER," + // 28: groupId
                "\"CONTAINER_OUT_ID\" INTEGER," + // 29: containerOutId
                "\"CONTAINER_OUT_CHANGED\" INTEGER," + // 30: containerOutChanged
                "\"CONTAINER_IN_ID\" INTEGER," + // 31: containerInId
                "\"CONTAINER_IN_CHANGED\" INTEGER," + // 32: containerInChanged
                "\"PROGRESS_FLAG_ID\" INTEGER," + // 33: progressFlagId
                "\"TIP_SITE_ID\" INTEGER," + // 34: tipSiteId
                "\"SERVICE_ID\" INTEGER," + // 35: serviceId
                "\"CURRENT_REQ_FOR\" TEXT," + // 36: currentReqFor
                "\"CATEGORY_ID\" INTEGER," + // 37: categoryId
                "\"DISPOSAL_ADDRESS\" TEXT," + // 38: disposalAddress
                "\"ITINERARY_CATEGORY_ID1\" INTEGER," + // 39: itineraryCategoryId1
                "\"ITINERARY_CATEGORY_ID2\" INTEGER," + // 40: itineraryCategoryId2
                "\"IS_ON_ROAD\" INTEGER," + // 41: isOnRoad
                "\"WASTE_PARTY_ON_SITE\" TEXT," + // 42: wastePartyOnSite
                "\"WASTE_MANAGEMENT_LICENCE\" TEXT," + // 43: wasteManagementLicence
                "\"WASTE_LICENCE_FOR_DISPOSAL_ADDRESS\" TEXT," + // 44: wasteLicenceForDisposalAddress
                "\"WASTE_PARTY_OTHER\" TEXT," + // 45: wastePartyOther
                "\"IS_SMART_WASTE_GRADE\" INTEGER," + // 46: isSmartWasteGrade
                "\"WASTE_REPORT_REQ\" INTEGER," + // 47: wasteReportReq
                "\"REQUIRES_RFID_SCANNING\" INTEGER," + // 48: requiresRfidScanning
                "\"WAS_JOB_STARTED\" INTEGER," + // 49: wasJobStarted
                "\"WAS_ARRIVED_ON_SITE\" INTEGER," + // 50: wasArrivedOnSite
                "\"SHOULD_CARE_ABOUT_SIDE\" INTEGER);"); // 51: shouldCareAboutSide
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing. With false, SQLite reports an
        // error and execSQL fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRIVER_ORDER\"";
        db.execSQL(sql);
    }

    /**
     * Copies the 52 entity fields into an insert or update statement through the DatabaseStatement
     * wrapper. Index n holds the property at position n - 1. For example, CUSTOMER at position 3
     * is bound at index 4.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DriverOrder entity) {
        // Clearing comes first because a reused statement keeps its earlier bindings. A null field
        // skips its bind, so its slot must already be reset to NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 as NULL, so SQLite assigns a new rowid on insert.
            // updateKeyAfterInsert then copies that rowid back into the entity.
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
 
        String customer = entity.getCustomer();
        if (customer != null) {
            stmt.bindString(4, customer);
        }
 
        Boolean account = entity.getAccount();
        if (account != null) {
            // Booleans are written as 1 or 0, and a null Boolean stays NULL, so the column holds
            // three distinct states.
            stmt.bindLong(5, account ? 1L: 0L);
        }
 
        String prefTime = entity.getPrefTime();
        if (prefTime != null) {
            stmt.bindString(6, prefTime);
        }
 
        String itinerary = entity.getItinerary();
        if (itinerary != null) {
            stmt.bindString(7, itinerary);
        }
 
        String orderNotes = entity.getOrderNotes();
        if (orderNotes != null) {
            stmt.bindString(8, orderNotes);
        }
 
        String po = entity.getPo();
        if (po != null) {
            stmt.bindString(9, po);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(10, phoneNumber);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            // The Integer is widened to long for bindLong; readEntity reads it back with getInt.
            stmt.bindLong(11, quantity);
        }
 
        Boolean readWeights = entity.getReadWeights();
        if (readWeights != null) {
            stmt.bindLong(12, readWeights ? 1L: 0L);
        }
 
        Boolean enterWeights = entity.getEnterWeights();
        if (enterWeights != null) {
            stmt.bindLong(13, enterWeights ? 1L: 0L);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(14, sort);
        }
 
        Boolean ticketRequired = entity.getTicketRequired();
        if (ticketRequired != null) {
            stmt.bindLong(15, ticketRequired ? 1L: 0L);
        }
 
        String orderDate = entity.getOrderDate();
        if (orderDate != null) {
            stmt.bindString(16, orderDate);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            // Doubles go through bindDouble into the REAL column, with no conversion.
            stmt.bindDouble(17, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(18, longitude);
        }
 
        Long priorityId = entity.getPriorityId();
        if (priorityId != null) {
            stmt.bindLong(19, priorityId);
        }
 
        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(20, binRoundId);
        }
 
        Long stateId = entity.getStateId();
        if (stateId != null) {
            stmt.bindLong(21, stateId);
        }
 
        Boolean contaminated = entity.getContaminated();
        if (contaminated != null) {
            stmt.bindLong(22, contaminated ? 1L: 0L);
        }
 
        Boolean onStop = entity.getOnStop();
        if (onStop != null) {
            stmt.bindLong(23, onStop ? 1L: 0L);
        }
 
        String priceDescription = entity.getPriceDescription();
        if (priceDescription != null) {
            stmt.bindString(24, priceDescription);
        }
 
        String amountOwed = entity.getAmountOwed();
        if (amountOwed != null) {
            stmt.bindString(25, amountOwed);
        }
 
        String transactionType = entity.getTransactionType();
        if (transactionType != null) {
            stmt.bindString(26, transactionType);
        }
 
        Boolean notTipped = entity.getNotTipped();
        if (notTipped != null) {
            stmt.bindLong(27, notTipped ? 1L: 0L);
        }
 
        Boolean driverToTransactPurchases = entity.getDriverToTransactPurchases();
        if (driverToTransactPurchases != null) {
            stmt.bindLong(28, driverToTransactPurchases ? 1L: 0L);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(29, groupId);
        }
 
        Long containerOutId = entity.getContainerOutId();
        if (containerOutId != null) {
            // ContainerOutId is bound at index 30 and read back at offset + 29, one apart as for
            // every property.
            stmt.bindLong(30, containerOutId);
        }
 
        Boolean containerOutChanged = entity.getContainerOutChanged();
        if (containerOutChanged != null) {
            stmt.bindLong(31, containerOutChanged ? 1L: 0L);
        }
 
        Long containerInId = entity.getContainerInId();
        if (containerInId != null) {
            stmt.bindLong(32, containerInId);
        }
 
        Boolean containerInChanged = entity.getContainerInChanged();
        if (containerInChanged != null) {
            stmt.bindLong(33, containerInChanged ? 1L: 0L);
        }
 
        Long progressFlagId = entity.getProgressFlagId();
        if (progressFlagId != null) {
            stmt.bindLong(34, progressFlagId);
        }
 
        Long tipSiteId = entity.getTipSiteId();
        if (tipSiteId != null) {
            stmt.bindLong(35, tipSiteId);
        }
 
        Long serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindLong(36, serviceId);
        }
 
        String currentReqFor = entity.getCurrentReqFor();
        if (currentReqFor != null) {
            stmt.bindString(37, currentReqFor);
        }
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(38, categoryId);
        }
 
        String disposalAddress = entity.getDisposalAddress();
        if (disposalAddress != null) {
            stmt.bindString(39, disposalAddress);
        }
 
        Long itineraryCategoryId1 = entity.getItineraryCategoryId1();
        if (itineraryCategoryId1 != null) {
            stmt.bindLong(40, itineraryCategoryId1);
        }
 
        Long itineraryCategoryId2 = entity.getItineraryCategoryId2();
        if (itineraryCategoryId2 != null) {
            stmt.bindLong(41, itineraryCategoryId2);
        }
 
        Boolean isOnRoad = entity.getIsOnRoad();
        if (isOnRoad != null) {
            stmt.bindLong(42, isOnRoad ? 1L: 0L);
        }
 
        String wastePartyOnSite = entity.getWastePartyOnSite();
        if (wastePartyOnSite != null) {
            stmt.bindString(43, wastePartyOnSite);
        }
 
        String wasteManagementLicence = entity.getWasteManagementLicence();
        if (wasteManagementLicence != null) {
            stmt.bindString(44, wasteManagementLicence);
        }
 
        String wasteLicenceForDisposalAddress = entity.getWasteLicenceForDisposalAddress();
        if (wasteLicenceForDisposalAddress != null) {
            stmt.bindString(45, wasteLicenceForDisposalAddress);
        }
 
        String wastePartyOther = entity.getWastePartyOther();
        if (wastePartyOther != null) {
            stmt.bindString(46, wastePartyOther);
        }
 
        Boolean isSmartWasteGrade = entity.getIsSmartWasteGrade();
        if (isSmartWasteGrade != null) {
            stmt.bindLong(47, isSmartWasteGrade ? 1L: 0L);
        }
 
        Boolean wasteReportReq = entity.getWasteReportReq();
        if (wasteReportReq != null) {
            stmt.bindLong(48, wasteReportReq ? 1L: 0L);
        }
 
        Boolean requiresRfidScanning = entity.getRequiresRfidScanning();
        if (requiresRfidScanning != null) {
            stmt.bindLong(49, requiresRfidScanning ? 1L: 0L);
        }
 
        Boolean wasJobStarted = entity.getWasJobStarted();
        if (wasJobStarted != null) {
            stmt.bindLong(50, wasJobStarted ? 1L: 0L);
        }
 
        Boolean wasArrivedOnSite = entity.getWasArrivedOnSite();
        if (wasArrivedOnSite != null) {
            stmt.bindLong(51, wasArrivedOnSite ? 1L: 0L);
        }
 
        Boolean shouldCareAboutSide = entity.getShouldCareAboutSide();
        if (shouldCareAboutSide != null) {
            // Index 52 is the last slot and matches the 52 columns created by createTable.
            stmt.bindLong(52, shouldCareAboutSide ? 1L: 0L);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, but for the platform's SQLiteStatement. The
     * two methods must change together or the two write paths would store different columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DriverOrder entity) {
        // Reset for the same reason as the other bindValues: skipped null fields must find their
        // slot already NULL.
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
 
        String customer = entity.getCustomer();
        if (customer != null) {
            stmt.bindString(4, customer);
        }
 
        Boolean account = entity.getAccount();
        if (account != null) {
            // Same 1 or 0 encoding as the other bindValues, so both write paths store identical
            // values.
            stmt.bindLong(5, account ? 1L: 0L);
        }
 
        String prefTime = entity.getPrefTime();
        if (prefTime != null) {
            stmt.bindString(6, prefTime);
        }
 
        String itinerary = entity.getItinerary();
        if (itinerary != null) {
            stmt.bindString(7, itinerary);
        }
 
        String orderNotes = entity.getOrderNotes();
        if (orderNotes != null) {
            stmt.bindString(8, orderNotes);
        }
 
        String po = entity.getPo();
        if (po != null) {
            stmt.bindString(9, po);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(10, phoneNumber);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(11, quantity);
        }
 
        Boolean readWeights = entity.getReadWeights();
        if (readWeights != null) {
            stmt.bindLong(12, readWeights ? 1L: 0L);
        }
 
        Boolean enterWeights = entity.getEnterWeights();
        if (enterWeights != null) {
            stmt.bindLong(13, enterWeights ? 1L: 0L);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(14, sort);
        }
 
        Boolean ticketRequired = entity.getTicketRequired();
        if (ticketRequired != null) {
            stmt.bindLong(15, ticketRequired ? 1L: 0L);
        }
 
        String orderDate = entity.getOrderDate();
        if (orderDate != null) {
            stmt.bindString(16, orderDate);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(17, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(18, longitude);
        }
 
        Long priorityId = entity.getPriorityId();
        if (priorityId != null) {
            stmt.bindLong(19, priorityId);
        }
 
        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(20, binRoundId);
        }
 
        Long stateId = entity.getStateId();
        if (stateId != null) {
            stmt.bindLong(21, stateId);
        }
 
        Boolean contaminated = entity.getContaminated();
        if (contaminated != null) {
            stmt.bindLong(22, contaminated ? 1L: 0L);
        }
 
        Boolean onStop = entity.getOnStop();
        if (onStop != null) {
            stmt.bindLong(23, onStop ? 1L: 0L);
        }
 
        String priceDescription = entity.getPriceDescription();
        if (priceDescription != null) {
            stmt.bindString(24, priceDescription);
        }
 
        String amountOwed = entity.getAmountOwed();
        if (amountOwed != null) {
            stmt.bindString(25, amountOwed);
        }
 
        String transactionType = entity.getTransactionType();
        if (transactionType != null) {
            stmt.bindString(26, transactionType);
        }
 
        Boolean notTipped = entity.getNotTipped();
        if (notTipped != null) {
            stmt.bindLong(27, notTipped ? 1L: 0L);
        }
 
        Boolean driverToTransactPurchases = entity.getDriverToTransactPurchases();
        if (driverToTransactPurchases != null) {
            stmt.bindLong(28, driverToTransactPurchases ? 1L: 0L);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(29, groupId);
        }
 
        Long containerOutId = entity.getContainerOutId();
        if (containerOutId != null) {
            stmt.bindLong(30, containerOutId);
        }
 
        Boolean containerOutChanged = entity.getContainerOutChanged();
        if (containerOutChanged != null) {
            stmt.bindLong(31, containerOutChanged ? 1L: 0L);
        }
 
        Long containerInId = entity.getContainerInId();
        if (containerInId != null) {
            stmt.bindLong(32, containerInId);
        }
 
        Boolean containerInChanged = entity.getContainerInChanged();
        if (containerInChanged != null) {
            stmt.bindLong(33, containerInChanged ? 1L: 0L);
        }
 
        Long progressFlagId = entity.getProgressFlagId();
        if (progressFlagId != null) {
            stmt.bindLong(34, progressFlagId);
        }
 
        Long tipSiteId = entity.getTipSiteId();
        if (tipSiteId != null) {
            stmt.bindLong(35, tipSiteId);
        }
 
        Long serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindLong(36, serviceId);
        }
 
        String currentReqFor = entity.getCurrentReqFor();
        if (currentReqFor != null) {
            stmt.bindString(37, currentReqFor);
        }
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(38, categoryId);
        }
 
        String disposalAddress = entity.getDisposalAddress();
        if (disposalAddress != null) {
            stmt.bindString(39, disposalAddress);
        }
 
        Long itineraryCategoryId1 = entity.getItineraryCategoryId1();
        if (itineraryCategoryId1 != null) {
            stmt.bindLong(40, itineraryCategoryId1);
        }
 
        Long itineraryCategoryId2 = entity.getItineraryCategoryId2();
        if (itineraryCategoryId2 != null) {
            stmt.bindLong(41, itineraryCategoryId2);
        }
 
        Boolean isOnRoad = entity.getIsOnRoad();
        if (isOnRoad != null) {
            stmt.bindLong(42, isOnRoad ? 1L: 0L);
        }
 
        String wastePartyOnSite = entity.getWastePartyOnSite();
        if (wastePartyOnSite != null) {
            stmt.bindString(43, wastePartyOnSite);
        }
 
        String wasteManagementLicence = entity.getWasteManagementLicence();
        if (wasteManagementLicence != null) {
            stmt.bindString(44, wasteManagementLicence);
        }
 
        String wasteLicenceForDisposalAddress = entity.getWasteLicenceForDisposalAddress();
        if (wasteLicenceForDisposalAddress != null) {
            stmt.bindString(45, wasteLicenceForDisposalAddress);
        }
 
        String wastePartyOther = entity.getWastePartyOther();
        if (wastePartyOther != null) {
            stmt.bindString(46, wastePartyOther);
        }
 
        Boolean isSmartWasteGrade = entity.getIsSmartWasteGrade();
        if (isSmartWasteGrade != null) {
            stmt.bindLong(47, isSmartWasteGrade ? 1L: 0L);
        }
 
        Boolean wasteReportReq = entity.getWasteReportReq();
        if (wasteReportReq != null) {
            stmt.bindLong(48, wasteReportReq ? 1L: 0L);
        }
 
        Boolean requiresRfidScanning = entity.getRequiresRfidScanning();
        if (requiresRfidScanning != null) {
            stmt.bindLong(49, requiresRfidScanning ? 1L: 0L);
        }
 
        Boolean wasJobStarted = entity.getWasJobStarted();
        if (wasJobStarted != null) {
            stmt.bindLong(50, wasJobStarted ? 1L: 0L);
        }
 
        Boolean wasArrivedOnSite = entity.getWasArrivedOnSite();
        if (wasArrivedOnSite != null) {
            stmt.bindLong(51, wasArrivedOnSite ? 1L: 0L);
        }
 
        Boolean shouldCareAboutSide = entity.getShouldCareAboutSide();
        if (shouldCareAboutSide != null) {
            // The final index again equals the column count; a new column needs a slot here and in
            // the other bindValues.
            stmt.bindLong(52, shouldCareAboutSide ? 1L: 0L);
        }
    }

    /**
     * Lets the superclass attach the entity, then stores this DAO's session in it.
     */
    @Override
    public final void attachEntity(DriverOrder entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's block. The offset lets this work on
        // joined rows, and a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DriverOrder entity) {
        // A null entity gives a null key rather than an error.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DriverOrder entity) {
        // An entity with a null id counts as having no key. Unlike getKey, this needs a non-null
        // entity argument.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true marks entities of this DAO as updatable as well as insertable.
        return true;
    }
    
    /**
     * Builds a new DriverOrder from 52 consecutive columns starting at offset. Each column is
     * checked with isNull first, because the numeric getters can return 0 for NULL and the
     * difference between missing and zero would be lost. For example, at offset 0, column 4
     * holding 1 gives account true, 0 gives false and NULL gives null.
     */
    @Override
    public DriverOrder readEntity(Cursor cursor, int offset) {
        // Values are passed in position order to the DriverOrder constructor. The compiler checks
        // only the types, so two adjacent fields of the same type swapped here would still
        // compile.
        DriverOrder entity = new DriverOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // driverId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // vehicleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customer
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // account
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // prefTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // itinerary
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // orderNotes
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // po
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phoneNumber
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // quantity
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // readWeights
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // enterWeights
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // sort
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // ticketRequired
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // orderDate
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // latitude
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // longitude
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // priorityId
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // binRoundId
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // stateId
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // contaminated
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // onStop
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // priceDescription
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // amountOwed
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // transactionType
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // notTipped
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // driverToTransactPurchases
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // groupId
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // containerOutId
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // containerOutChanged
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // containerInId
            cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0, // containerInChanged
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // progressFlagId
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // tipSiteId
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35), // serviceId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // currentReqFor
            cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37), // categoryId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // disposalAddress
            cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39), // itineraryCategoryId1
            cursor.isNull(offset + 40) ? null : cursor.getLong(offset + 40), // itineraryCategoryId2
            cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0, // isOnRoad
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // wastePartyOnSite
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // wasteManagementLicence
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // wasteLicenceForDisposalAddress
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // wastePartyOther
            cursor.isNull(offset + 46) ? null : cursor.getShort(offset + 46) != 0, // isSmartWasteGrade
            cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0, // wasteReportReq
            cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0, // requiresRfidScanning
            cursor.isNull(offset + 49) ? null : cursor.getShort(offset + 49) != 0, // wasJobStarted
            cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0, // wasArrivedOnSite
            cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0 // shouldCareAboutSide
        );
        return entity;
    }
     
    /**
     * Refreshes an existing DriverOrder in place from the same 52 columns. Every field is
     * overwritten, including id, so any holder of this object sees the database values.
     */
    @Override
    public void readEntity(Cursor cursor, DriverOrder entity, int offset) {
        // A NULL column sets the field to null rather than keeping its earlier value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDriverId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVehicleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCustomer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // As in the other readEntity, any nonzero short becomes true.
        entity.setAccount(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setPrefTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItinerary(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrderNotes(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhoneNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQuantity(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setReadWeights(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setEnterWeights(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setSort(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTicketRequired(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setOrderDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLatitude(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setLongitude(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setPriorityId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setBinRoundId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setStateId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setContaminated(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setOnStop(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setPriceDescription(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAmountOwed(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTransactionType(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setNotTipped(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setDriverToTransactPurchases(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setGroupId(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setContainerOutId(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setContainerOutChanged(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setContainerInId(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setContainerInChanged(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
        entity.setProgressFlagId(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setTipSiteId(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setServiceId(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
        entity.setCurrentReqFor(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCategoryId(cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37));
        entity.setDisposalAddress(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setItineraryCategoryId1(cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39));
        entity.setItineraryCategoryId2(cursor.isNull(offset + 40) ? null : cursor.getLong(offset + 40));
        entity.setIsOnRoad(cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0);
        entity.setWastePartyOnSite(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setWasteManagementLicence(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setWasteLicenceForDisposalAddress(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setWastePartyOther(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setIsSmartWasteGrade(cursor.isNull(offset + 46) ? null : cursor.getShort(offset + 46) != 0);
        entity.setWasteReportReq(cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0);
        entity.setRequiresRfidScanning(cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0);
        entity.setWasJobStarted(cursor.isNull(offset + 49) ? null : cursor.getShort(offset + 49) != 0);
        entity.setWasArrivedOnSite(cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0);
        // The last field is read at offset + 51, the block's final column.
        entity.setShouldCareAboutSide(cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0);
     }
    
    /**
     * Called after an insert with the new SQLite rowid. Because _id is INTEGER PRIMARY KEY, that
     * rowid is the row's key, so it becomes the entity's id and is also returned to the caller.
     */
    @Override
    public final Long updateKeyAfterInsert(DriverOrder entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
}
