/*
 * Maps LocationData to the LOCATION_DATA table: it creates and drops the table, binds entity
 * fields to statement slots for writes, and rebuilds entities from cursor columns for reads. The
 * column order in createTable, the bind slots 1–5, the cursor offsets 0–4 and the Properties
 * ordinals all follow one order: id, shift date, driver, vehicle, bin round. A change to any one
 * of these must be made to all of them. The id is the row key, and after an insert
 * updateKeyAfterInsert copies the generated row id into the entity.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.BindStatement;
import unnamed.DaoConfig;
import unnamed.Database;
import unnamed.EntityDao;
import unnamed.Property;

public class LocationDataDao extends EntityDao<LocationData, Long> {
    /**
     * Must match the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "LOCATION_DATA";
    public LocationDataDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated call
        // does nothing. Without it, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";

        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no id bound gets a new row
        // id. No column is NOT NULL, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_DATA\" (" +"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +"\"SHIFT_DATE\" TEXT," +"\"DRIVER_ID\" INTEGER," +"\"VEHICLE_ID\" INTEGER," +"\"BIN_ROUND_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION_DATA\"");
    }

    @Override
    public final void bindValues(BindStatement stmt, LocationData entity) {
        // The statement may be reused, and a null field is simply left unbound. Clearing first
        // makes such a field insert NULL instead of the value bound for the previous entity.
        stmt.clearBindings();

        // Slot 1 is _id. A new entity has a null id, so the slot stays unbound and SQLite assigns
        // the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(2, shiftDate);
        }

        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(3, driverId);
        }

        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(4, vehicleId);
        }

        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(5, binRoundId);
        }
    }

    @Override
    public Long getKey(LocationData entity) {
        // A null entity yields a null key instead of throwing.
        Long result = null;
        if(entity != null) {
            result = entity.getId();
        }
        return(result);
    }

    @Override
    public final Long updateKeyAfterInsert(LocationData entity, long rowId) {
        // Keeps the entity tied to its new row, so later updates and replaces target that row
        // rather than adding another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the _id column. The isNull check returns null for a NULL key instead of
        // the 0 that getLong would give.
        return (cursor.isNull(offset + 0)?null:cursor.getLong(offset + 0));
    }

    @Override
    public boolean hasKey(LocationData entity) {
        return entity.getId() != null;
    }

    @Override
    public LocationData readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 4 in table order. Each isNull check keeps an SQL NULL
        // as a Java null, so an unset driver stays null rather than becoming 0.
        LocationData result = new LocationData(cursor.isNull(offset)? null:cursor.getLong(offset), cursor.isNull(offset + 1)? null:cursor.getString(offset + 1), cursor.isNull(offset + 2)? null:cursor.getLong(offset + 2), cursor.isNull(offset + 3)? null:cursor.getLong(offset + 3), cursor.isNull(offset + 4)? null:cursor.getLong(offset + 4));
        return (result);
    }

    @Override
    public void readEntity(Cursor cursor, LocationData entity, int offset) {
        // Refills an existing instance in place, using the same column order as the
        // constructor-based variant above.
        entity.setId(cursor.isNull(offset)? null:cursor.getLong(offset));
        entity.setShiftDate(cursor.isNull(offset + 1)? null:cursor.getString(offset + 1));
        entity.setDriverId(cursor.isNull(offset + 2)? null:cursor.getLong(offset + 2));
        entity.setVehicleId(cursor.isNull(offset + 3)? null:cursor.getLong(offset + 3));
        entity.setBinRoundId(cursor.isNull(offset + 4)? null:cursor.getLong(offset + 4));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocationData entity) {
        // Binds the same slots as the BindStatement overload but for the platform SQLiteStatement.
        // The two overloads must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(2, shiftDate);
        }

        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(3, driverId);
        }

        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(4, vehicleId);
        }

        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(5, binRoundId);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each ordinal is the cursor offset used by readEntity, and the bind slot is that ordinal plus
     * one. For example, DriverId has ordinal 2, so it is read at offset + 2 and bound to slot 3.
     * The last argument is the column name used in createTable.
     */
    public static class Properties {
        /**
         * The true flag marks Id as the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShiftDate = new Property(1, String.class, "shiftDate", false, "SHIFT_DATE");
        public final static Property DriverId = new Property(2, Long.class, "driverId", false, "DRIVER_ID");
        public final static Property VehicleId = new Property(3, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property BinRoundId = new Property(4, Long.class, "binRoundId", false, "BIN_ROUND_ID");
    }

    public LocationDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
}
