/*
 * Maps LocationPoint to the LOCATION_POINT table with ten columns in this order: id, vehicle,
 * driver, bin round, shift date, timestamp, latitude, longitude, should-update flag and server id.
 * The bind slots 1–10, the cursor offsets 0–9 and the Properties ordinals all follow that order,
 * so a change to one must be made to all. The flag is stored as an INTEGER 1 or 0 and read back as
 * true when it is non-zero. createTable also adds a unique index over vehicle, driver, latitude
 * and longitude, which limits which points can be stored together.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.BindStatement;
import unnamed.DaoConfig;
import unnamed.Database;
import unnamed.EntityDao;
import unnamed.Property;

public class LocationPointDao extends EntityDao<LocationPoint, Long> {
    /**
     * Must match the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "LOCATION_POINT";
    public LocationPointDao(DaoConfig config) {
        super(config);
    }

    @Override
    public final Long updateKeyAfterInsert(LocationPoint entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so updateToService can later match
        // server replies by this id and update the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final void bindValues(BindStatement stmt, LocationPoint entity) {
        // The statement may be reused, and null fields are left unbound. Clearing first makes such
        // a field store NULL instead of the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // Slot 1 is _id. Points from createLog have a null id, so the slot stays unbound and
        // SQLite assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(2, vehicleId);
        }

        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(3, driverId);
        }

        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(4, binRoundId);
        }

        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(5, shiftDate);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(6, timestamp);
        }

        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(7, latitude);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(8, longitude);
        }

        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0. A null flag
            // leaves the column NULL.
            stmt.bindLong(9, shouldUpdate? 1L : 0L);
        }

        // getServerId maps null to 0, so this check always passes and slot 10 is always bound.
        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(10, serverId);
        }
    }

    @Override
    public boolean hasKey(LocationPoint entity) {
        // An entity with a null id is reported as having no key.
        return entity.getId() != null;
    }

    @Override
    public LocationPoint readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 9 in table order, and each isNull check keeps an SQL
        // NULL as a Java null. The flag column is read with getShort, and any non-zero value
        // becomes true.
        LocationPoint result = new LocationPoint(
                cursor.isNull(offset)?
                        null : cursor.getLong(offset),
                cursor.isNull(offset + 1)?
                        null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2)?
                        null : cursor.getLong(offset + 2),
                cursor.isNull(offset + 3)?
                        null : cursor.getLong(offset + 3),
                cursor.isNull(offset + 4)?
                        null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5)?
                        null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6)?
                        null : cursor.getDouble(offset + 6),
                cursor.isNull(offset + 7)?
                        null : cursor.getDouble(offset + 7),
                cursor.isNull(offset + 8)?
                        null : cursor.getShort(offset + 8) != 0,
                cursor.isNull(offset + 9)?
                        null : cursor.getLong(offset + 9)
        );
        return(result);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the _id column. The isNull check returns null for a NULL key instead of
        // the 0 that getLong would give.
        return cursor.isNull(offset + 0)?
                null : cursor.getLong(offset + 0);
    }

    @Override
    public Long getKey(LocationPoint entity) {
        // A null entity yields a null key instead of throwing.
        Long result = null;
        if(entity != null) {
            result = entity.getId();
        }
        return result;
    }

    @Override
    public void readEntity(Cursor cursor, LocationPoint entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor-based
        // variant.
        entity.setId(
                cursor.isNull(offset)?
                        null : cursor.getLong(offset)
        );
        entity.setVehicleId(
                cursor.isNull(offset + 1)?
                        null : cursor.getLong(offset + 1)
        );
        entity.setDriverId(
                cursor.isNull(offset + 2)?
                        null : cursor.getLong(offset + 2)
        );
        entity.setBinRoundId(
                cursor.isNull(offset + 3)?
                        null : cursor.getLong(offset + 3)
        );
        entity.setShiftDate(
                cursor.isNull(offset + 4)?
                        null : cursor.getString(offset + 4)
        );
        entity.setTimestamp(
                cursor.isNull(offset + 5)?
                        null : cursor.getString(offset + 5)
        );
        entity.setLatitude(
                cursor.isNull(offset + 6)?
                        null : cursor.getDouble(offset + 6)
        );
        entity.setLongitude(
                cursor.isNull(offset + 7)?
                        null : cursor.getDouble(offset + 7)
        );
        // As in the constructor variant, a stored 1 (or any other non-zero value) becomes true, 0
        // becomes false, and NULL stays null.
        entity.setShouldUpdate(
                cursor.isNull(offset + 8)?
                        null : cursor.getShort(offset + 8) != 0
        );
        // setServerId ignores null, so a NULL SERVER_ID leaves the instance's existing serverId in
        // place. A fresh instance therefore keeps 0 rather than taking null.
        entity.setServerId(
                cursor.isNull(offset + 9)?
                        null : cursor.getLong(offset + 9)
        );
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocationPoint entity) {
        // Binds the same ten slots as the BindStatement overload but for the platform
        // SQLiteStatement. The two overloads must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(2, vehicleId);
        }

        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(3, driverId);
        }

        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(4, binRoundId);
        }

        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(5, shiftDate);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(6, timestamp);
        }

        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(7, latitude);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(8, longitude);
        }

        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(9, shouldUpdate? 1L: 0L);
        }

        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(10, serverId);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each ordinal is the cursor offset used by readEntity, and the bind slot is that ordinal plus
     * one. For example, Latitude has ordinal 6, so it is read at offset + 6 and bound to slot 7.
     * The last argument is the column name used in createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VehicleId = new Property(1, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property DriverId = new Property(2, Long.class, "driverId", false, "DRIVER_ID");
        public final static Property BinRoundId = new Property(3, Long.class, "binRoundId", false, "BIN_ROUND_ID");
        public final static Property ShiftDate = new Property(4, String.class, "shiftDate", false, "SHIFT_DATE");
        public final static Property Timestamp = new Property(5, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property Latitude = new Property(6, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(7, Double.class, "longitude", false, "LONGITUDE");
        /**
         * Declared as Boolean but stored in an INTEGER column; bindValues writes 1 or 0, and
         * readEntity turns any non-zero value into true.
         */
        public final static Property ShouldUpdate = new Property(8, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
        public final static Property ServerId = new Property(9, Long.class, "serverId", false, "SERVER_ID");
    }

    public LocationPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that does not exist does nothing instead of failing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION_POINT\"");
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and the index statement, so ifNotExists makes
        // both of them skip objects that already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";

        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserts with no id get new keys. The
        // coordinates are stored as REAL, and the timestamp and shift date as TEXT.
        db.execSQL("CREATE TABLE " + constraint
                + "\"LOCATION_POINT\" (" +"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +"\"VEHICLE_ID\" INTEGER," +"\"DRIVER_ID\" INTEGER," +"\"BIN_ROUND_ID\" INTEGER," +"\"SHIFT_DATE\" TEXT," +"\"TIMESTAMP\" TEXT," +"\"LATITUDE\" REAL," +"\"LONGITUDE\" REAL," +"\"SHOULD_UPDATE\" INTEGER," +"\"SERVER_ID\" INTEGER);");

        // Two points with the same vehicle, driver, latitude and longitude cannot both be stored.
        // For example, vehicle 3 and driver 8 logged twice at the same coordinates violate the
        // index on the second insert. SQLite treats NULLs as distinct in a unique index, so rows
        // with a null in any of these columns never collide.
        db.execSQL("CREATE UNIQUE INDEX " + constraint
                + "IDX_LOCATION_POINT_VEHICLE_ID_DRIVER_ID_LATITUDE_LONGITUDE ON "
                + "\"LOCATION_POINT\" (\"VEHICLE_ID\" ASC,\"DRIVER_ID\" ASC,\"LATITUDE\" ASC,\"LONGITUDE\" ASC);");
    }
}
