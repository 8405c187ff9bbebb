/*
 * Maps DailyReport to the SQLite table DAILY_REPORT for greenDAO. Properties gives each field a
 * column index and name; bindValues writes field i into statement slot i + 1, and readEntity reads
 * field i from cursor column offset + i. The Properties order, the CREATE TABLE column order and
 * the bind and read positions must therefore stay in step. Booleans are stored as INTEGER 0 or 1,
 * and null fields become NULL columns. The key is the autoincrement _id, copied back onto the
 * entity after an insert.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.DaoConfig;
import unnamed.Database;
import unnamed.DatabaseStatement;
import unnamed.EntityDao;
import unnamed.Property;
import unnamed.StringUtils;

public class DailyReportDao extends EntityDao<DailyReport, Long> {
    public static final String TABLENAME = "DAILY_REPORT";

    public static class Properties {
        /**
         * The first argument is the column position and must match the CREATE TABLE order; the
         * fourth marks Id as the primary key, stored in "_id".
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property DriverId = new Property(1, Long.class, "driverId", false, "DRIVER_ID");
        public static final Property VehicleId = new Property(2, Long.class, "vehicleId", false, "VEHICLE_ID");
        public static final Property ReportedTo = new Property(3, String.class, "reportedTo", false, "REPORTED_TO");
        public static final Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public static final Property Timestamp = new Property(5, String.class, "timestamp", false, "TIMESTAMP");
        public static final Property Accident = new Property(6, Boolean.class, "accident", false, "ACCIDENT");
        public static final Property Injury = new Property(7, Boolean.class, "injury", false, "INJURY");
        /**
         * DailyReport.updateToService filters on this column to find reports still to be sent.
         */
        public static final Property ShouldUpdate = new Property(8, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
    }


    public DailyReportDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form receives the session that owns the DAO.
     */
    public DailyReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster's onCreate passes false, so creation there fails if the table already exists;
        // true makes a repeated call harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties positions and the indexes used by bindValues
        // and readEntity.
        StringUtils.execute("CREATE TABLE ", constraint, "\"DAILY_REPORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRIVER_ID\" INTEGER," + // 1: driverId
                "\"VEHICLE_ID\" INTEGER," + // 2: vehicleId
                "\"REPORTED_TO\" TEXT," + // 3: reportedTo
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"TIMESTAMP\" TEXT," + // 5: timestamp
                "\"ACCIDENT\" INTEGER," + // 6: accident
                "\"INJURY\" INTEGER," + // 7: injury
                "\"SHOULD_UPDATE\" INTEGER);", // 8: shouldUpdate
                db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DevOpenHelper passes true, so dropping a table that was never created does not fail.
        StringUtils.appendAndExecute(StringUtils.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"DAILY_REPORT\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DailyReport entity) {
        // Null fields are skipped rather than bound, so clearing first ensures a reused statement
        // does not keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the column is NULL on insert and SQLite assigns the next
        // autoincrement key.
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
 
        String reportedTo = entity.getReportedTo();
        if (reportedTo != null) {
            stmt.bindString(4, reportedTo);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(6, timestamp);
        }
 
        Boolean accident = entity.getAccident();
        if (accident != null) {
            // true is stored as 1, false as 0; null leaves the column NULL.
            stmt.bindLong(7, accident ? 1L: 0L);
        }
 
        Boolean injury = entity.getInjury();
        if (injury != null) {
            stmt.bindLong(8, injury ? 1L: 0L);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(9, shouldUpdate ? 1L: 0L);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DailyReport entity) {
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
 
        String reportedTo = entity.getReportedTo();
        if (reportedTo != null) {
            stmt.bindString(4, reportedTo);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(6, timestamp);
        }
 
        Boolean accident = entity.getAccident();
        if (accident != null) {
            stmt.bindLong(7, accident ? 1L: 0L);
        }
 
        Boolean injury = entity.getInjury();
        if (injury != null) {
            stmt.bindLong(8, injury ? 1L: 0L);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(9, shouldUpdate ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; a NULL _id reads back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DailyReport readEntity(Cursor cursor, int offset) {
        // Booleans are read as numbers, and any non-zero value is true: 1 gives true, 0 gives
        // false, and NULL gives null rather than false.
        DailyReport entity = new DailyReport(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // driverId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // vehicleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reportedTo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // timestamp
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // accident
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // injury
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // shouldUpdate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DailyReport entity, int offset) {
        // Refreshes an existing entity in place using the same column mapping as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDriverId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVehicleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setReportedTo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimestamp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAccident(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setInjury(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setShouldUpdate(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(DailyReport entity, long rowId) {
        // Stores the row id SQLite assigned, so later update or delete calls on this same object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DailyReport entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DailyReport entity) {
        // The entity must not be null; a row counts as stored once its id is set.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Lets existing DAILY_REPORT rows be updated in place through this DAO.
        return true;
    }
    
}
