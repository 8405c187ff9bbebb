/*
 * Maps LoginTimeLog objects to the LOGIN_TIME_LOG table: it creates and drops the table, copies
 * entity fields into statement parameters, and rebuilds entities from cursor rows. One column
 * order (id, driverId, loginTime, shiftDate) is repeated in Properties, in the CREATE TABLE text,
 * in the 1-based bind indices and in the 0-based cursor reads. A column change must therefore be
 * made in all four places together.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.DaoConfig;
import unnamed.AbstractDao;
import unnamed.Property;
import unnamed.Database;
import unnamed.DatabaseStatement;

public class LoginTimeLogDao extends AbstractDao<LoginTimeLog, Long> {

    public static final String TABLENAME = "LOGIN_TIME_LOG";

    /**
     * Properties of entity LoginTimeLog.
     */
    public static class Properties {
        /**
         * The first argument is the column position and must match the cursor index used in
         * readEntity; only Id is marked as the key and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DriverId = new Property(1, Long.class, "driverId", false, "DRIVER_ID");
        public final static Property LoginTime = new Property(2, String.class, "loginTime", false, "LOGIN_TIME");
        public final static Property ShiftDate = new Property(3, String.class, "shiftDate", false, "SHIFT_DATE");
    }


    public LoginTimeLogDao(DaoConfig config) {
        super(config);
    }

    public LoginTimeLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone instead of failing the statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_TIME_LOG\" (" +
        		"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRIVER_ID\" INTEGER," + // 1: driverId
                "\"LOGIN_TIME\" TEXT," + // 2: loginTime
                "\"SHIFT_DATE\" TEXT);"); // 3: shiftDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_TIME_LOG\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LoginTimeLog entity) {
        // Clearing first stops values bound for a previous entity from carrying over when the
        // statement is reused; a null field is then left unbound and stored as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, so id goes to parameter 1; a null id leaves _id as NULL,
            // which the INTEGER PRIMARY KEY column turns into a new row id.
            stmt.bindLong(1, id);
        }
 
        Long DriverId = entity.getDriverId();
        if (DriverId != null) {
            stmt.bindLong(2, DriverId);
        }
 
        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(3, loginTime);
        }
 
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(4, shiftDate);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LoginTimeLog entity) {
        // Same bindings as the DatabaseStatement overload; the two must be kept in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long DriverId = entity.getDriverId();
        if (DriverId != null) {
            stmt.bindLong(2, DriverId);
        }
 
        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(3, loginTime);
        }
 
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(4, shiftDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public LoginTimeLog readEntity(Cursor cursor, int offset) {
        // offset is the column where this entity starts; with offset 2, id is read from column 2
        // and shiftDate from column 5, and each NULL becomes Java null.
        LoginTimeLog entity = new LoginTimeLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // DriverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // loginTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // shiftDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LoginTimeLog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDriverId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLoginTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShiftDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LoginTimeLog entity, long rowId) {
        // Copies the new row id onto the entity, so an object inserted with a null id carries its
        // key afterwards; rowId 7 sets id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LoginTimeLog entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LoginTimeLog entity) {
        // Unlike getKey, this reads entity without a null check, so entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
