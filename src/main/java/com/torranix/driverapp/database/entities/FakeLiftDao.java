/*
 * Maps FakeLift objects to and from rows of the FAKE_LIFT table. It creates and drops the table,
 * binds entity fields into insert and update statements, and rebuilds entities from cursors. Four
 * places share the same column positions: Properties, the CREATE TABLE order, the bind indices
 * (ordinal plus one) and the read offsets (offset plus ordinal), so all four must change together.
 * Booleans are stored as INTEGER 1 or 0, and null fields as SQL NULL. The deep methods join
 * LOCATION_POINT so that each lift loads with its LocationPoint in one query; they need the DAO to
 * have been built with a DaoSession.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractDao;
import unnamed.DaoConfig;
import unnamed.Database;
import unnamed.DatabaseStatement;
import unnamed.Property;
import unnamed.Query;
import unnamed.QueryBuilder;
import unnamed.SqlUtils;

/** DAO for table "FAKE_LIFT". */
public class FakeLiftDao extends AbstractDao<FakeLift, Long> {

    public static final String TABLENAME = "FAKE_LIFT";

    /** Properties of entity FakeLift.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id; the true flag marks it as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Index = new Property(1, Integer.class, "index", false, "INDEX");
        public final static Property Timestamp = new Property(2, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property OrderId = new Property(3, Long.class, "orderId", false, "ORDER_ID");
        public final static Property DoubleLift = new Property(4, Boolean.class, "doubleLift", false, "DOUBLE_LIFT");
        public final static Property HasDoubleLift = new Property(5, Boolean.class, "hasDoubleLift", false, "HAS_DOUBLE_LIFT");
        public final static Property HasParentLift = new Property(6, Boolean.class, "hasParentLift", false, "HAS_PARENT_LIFT");
        public final static Property CanEdit = new Property(7, Boolean.class, "canEdit", false, "CAN_EDIT");
        public final static Property Side = new Property(8, Integer.class, "side", false, "SIDE");
        public final static Property ShouldUpdate = new Property(9, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
        public final static Property HasSide = new Property(10, Boolean.class, "hasSide", false, "HAS_SIDE");
        /**
         * Holds the id of a LOCATION_POINT row. The join in getSelectDeep and
         * FakeLift.getLocationPoint both use it.
         */
        public final static Property LocationId = new Property(11, Long.class, "locationId", false, "LOCATION_ID");
        public final static Property OrderLiftId = new Property(12, Long.class, "orderLiftId", false, "ORDER_LIFT_ID");
    }

    /**
     * Stays null when the one-argument constructor is used. In that case attached entities get no
     * session, and getSelectDeep and loadCurrentDeep throw NullPointerException when they ask it
     * for the LocationPoint DAO.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryOrderFakeLift_FakeLifts and then reused for every orderLiftId.
     */
    private Query<FakeLift> orderFakeLift_FakeLiftsQuery;
    /**
     * Cached result of getSelectDeep, computed once for each DAO instance.
     */
    private String selectDeep;

    public FakeLiftDao(DaoConfig config) {
        super(config);
    }

    public FakeLiftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Names are double-quoted because INDEX is an SQL keyword. Because _id is AUTOINCREMENT,
        // an insert without an id gets a new row id that is never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"FAKE_LIFT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INDEX\" INTEGER," + // 1: index
                "\"TIMESTAMP\" TEXT," + // 2: timestamp
                "\"ORDER_ID\" INTEGER," + // 3: orderId
                "\"DOUBLE_LIFT\" INTEGER," + // 4: doubleLift
                "\"HAS_DOUBLE_LIFT\" INTEGER," + // 5: hasDoubleLift
                "\"HAS_PARENT_LIFT\" INTEGER," + // 6: hasParentLift
                "\"CAN_EDIT\" INTEGER," + // 7: canEdit
                "\"SIDE\" INTEGER," + // 8: side
                "\"SHOULD_UPDATE\" INTEGER," + // 9: shouldUpdate
                "\"HAS_SIDE\" INTEGER," + // 10: hasSide
                "\"LOCATION_ID\" INTEGER," + // 11: locationId
                "\"ORDER_LIFT_ID\" INTEGER);"); // 12: orderLiftId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAKE_LIFT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FakeLift entity) {
        // Clears old bindings first so that nothing from an earlier entity carries over. Any field
        // skipped below because it is null is then written as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // The bind index is the property ordinal plus one: id (ordinal 0) binds to parameter
            // 1, and orderLiftId (ordinal 12) binds to parameter 13.
            stmt.bindLong(1, id);
        }

        Integer index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(2, index);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(3, timestamp);
        }

        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(4, orderId);
        }

        Boolean doubleLift = entity.getDoubleLift();
        if (doubleLift != null) {
            // Booleans are written as 1 for true and 0 for false, which matches the getShort(...)
            // != 0 check in readEntity.
            stmt.bindLong(5, doubleLift ? 1L : 0L);
        }

        Boolean hasDoubleLift = entity.getHasDoubleLift();
        if (hasDoubleLift != null) {
            stmt.bindLong(6, hasDoubleLift ? 1L : 0L);
        }

        Boolean hasParentLift = entity.getHasParentLift();
        if (hasParentLift != null) {
            stmt.bindLong(7, hasParentLift ? 1L : 0L);
        }

        Boolean canEdit = entity.getCanEdit();
        if (canEdit != null) {
            stmt.bindLong(8, canEdit ? 1L : 0L);
        }

        Integer side = entity.getSide();
        if (side != null) {
            stmt.bindLong(9, side);
        }

        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(10, shouldUpdate ? 1L : 0L);
        }

        Boolean hasSide = entity.getHasSide();
        if (hasSide != null) {
            stmt.bindLong(11, hasSide ? 1L : 0L);
        }

        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(12, locationId);
        }

        Long orderLiftId = entity.getOrderLiftId();
        if (orderLiftId != null) {
            stmt.bindLong(13, orderLiftId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FakeLift entity) {
        // Same binding as the DatabaseStatement overload above, but for an Android
        // SQLiteStatement. Both must list the same fields in the same order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(2, index);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(3, timestamp);
        }

        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(4, orderId);
        }

        Boolean doubleLift = entity.getDoubleLift();
        if (doubleLift != null) {
            stmt.bindLong(5, doubleLift ? 1L : 0L);
        }

        Boolean hasDoubleLift = entity.getHasDoubleLift();
        if (hasDoubleLift != null) {
            stmt.bindLong(6, hasDoubleLift ? 1L : 0L);
        }

        Boolean hasParentLift = entity.getHasParentLift();
        if (hasParentLift != null) {
            stmt.bindLong(7, hasParentLift ? 1L : 0L);
        }

        Boolean canEdit = entity.getCanEdit();
        if (canEdit != null) {
            stmt.bindLong(8, canEdit ? 1L : 0L);
        }

        Integer side = entity.getSide();
        if (side != null) {
            stmt.bindLong(9, side);
        }

        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(10, shouldUpdate ? 1L : 0L);
        }

        Boolean hasSide = entity.getHasSide();
        if (hasSide != null) {
            stmt.bindLong(11, hasSide ? 1L : 0L);
        }

        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(12, locationId);
        }

        Long orderLiftId = entity.getOrderLiftId();
        if (orderLiftId != null) {
            stmt.bindLong(13, orderLiftId);
        }
    }

    @Override
    public final void attachEntity(FakeLift entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so that its delete, update, refresh and
        // getLocationPoint work. If the session is null, the entity stays detached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the id is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FakeLift readEntity(Cursor cursor, int offset) {
        // Uses the thirteen-argument constructor so that hasSide is read as well. Each NULL column
        // becomes a null field, and any nonzero stored value in a boolean column reads as true.
        FakeLift entity = new FakeLift( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // index
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // orderId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // doubleLift
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // hasDoubleLift
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // hasParentLift
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // canEdit
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // side
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // shouldUpdate
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // hasSide
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // locationId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // orderLiftId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FakeLift entity, int offset) {
        // Refills an existing object in place using the same column mapping as the
        // constructor-based readEntity, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndex(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDoubleLift(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setHasDoubleLift(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setHasParentLift(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setCanEdit(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setSide(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setShouldUpdate(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setHasSide(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setLocationId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setOrderLiftId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FakeLift entity, long rowId) {
        // Copies the row id assigned by SQLite back into the entity, so after an insert getId
        // returns the new key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FakeLift entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FakeLift entity) {
        // Only a non-null id counts as having a key. Unlike getKey, this throws
        // NullPointerException for a null entity.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "fakeLifts" to-many relationship of OrderFakeLift. */
    public List<FakeLift> _queryOrderFakeLift_FakeLifts(Long orderLiftId) {
        // Builds the query under the DAO's lock so that only one thread creates it. The value for
        // the OrderLiftId condition is supplied on each call through setParameter.
        synchronized (this) {
            if (orderFakeLift_FakeLiftsQuery == null) {
                QueryBuilder<FakeLift> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.OrderLiftId.eq(null));
                orderFakeLift_FakeLiftsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting parameter 0 here
        // cannot change a query that another thread is running.
        Query<FakeLift> query = orderFakeLift_FakeLiftsQuery.forCurrentThread();
        query.setParameter(0, orderLiftId);
        return query.list();
    }

    /**
     * Gets the SELECT fragment for all columns, including joined entities.
     */
    public String getSelectDeep() {
        // Produces SELECT with the 13 FAKE_LIFT columns under alias T followed by every
        // LOCATION_POINT column under T0, then FROM FAKE_LIFT T LEFT JOIN LOCATION_POINT T0. The
        // LEFT JOIN keeps lifts whose locationId is null or matches no point.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getLocationPointDao().getAllColumns());
            builder.append(" FROM FAKE_LIFT T");

            builder.append(" LEFT JOIN LOCATION_POINT T0 ON T.\"LOCATION_ID\"=T0.\"_id\"");

            // The trailing space lets callers append a WHERE clause directly, as queryDeep and
            // loadDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    public FakeLift loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the lift from column 0. The LocationPoint columns follow right after, so their
        // offset is the FakeLift column count, 13.
        FakeLift entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        LocationPoint locationPoint = loadCurrentOther(daoSession.getLocationPointDao(), cursor, offset);
        // setLocationPoint also sets locationId from the loaded point's id and marks the relation
        // resolved, so later getLocationPoint calls need no query.
        entity.setLocationPoint(locationPoint);

        return entity;    
    }

    /** Reads all available rows from the given cursor and returns a list of new FakeLift objects. */
    public List<FakeLift> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<FakeLift> list = new ArrayList<>(count);
        
        // An empty cursor skips the loop and returns an empty list without touching the identity
        // scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locks the identity scope once for the whole batch and reserves room for count
                // entries, which is why each row is then loaded with lock set to false. The
                // finally block releases the lock even if a row fails to load.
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

    public List<FakeLift> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // Closes the cursor whether loading succeeds or throws, so callers of queryDeep never
            // have to.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<FakeLift> queryDeep(String where, String... selectionArg) {
        // where is appended exactly as given after the join, so it must include its own WHERE
        // keyword and use the T and T0 aliases. For example, queryDeep("WHERE T.ORDER_ID=?", "7")
        // loads the lifts of order 7.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /** Reads a row as a new FakeLift object. */
    public FakeLift loadDeep(Long key) {
        // Requires exactly one primary-key column, which FAKE_LIFT has in _id. A null key returns
        // null without running a query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds the condition on T's primary key with one ? placeholder, which keyArray fills.
        SqlUtils.appendWhereClause(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row returns null, and more than one row throws IllegalStateException. A single
            // match is loaded with lock set to true, because no batch lock is held here.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }    
       
}
