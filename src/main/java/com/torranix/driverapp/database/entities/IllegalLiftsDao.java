/*
 * Maps IllegalLifts objects to rows of the ILLEGAL_LIFTS table and back. createTable and dropTable
 * manage the schema. The two bindValues overloads write an entity's fields into a statement, and
 * readKey and the readEntity methods rebuild keys and entities from a cursor. They all rely on one
 * fixed column order: id, driverId, vehicleId, binRoundId, dateTime, weightString, shouldUpdate. A
 * new or moved column therefore has to change each of them together.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.DU;
import unnamed.StringUtils;
import unnamed.kU;
import unnamed.oU;
import unnamed.sU;
import unnamed.uU;

/** 
 * DAO for table "ILLEGAL_LIFTS".
*/
public class IllegalLiftsDao extends kU<IllegalLifts, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ILLEGAL_LIFTS";

    /**
     * Properties of entity IllegalLifts.<br/>
     * Can be used for queries and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each property equals the column's index in createTable and its
         * cursor offset in readEntity; only Id passes true and maps to the _id column.
         */
        public final static oU Id = new oU(0, Long.class, "id", true, "_id");
        public final static oU DriverId = new oU(1, Long.class, "driverId", false, "DRIVER_ID");
        public final static oU VehicleId = new oU(2, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static oU BinRoundId = new oU(3, Long.class, "binRoundId", false, "BIN_ROUND_ID");
        public final static oU DateTime = new oU(4, String.class, "dateTime", false, "DATE_TIME");
        public final static oU WeightString = new oU(5, String.class, "weightString", false, "WEIGHT_STRING");
        public final static oU ShouldUpdate = new oU(6, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
    }

    public IllegalLiftsDao(DU config) {
        super(config);
    }

    public IllegalLiftsDao(DU config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(sU db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite assign increasing ids that are not reused after a delete;
        // SHOULD_UPDATE is an INTEGER because the boolean is stored as 1 or 0.
        StringUtils.execSql("CREATE TABLE ", constraint, "\"ILLEGAL_LIFTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRIVER_ID\" INTEGER," + // 1: driverId
                "\"VEHICLE_ID\" INTEGER," + // 2: vehicleId
                "\"BIN_ROUND_ID\" INTEGER," + // 3: binRoundId
                "\"DATE_TIME\" TEXT," + // 4: dateTime
                "\"WEIGHT_STRING\" TEXT," + // 5: weightString
                "\"SHOULD_UPDATE\" INTEGER);", db); // 6: shouldUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(sU db, boolean ifExists) {
        StringUtils.appendAndExecSql(StringUtils.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"ILLEGAL_LIFTS\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(uU stmt, IllegalLifts entity) {
        stmt.f();
 
        // Each field is passed only when non-null, at its column index plus one, because statement
        // positions start at 1; for example weightString, column 5, goes to position 6.
        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.d(2, driverId);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.d(3, vehicleId);
        }
 
        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.d(4, binRoundId);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.b(5, dateTime);
        }
 
        String weightString = entity.getWeightString();
        if (weightString != null) {
            stmt.b(6, weightString);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            // true is written as 1 and false as 0, matching the INTEGER column and the != 0 test
            // in readEntity.
            stmt.d(7, shouldUpdate ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, IllegalLifts entity) {
        // Clearing first resets every position to NULL, so a field skipped below because it is
        // null cannot keep the previous entity's value when the statement is reused.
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
 
        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(4, binRoundId);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(5, dateTime);
        }
 
        String weightString = entity.getWeightString();
        if (weightString != null) {
            stmt.bindString(6, weightString);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(7, shouldUpdate ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of the entity's first column in the row, so with offset 3 the key
        // comes from column 3; only the id column is read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public IllegalLifts readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which here equals column order; a NULL column
        // becomes a null field rather than 0 or an empty string, and any non-zero stored
        // shouldUpdate reads as true.
        IllegalLifts entity = new IllegalLifts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // driverId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // vehicleId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // binRoundId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dateTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // weightString
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // shouldUpdate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IllegalLifts entity, int offset) {
        // Fills an existing instance instead of creating one, reading the same offsets as the
        // constructor form and overwriting every field, with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDriverId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVehicleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBinRoundId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWeightString(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShouldUpdate(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(IllegalLifts entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY it equals the insert's row id, so an insert
        // returning 42 gives the entity id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(IllegalLifts entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(IllegalLifts entity) {
        // An entity with no id is treated as not yet stored; the entity itself must be non-null
        // here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
