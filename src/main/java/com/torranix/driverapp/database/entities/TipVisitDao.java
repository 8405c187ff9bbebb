/*
 * Maps TipVisit objects to and from rows of the TIP_VISIT table. The static methods create and
 * drop the table, bindValues writes an entity's 23 fields into statement parameters, and
 * readEntity reads them back from cursor columns starting at an offset. The deep methods build one
 * SELECT that left-joins location point, tip site registry and grade registry rows, then split
 * each result row by column count and attach the related objects to the visit. The ordinals
 * declared in Properties tie these together, so the table definition, bind indexes (ordinal plus
 * one) and read offsets must stay aligned. Deep loading asks daoSession for the related DAOs, and
 * only the two-argument constructor sets it.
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
 * DAO for table "TIP_VISIT".
*/
public class TipVisitDao extends EntityDao<TipVisit, Long> {

    /**
     * Matches the quoted table name used in createTable, dropTable and the FROM clause of
     * getSelectDeep.
     */
    public static final String TABLENAME = "TIP_VISIT";

    /**
     * Properties of entity TipVisit.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which equals the position in createTable and
         * the offset used by readEntity. The fourth argument is true only for Id, whose column is
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, Long.class, "orderId", false, "ORDER_ID");
        public final static Property VehicleId = new Property(2, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property DriverId = new Property(3, Long.class, "driverId", false, "DRIVER_ID");
        public final static Property Gross = new Property(4, Integer.class, "gross", false, "GROSS");
        public final static Property Tare = new Property(5, Integer.class, "tare", false, "TARE");
        public final static Property Net = new Property(6, Integer.class, "net", false, "NET");
        public final static Property PaidWeight = new Property(7, Integer.class, "paidWeight", false, "PAID_WEIGHT");
        public final static Property TicketNumber = new Property(8, String.class, "ticketNumber", false, "TICKET_NUMBER");
        public final static Property Timestamp = new Property(9, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property BinRoundId = new Property(10, Long.class, "binRoundId", false, "BIN_ROUND_ID");
        public final static Property ShiftDate = new Property(11, String.class, "shiftDate", false, "SHIFT_DATE");
        public final static Property Signature = new Property(12, byte[].class, "signature", false, "SIGNATURE");
        public final static Property SignatureUrl = new Property(13, String.class, "signatureUrl", false, "SIGNATURE_URL");
        public final static Property ShouldUpdate = new Property(14, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
        public final static Property ShouldUpdateSignature = new Property(15, Boolean.class, "shouldUpdateSignature", false, "SHOULD_UPDATE_SIGNATURE");
        public final static Property AcceptedSignatureTerms = new Property(16, Boolean.class, "acceptedSignatureTerms", false, "ACCEPTED_SIGNATURE_TERMS");
        public final static Property TipSiteId = new Property(17, Long.class, "tipSiteId", false, "TIP_SITE_ID");
        public final static Property GradeId = new Property(18, Long.class, "gradeId", false, "GRADE_ID");
        /**
         * The only property with a primitive type, matching the NOT NULL column in createTable, so
         * it is never null on either side.
         */
        public final static Property IsTruckTipVisit = new Property(19, boolean.class, "isTruckTipVisit", false, "IS_TRUCK_TIP_VISIT");
        public final static Property LocationServerId = new Property(20, Long.class, "locationServerId", false, "LOCATION_SERVER_ID");
        public final static Property LocationId = new Property(21, Long.class, "locationId", false, "LOCATION_ID");
        public final static Property PrintName = new Property(22, String.class, "printName", false, "PRINT_NAME");
    }

    /**
     * Hands out the related DAOs for deep loading and is given to each attached entity; it stays
     * null with the one-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Deep SELECT text, built on the first getSelectDeep call and reused afterwards; null until
     * then.
     */
    private String selectDeep;

    /**
     * Selects every column of this table (alias T), then those of location point (T0), tip site
     * registry (T1) and grade registry (T2). loadCurrentDeep depends on exactly this order. LEFT
     * JOIN keeps a visit even when its LOCATION_ID, TIP_SITE_ID or GRADE_ID is null or matches no
     * row.
     */
    public String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getLocationPointDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTipSiteRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getGradeRegistryDao().getAllColumns());
            builder.append(" FROM TIP_VISIT T");
            builder.append(" LEFT JOIN LOCATION_POINT T0 ON T.\"LOCATION_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN TIP_SITE_REGISTRY T1 ON T.\"TIP_SITE_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN GRADE_REGISTRY T2 ON T.\"GRADE_ID\"=T2.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their clause directly, with no
            // separator of their own.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads the visit from column 0, then each related entity from where the previous one's
     * columns end. With the 23 columns declared in Properties, location point columns start at
     * index 23, and tip site columns start at 23 plus the location point column count. A join
     * added in getSelectDeep needs a matching step here, in the same order.
     */
    public TipVisit loadCurrentDeep(Cursor cursor, boolean lock) {
        TipVisit entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        LocationPoint locationPoint = loadCurrentOther(daoSession.getLocationPointDao(), cursor, offset);
        entity.setLocationPoint(locationPoint);
        offset += daoSession.getLocationPointDao().getAllColumns().length;

        TipSiteRegistry tipSiteRegistry = loadCurrentOther(daoSession.getTipSiteRegistryDao(), cursor, offset);
        entity.setTipSiteRegistry(tipSiteRegistry);
        offset += daoSession.getTipSiteRegistryDao().getAllColumns().length;

        GradeRegistry gradeRegistry = loadCurrentOther(daoSession.getGradeRegistryDao(), cursor, offset);
        entity.setGradeRegistry(gradeRegistry);

        return entity;    
    }

    public TipVisit loadDeep(Long key) {
        // Runs before the WHERE is built from getPkColumns, because that condition is bound to a
        // one-element keyArray.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Builds the condition on alias T's primary-key columns, filled by keyArray below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal text; for example, 42L becomes "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows give null. More than one row throws with the row count, since a key lookup
            // must be unique. The finally closes the cursor in every case, including the throw.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Only one row is read here, so the lock flag is true, unlike the batch loop in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TipVisit objects. */
    public List<TipVisit> loadAllDeepFromCursor(Cursor cursor) {
        // Used as the list capacity and as the room reserved in identityScope. The cursor is left
        // open; loadDeepAllAndCloseCursor closes it.
        int count = cursor.getCount();
        List<TipVisit> list = new ArrayList<TipVisit>(count);
        
        // An empty cursor returns the empty list without touching identityScope.
        if (cursor.moveToFirst()) {
            // identityScope is locked once around the whole loop, so each row passes false. The
            // finally unlocks it even when a row fails to load.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Same as loadAllDeepFromCursor, but the cursor is closed afterwards, also when reading
     * throws.
     */
    public List<TipVisit> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TipVisit> queryDeep(String where, String... selectionArg) {
        // The where text is appended verbatim after the deep SELECT. It must start with a keyword
        // such as WHERE and refer to columns through the aliases T, T0, T1 and T2. selectionArg
        // fills its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /**
     * Leaves daoSession null, so attached entities get no session, and getSelectDeep cannot ask
     * the session for related DAOs.
     */
    public TipVisitDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor that deep loading and attachEntity need, because it keeps the session.
     */
    public TipVisitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void attachEntity(TipVisit entity) {
        // The inherited attach runs first; then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is skipped instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches the Properties ordinals. _id autoincrements, so an insert with no
        // id gets a new row id. IS_TRUCK_TIP_VISIT is the only column declared NOT NULL.
        StringUtils.executeCreate("CREATE TABLE ", constraint, "\"TIP_VISIT\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," // 0: id
                + "\"ORDER_ID\" INTEGER," // 1: orderId
                + "\"VEHICLE_ID\" INTEGER," // 2: vehicleId
                + "\"DRIVER_ID\" INTEGER," // 3: driverId
                + "\"GROSS\" INTEGER," // 4: gross
                + "\"TARE\" INTEGER," // 5: tare
                + "\"NET\" INTEGER," // 6: net
                + "\"PAID_WEIGHT\" INTEGER," // 7: paidWeight
                + "\"TICKET_NUMBER\" TEXT," // 8: ticketNumber
                + "\"TIMESTAMP\" TEXT," // 9: timestamp
                + "\"BIN_ROUND_ID\" INTEGER," // 10: binRoundId
                + "\"SHIFT_DATE\" TEXT," // 11: shiftDate
                + "\"SIGNATURE\" BLOB," // 12: signature
                + "\"SIGNATURE_URL\" TEXT," // 13: signatureUrl
                + "\"SHOULD_UPDATE\" INTEGER," // 14: shouldUpdate
                + "\"SHOULD_UPDATE_SIGNATURE\" INTEGER," // 15: shouldUpdateSignature
                + "\"ACCEPTED_SIGNATURE_TERMS\" INTEGER," // 16: acceptedSignatureTerms
                + "\"TIP_SITE_ID\" INTEGER," // 17: tipSiteId
                + "\"GRADE_ID\" INTEGER," // 18: gradeId
                + "\"IS_TRUCK_TIP_VISIT\" INTEGER NOT NULL ," // 19: isTruckTipVisit
                + "\"LOCATION_SERVER_ID\" INTEGER," // 20: locationServerId
                + "\"LOCATION_ID\" INTEGER," // 21: locationId
                + "\"PRINT_NAME\" TEXT);", db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does not fail.
        StringUtils.executeDrop(StringUtils.prefix("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"TIP_VISIT\"", db);
    }

    /**
     * Binds each field at its Properties ordinal plus one, because statement parameters count from
     * 1: id goes to 1, printName (ordinal 22) to 23. clearBindings comes first because a null
     * field is skipped rather than bound. On a reused statement, that field would otherwise keep
     * the previous entity's value instead of being NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TipVisit entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(2, orderId);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(3, vehicleId);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(4, driverId);
        }
 
        Integer gross = entity.getGross();
        if (gross != null) {
            // Integer fields are widened to long for bindLong; the column type is INTEGER either
            // way.
            stmt.bindLong(5, gross);
        }
 
        Integer tare = entity.getTare();
        if (tare != null) {
            stmt.bindLong(6, tare);
        }
 
        Integer net = entity.getNet();
        if (net != null) {
            stmt.bindLong(7, net);
        }
 
        Integer paidWeight = entity.getPaidWeight();
        if (paidWeight != null) {
            stmt.bindLong(8, paidWeight);
        }
 
        String ticketNumber = entity.getTicketNumber();
        if (ticketNumber != null) {
            stmt.bindString(9, ticketNumber);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(10, timestamp);
        }
 
        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(11, binRoundId);
        }
 
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(12, shiftDate);
        }
 
        byte[] signature = entity.getSignature();
        if (signature != null) {
            stmt.bindBlob(13, signature);
        }
 
        String signatureUrl = entity.getSignatureUrl();
        if (signatureUrl != null) {
            stmt.bindString(14, signatureUrl);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            // Booleans are stored as 1 or 0. A null Boolean stays unbound and so is written as
            // NULL, which readEntity reads back as null.
            stmt.bindLong(15, shouldUpdate ? 1L: 0L);
        }
 
        Boolean shouldUpdateSignature = entity.getShouldUpdateSignature();
        if (shouldUpdateSignature != null) {
            stmt.bindLong(16, shouldUpdateSignature ? 1L: 0L);
        }
 
        Boolean acceptedSignatureTerms = entity.getAcceptedSignatureTerms();
        if (acceptedSignatureTerms != null) {
            stmt.bindLong(17, acceptedSignatureTerms ? 1L: 0L);
        }
 
        Long tipSiteId = entity.getTipSiteId();
        if (tipSiteId != null) {
            stmt.bindLong(18, tipSiteId);
        }
 
        Long gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindLong(19, gradeId);
        }
        // Bound unconditionally because the getter returns a primitive and the column is NOT NULL.
        stmt.bindLong(20, entity.getIsTruckTipVisit() ? 1L: 0L);
 
        Long locationServerId = entity.getLocationServerId();
        if (locationServerId != null) {
            stmt.bindLong(21, locationServerId);
        }
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(22, locationId);
        }
 
        String printName = entity.getPrintName();
        if (printName != null) {
            stmt.bindString(23, printName);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for the platform SQLiteStatement. The
     * two must be changed together, index for index.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TipVisit entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(2, orderId);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(3, vehicleId);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(4, driverId);
        }
 
        Integer gross = entity.getGross();
        if (gross != null) {
            stmt.bindLong(5, gross);
        }
 
        Integer tare = entity.getTare();
        if (tare != null) {
            stmt.bindLong(6, tare);
        }
 
        Integer net = entity.getNet();
        if (net != null) {
            stmt.bindLong(7, net);
        }
 
        Integer paidWeight = entity.getPaidWeight();
        if (paidWeight != null) {
            stmt.bindLong(8, paidWeight);
        }
 
        String ticketNumber = entity.getTicketNumber();
        if (ticketNumber != null) {
            stmt.bindString(9, ticketNumber);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(10, timestamp);
        }
 
        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(11, binRoundId);
        }
 
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(12, shiftDate);
        }
 
        byte[] signature = entity.getSignature();
        if (signature != null) {
            stmt.bindBlob(13, signature);
        }
 
        String signatureUrl = entity.getSignatureUrl();
        if (signatureUrl != null) {
            stmt.bindString(14, signatureUrl);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(15, shouldUpdate ? 1L: 0L);
        }
 
        Boolean shouldUpdateSignature = entity.getShouldUpdateSignature();
        if (shouldUpdateSignature != null) {
            stmt.bindLong(16, shouldUpdateSignature ? 1L: 0L);
        }
 
        Boolean acceptedSignatureTerms = entity.getAcceptedSignatureTerms();
        if (acceptedSignatureTerms != null) {
            stmt.bindLong(17, acceptedSignatureTerms ? 1L: 0L);
        }
 
        Long tipSiteId = entity.getTipSiteId();
        if (tipSiteId != null) {
            stmt.bindLong(18, tipSiteId);
        }
 
        Long gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindLong(19, gradeId);
        }
        // Always bound, as in the other overload.
        stmt.bindLong(20, entity.getIsTruckTipVisit() ? 1L: 0L);
 
        Long locationServerId = entity.getLocationServerId();
        if (locationServerId != null) {
            stmt.bindLong(21, locationServerId);
        }
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(22, locationId);
        }
 
        String printName = entity.getPrintName();
        if (printName != null) {
            stmt.bindString(23, printName);
        }
    }

    /**
     * The key is column offset+0, read as null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads columns offset to offset+22 into a new TipVisit. The offset is 0 for a plain row,
     * while the deep read passes 0 too because the visit comes first. Each nullable column becomes
     * null rather than 0 or false. Boolean columns read true for any nonzero value, so 1 and 2
     * both give true.
     */
    @Override
    public TipVisit readEntity(Cursor cursor, int offset) {
        TipVisit entity = new TipVisit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // orderId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // vehicleId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // driverId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // gross
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // tare
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // net
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // paidWeight
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ticketNumber
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // timestamp
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // binRoundId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shiftDate
            cursor.isNull(offset + 12) ? null : cursor.getBlob(offset + 12), // signature
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // signatureUrl
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // shouldUpdate
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // shouldUpdateSignature
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // acceptedSignatureTerms
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // tipSiteId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // gradeId
            cursor.getShort(offset + 19) != 0, // isTruckTipVisit
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // locationServerId
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // locationId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // printName
        );
        // The arguments follow column order 0 to 22, the same order as the Properties ordinals.
        return entity;
    }
     
    /**
     * Updates an existing entity in place with the same mapping as the constructor form above. The
     * two must stay in step whenever a column is added or moved.
     */
    @Override
    public void readEntity(Cursor cursor, TipVisit entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVehicleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDriverId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setGross(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTare(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setNet(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPaidWeight(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTicketNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTimestamp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBinRoundId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setShiftDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSignature(cursor.isNull(offset + 12) ? null : cursor.getBlob(offset + 12));
        entity.setSignatureUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setShouldUpdate(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setShouldUpdateSignature(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setAcceptedSignatureTerms(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setTipSiteId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setGradeId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        // No null check, because this column is NOT NULL and the setter takes a primitive.
        entity.setIsTruckTipVisit(cursor.getShort(offset + 19) != 0);
        entity.setLocationServerId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setLocationId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setPrintName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /**
     * Copies the row id assigned on insert into id, which is the AUTOINCREMENT _id column, and
     * returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(TipVisit entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TipVisit entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, entity must not be null here. An entity whose id is still null counts as
     * having no key.
     */
    @Override
    public boolean hasKey(TipVisit entity) {
        return entity.getId() != null;
    }

    /**
     * Always true, so entities of this table may be updated after they are stored.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
