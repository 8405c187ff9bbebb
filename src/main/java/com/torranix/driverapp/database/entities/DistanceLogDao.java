/*
 * Maps DistanceLog objects to rows of the DISTANCE_LOG table and back for greenDAO. Eight columns
 * in one fixed order (id, shiftDate, vehicleId, startingLog, startingLon, distanceMeters,
 * endingLog, endingLon) are shared by Properties, createTable, the bind positions and the cursor
 * offsets, so they must change together. Unlike DeductionDao, it keeps no session, does not
 * override attachEntity and has no relation queries, and the entity carries no session of its own.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.DatabaseStatement;
import unnamed.Database;
import unnamed.DaoConfig;
import unnamed.Property;
import unnamed.AbstractDao;

public class DistanceLogDao extends AbstractDao<DistanceLog, Long> {

    public static final String TABLENAME = "DISTANCE_LOG";

    /**
     * Properties of entity DistanceLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset used in readEntity and, plus one, the bind position;
         * the last argument is the column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShiftDate = new Property(1, String.class, "shiftDate", false, "SHIFT_DATE");
        public final static Property VehicleId = new Property(2, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property StartingLog = new Property(3, Long.class, "startingLog", false, "STARTING_LOG");
        public final static Property StartingLon = new Property(4, Long.class, "startingLon", false, "STARTING_LON");
        public final static Property DistanceMeters = new Property(5, Long.class, "distanceMeters", false,
                "DISTANCE_METERS");
        public final static Property EndingLog = new Property(6, Long.class, "endingLog", false, "ENDING_LOG");
        public final static Property EndingLon = new Property(7, Long.class, "endingLon", false, "ENDING_LON");
    }

    public DistanceLogDao(DaoConfig config) {
        super(config);
    }

    public DistanceLogDao(DaoConfig config, DaoSession daoSession) {
        // The session is only passed to the base class; this DAO does not keep it.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse an id freed by
        // deleting the highest row; every other column, including SHIFT_DATE as TEXT, accepts
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DISTANCE_LOG\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SHIFT_DATE\" TEXT," + // 1: shiftDate
                "\"VEHICLE_ID\" INTEGER," + // 2: vehicleId
                "\"STARTING_LOG\" INTEGER," + // 3: startingLog
                "\"STARTING_LON\" INTEGER," + // 4: startingLon
                "\"DISTANCE_METERS\" INTEGER," + // 5: distanceMeters
                "\"ENDING_LOG\" INTEGER," + // 6: endingLog
                "\"ENDING_LON\" INTEGER);"); // 7: endingLon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISTANCE_LOG\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DistanceLog entity) {
        stmt.f();

        // Positions run 1 to 8, one more than each property's ordinal; null fields are skipped and
        // so get no value from this entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // shiftDate is the only text column and is bound as a string.
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(2, shiftDate);
        }

        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(3, vehicleId);
        }

        Long startingLog = entity.getStartingLog();
        if (startingLog != null) {
            stmt.bindLong(4, startingLog);
        }

        Long startingLon = entity.getStartingLon();
        if (startingLon != null) {
            stmt.bindLong(5, startingLon);
        }

        Long distanceMeters = entity.getDistanceMeters();
        if (distanceMeters != null) {
            stmt.bindLong(6, distanceMeters);
        }

        Long endingLog = entity.getEndingLog();
        if (endingLog != null) {
            stmt.bindLong(7, endingLog);
        }

        Long endingLon = entity.getEndingLon();
        if (endingLon != null) {
            stmt.bindLong(8, endingLon);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DistanceLog entity) {
        // Clearing first turns every skipped field into NULL; for a null id, that means SQLite
        // picks the next rowid for _id on insert.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(2, shiftDate);
        }

        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(3, vehicleId);
        }

        Long startingLog = entity.getStartingLog();
        if (startingLog != null) {
            stmt.bindLong(4, startingLog);
        }

        Long startingLon = entity.getStartingLon();
        if (startingLon != null) {
            stmt.bindLong(5, startingLon);
        }

        Long distanceMeters = entity.getDistanceMeters();
        if (distanceMeters != null) {
            stmt.bindLong(6, distanceMeters);
        }

        Long endingLog = entity.getEndingLog();
        if (endingLog != null) {
            stmt.bindLong(7, endingLog);
        }

        Long endingLon = entity.getEndingLon();
        if (endingLon != null) {
            stmt.bindLong(8, endingLon);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the given offset; a NULL id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public DistanceLog readEntity(Cursor cursor, int offset) {
        // Every column is nullable here, so each one goes through the same isNull check before its
        // getter; the arguments follow the DistanceLog constructor order.
        DistanceLog entity = new DistanceLog(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shiftDate
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // vehicleId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // startingLog
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // startingLon
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // distanceMeters
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // endingLog
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // endingLon
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DistanceLog entity, int offset) {
        // Overwrites all eight fields of an existing object, setting a field to null wherever the
        // row holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShiftDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVehicleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStartingLog(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStartingLon(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDistanceMeters(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setEndingLog(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setEndingLon(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DistanceLog entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, an alias of the SQLite rowid, so the row id of a fresh
        // insert is the entity's id and is written back to it.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DistanceLog entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DistanceLog entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }
}
