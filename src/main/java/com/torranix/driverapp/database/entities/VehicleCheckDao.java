/*
 * Maps VehicleCheck objects to the VEHICLE_CHECK table and adds "deep" queries that read each
 * check together with its VehicleCheckRegistry from one joined result. Plain reads use readEntity,
 * with column offsets that match the Properties ordinals. Deep reads use a cached SELECT with a
 * LEFT JOIN built by getSelectDeep, and loadCurrentDeep reads the check columns first and the
 * registry columns after them. loadDeep, queryDeep and the cursor loaders all go through
 * loadCurrentDeep, and the loaders close the cursor or lock the identity scope around it. Booleans
 * are stored as the integers 1 and 0.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityDao;
import unnamed.DatabaseStatement;

/**
 * DAO for table "VEHICLE_CHECK".
*/
public class VehicleCheckDao extends EntityDao<VehicleCheck, Long> {

    public static final String TABLENAME = "VEHICLE_CHECK";

    /**
     * Properties of entity VehicleCheck.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static unnamed.Property Id = new unnamed.Property(0, Long.class, "id", true, "_id");
        public final static unnamed.Property DriverId = new unnamed.Property(1, Long.class, "driverId", false, "DRIVER_ID");
        public final static unnamed.Property VehicleId = new unnamed.Property(2, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static unnamed.Property Date = new unnamed.Property(3, String.class, "date", false, "DATE");
        public final static unnamed.Property Checked = new unnamed.Property(4, Boolean.class, "checked", false, "CHECKED");
        public final static unnamed.Property ShouldUpdate = new unnamed.Property(5, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
        public final static unnamed.Property VehicleCheckId = new unnamed.Property(6, Long.class, "vehicleCheckId", false, "VEHICLE_CHECK_ID");
    }

    /**
     * The deep queries use this to reach the registry DAO, so they need the session constructor;
     * with the single-argument constructor it stays null.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then reused, since the column lists it contains do not change.
     */
    private String selectDeep;

    public VehicleCheckDao(unnamed.DaoConfig config) {
        super(config);
    }
    
    public VehicleCheckDao(unnamed.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(unnamed.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals used by bindValues and readEntity.
        // CHECKED and SHOULD_UPDATE are INTEGER because SQLite has no boolean type.
        unnamed.StringUtils.execSql("CREATE TABLE ", constraint, "\"VEHICLE_CHECK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRIVER_ID\" INTEGER," + // 1: driverId
                "\"VEHICLE_ID\" INTEGER," + // 2: vehicleId
                "\"DATE\" TEXT," + // 3: date
                "\"CHECKED\" INTEGER," + // 4: checked
                "\"SHOULD_UPDATE\" INTEGER," + // 5: shouldUpdate
                "\"VEHICLE_CHECK_ID\" INTEGER);", db); // 6: vehicleCheckId
    }

    /** Drops the underlying database table. */
    public static void dropTable(unnamed.Database db, boolean ifExists) {
        unnamed.StringUtils.execSqlWith(unnamed.StringUtils.concat("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"VEHICLE_CHECK\"", db);

    }

    @Override
    public final void attachEntity(VehicleCheck entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VehicleCheck entity) {
        // A null field is left unbound, so without this clear a reused statement would keep the
        // previous entity's value instead of writing NULL.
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
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        Boolean checked = entity.getChecked();
        if (checked != null) {
            // True is stored as 1 and false as 0. A null Boolean leaves the column NULL, which is
            // distinct from false.
            stmt.bindLong(5, checked ? 1L: 0L);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(6, shouldUpdate ? 1L: 0L);
        }
 
        Long vehicleCheckId = entity.getVehicleCheckId();
        if (vehicleCheckId != null) {
            stmt.bindLong(7, vehicleCheckId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VehicleCheck entity) {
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
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        Boolean checked = entity.getChecked();
        if (checked != null) {
            stmt.bindLong(5, checked ? 1L: 0L);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(6, shouldUpdate ? 1L: 0L);
        }
 
        Long vehicleCheckId = entity.getVehicleCheckId();
        if (vehicleCheckId != null) {
            stmt.bindLong(7, vehicleCheckId);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    public String getSelectDeep() {
        if (selectDeep == null) {
            // Check columns get the alias T and registry columns the alias T0, so their names
            // don't clash in the joined row.
            StringBuilder builder = new StringBuilder("SELECT ");
            unnamed.SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            unnamed.SqlUtils.appendColumns(builder, "T0", daoSession.getVehicleCheckRegistryDao().getAllColumns());
            builder.append(" FROM VEHICLE_CHECK T");
            // A LEFT JOIN keeps checks whose VEHICLE_CHECK_ID is NULL or matches no registry;
            // their registry columns come back NULL.
            builder.append(" LEFT JOIN VEHICLE_CHECK_REGISTRY T0 ON T.\"VEHICLE_CHECK_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public VehicleCheck loadCurrentDeep(Cursor cursor, boolean lock) {
        VehicleCheck entity = loadCurrent(cursor, 0, lock);
        // Registry columns follow all seven check columns, so they start at offset 7.
        int offset = getAllColumns().length;

        VehicleCheckRegistry vehicleCheckRegistry = loadCurrentOther(daoSession.getVehicleCheckRegistryDao(), cursor, offset);
        // Going through the setter also records the resolved key, so later getVehicleCheckRegistry
        // calls reuse this object without another query.
        entity.setVehicleCheckRegistry(vehicleCheckRegistry);

        return entity;    
    }

    public VehicleCheck loadDeep(Long key) {
        // The WHERE clause built below binds a single key value, so the entity must have exactly
        // one primary-key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        unnamed.SqlUtils.appendWhereColumns(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a bound argument, not spliced into the SQL; for key 12 the argument
        // is "12".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Exactly one row is expected. No row returns null, and more than one raises
            // IllegalStateException with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes true because no surrounding lock is held here, unlike in the bulk loader.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new VehicleCheck objects. */
    public List<VehicleCheck> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<VehicleCheck> list = new ArrayList<VehicleCheck>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and reserveRoom prepares it for
            // count entries, which is why loadCurrentDeep is called with lock false below.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the scope usable if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // An empty cursor returns an empty list without touching the identity scope.
        return list;
    }
    
    public List<VehicleCheck> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // The cursor is closed even when loading throws, so callers must not use it
            // afterwards.
            cursor.close();
        }
    }

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<VehicleCheck> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the trailing space, so it must contain its own WHERE
        // keyword and use the T and T0 aliases, for example queryDeep("WHERE T.\"DRIVER_ID\"=?",
        // "3").
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    @Override
    public VehicleCheck readEntity(Cursor cursor, int offset) {
        VehicleCheck entity = new VehicleCheck( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // driverId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // vehicleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // checked
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // shouldUpdate
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // vehicleCheckId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VehicleCheck entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDriverId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVehicleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero stored value reads as true, so the 1 and 0 written by bindValues come back
        // unchanged.
        entity.setChecked(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setShouldUpdate(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setVehicleCheckId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final Long updateKeyAfterInsert(VehicleCheck entity, long rowId) {
        // _id is an alias for SQLite's rowid, so the insert's row id is the generated key and is
        // copied onto the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VehicleCheck entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VehicleCheck entity) {
        return entity.getId() != null;
    }

}
