/*
 * Persists LogoutTimeLog objects in the LOGOUT_TIME_LOG table, creating and dropping the table and
 * converting between entity fields, statement parameters and cursor columns. The columns keep one
 * order, id, driverId, logoutTime, shiftDate, which Properties, the CREATE TABLE text, the 1-based
 * bind positions and the 0-based cursor offsets all depend on.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.DaoConfig;
import unnamed.AbstractDao;
import unnamed.Property;
import unnamed.Database;
import unnamed.DatabaseStatement;

public class LogoutTimeLogDao extends AbstractDao<LogoutTimeLog, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "LOGOUT_TIME_LOG";

    /**
     * Properties of entity LogoutTimeLog.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id; each ordinal is the cursor position readEntity uses for
         * that field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DriverId = new Property(1, Long.class, "driverId", false, "DRIVER_ID");
        public final static Property LogoutTime = new Property(2, String.class, "logoutTime", false, "LOGOUT_TIME");
        public final static Property ShiftDate = new Property(3, String.class, "shiftDate", false, "SHIFT_DATE");
    }


    public LogoutTimeLogDao(DaoConfig config) {
        super(config);
    }

    public LogoutTimeLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes CREATE TABLE fail when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGOUT_TIME_LOG\" (" +
        		"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRIVER_ID\" INTEGER," + // 1: driverId
                "\"LOGOUT_TIME\" TEXT," + // 2: logoutTime
                "\"SHIFT_DATE\" TEXT);"); // 3: shiftDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGOUT_TIME_LOG\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LogoutTimeLog entity) {
        // Resets bindings left by the previous entity; any field that is null afterwards stays
        // unbound and is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite assigns the next autoincrement value.
            stmt.bindLong(1, id);
        }
 
        // getDriverId returns a primitive long that is boxed here, so this value is never null; an
        // entity whose driverId is null throws NullPointerException inside getDriverId.
        Long DriverId = entity.getDriverId();
        if (DriverId != null) {
            stmt.bindLong(2, DriverId);
        }
 
        String logoutTime = entity.getLogoutTime();
        if (logoutTime != null) {
            stmt.bindString(3, logoutTime);
        }
 
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(4, shiftDate);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LogoutTimeLog entity) {
        // Mirrors the DatabaseStatement version parameter for parameter.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long DriverId = entity.getDriverId();
        if (DriverId != null) {
            stmt.bindLong(2, DriverId);
        }
 
        String logoutTime = entity.getLogoutTime();
        if (logoutTime != null) {
            stmt.bindString(3, logoutTime);
        }
 
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(4, shiftDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public LogoutTimeLog readEntity(Cursor cursor, int offset) {
        // Each column is null-checked so SQL NULL becomes Java null; with offset 3, id comes from
        // column 3 and shiftDate from column 6.
        LogoutTimeLog entity = new LogoutTimeLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // DriverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logoutTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // shiftDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LogoutTimeLog entity, int offset) {
        // Overwrites each field of the given entity, including id, from the same column positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDriverId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLogoutTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShiftDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LogoutTimeLog entity, long rowId) {
        // Writes the generated row id back, so getKey and hasKey report it after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LogoutTimeLog entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LogoutTimeLog entity) {
        // Calls getId on entity directly, so entity must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
