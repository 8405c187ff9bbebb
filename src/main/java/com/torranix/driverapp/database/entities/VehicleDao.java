/*
 * Maps Vehicle objects to rows of the VEHICLE table and back. Properties fixes each field's
 * position and column name. createTable lays the columns out in that same order, both bindValues
 * overloads write field N into statement parameter N+1, and both readEntity variants read field N
 * from cursor column offset+N, so all of these must keep one shared column order. Null fields pass
 * through as SQL NULL, and Boolean fields are stored as 1 or 0. After an insert, the generated row
 * id is copied back into the entity, and attachEntity hands entities the session given at
 * construction.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import unnamed.DaoConfig;
import unnamed.Database;
import unnamed.DatabaseStatement;
import unnamed.Property;
import unnamed.StringUtils;

public class VehicleDao extends AbstractDao<Vehicle, Long> {

    /**
     * The same table name is also written out literally, quoted, inside createTable and dropTable,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "VEHICLE";

    /**
     * Column descriptors. The first argument is the column's position, used as the cursor offset
     * in readEntity and, plus one, as the bind index in bindValues. The fourth argument marks the
     * primary key and is true only for Id, which maps to the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VehicleId = new Property(1, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property DriverName = new Property(2, String.class, "driverName", false, "DRIVER_NAME");
        public final static Property RegNumber = new Property(3, String.class, "regNumber", false, "REG_NUMBER");
        public final static Property Equipment = new Property(4, String.class, "equipment", false, "EQUIPMENT");
        public final static Property TrafficLight = new Property(5, Integer.class, "trafficLight", false, "TRAFFIC_LIGHT");
        public final static Property ShiftDate = new Property(6, String.class, "shiftDate", false, "SHIFT_DATE");
        public final static Property StartMileage = new Property(7, Long.class, "startMileage", false, "START_MILEAGE");
        public final static Property EndMileage = new Property(8, Long.class, "endMileage", false, "END_MILEAGE");
        public final static Property BinRoundId = new Property(9, Long.class, "binRoundId", false, "BIN_ROUND_ID");
        /**
         * From here on, every Boolean property lives in an INTEGER column as 1 or 0, except Fuel,
         * which is a plain Long.
         */
        public final static Property BufferCleared = new Property(10, Boolean.class, "bufferCleared", false, "BUFFER_CLEARED");
        public final static Property IllegalsChecked = new Property(11, Boolean.class, "illegalsChecked", false, "ILLEGALS_CHECKED");
        public final static Property Fuel = new Property(12, Long.class, "fuel", false, "FUEL");
        public final static Property EnableTipVisits = new Property(13, Boolean.class, "enableTipVisits", false, "ENABLE_TIP_VISITS");
        public final static Property AllowManualEntry = new Property(14, Boolean.class, "allowManualEntry", false, "ALLOW_MANUAL_ENTRY");
        public final static Property DownloadOrders = new Property(15, Boolean.class, "downloadOrders", false, "DOWNLOAD_ORDERS");
        public final static Property DownloadDailyUpdate = new Property(16, Boolean.class, "downloadDailyUpdate", false, "DOWNLOAD_DAILY_UPDATE");
        public final static Property DownloadIssues = new Property(17, Boolean.class, "downloadIssues", false, "DOWNLOAD_ISSUES");
        public final static Property ShouldUpdate = new Property(18, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
    }

    /**
     * Stays null when the one-argument constructor is used; in that case attachEntity hands
     * entities a null session.
     */
    private DaoSession daoSession;


    public VehicleDao(DaoConfig config) {
        super(config);
    }
    
    public VehicleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void attachEntity(Vehicle entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity and gives it this DAO's session; with
        // the one-argument constructor that session is null.
        entity.__setDaoSession(daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement uses CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table leaves that table as it is instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no id bound lets SQLite
        // choose a new row id that it does not reuse after deletes. The column order here must
        // match the Properties positions.
        StringUtils.executeSql("CREATE TABLE ", constraint, "\"VEHICLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VEHICLE_ID\" INTEGER," + // 1: vehicleId
                "\"DRIVER_NAME\" TEXT," + // 2: driverName
                "\"REG_NUMBER\" TEXT," + // 3: regNumber
                "\"EQUIPMENT\" TEXT," + // 4: equipment
                "\"TRAFFIC_LIGHT\" INTEGER," + // 5: trafficLight
                "\"SHIFT_DATE\" TEXT," + // 6: shiftDate
                "\"START_MILEAGE\" INTEGER," + // 7: startMileage
                "\"END_MILEAGE\" INTEGER," + // 8: endMileage
                "\"BIN_ROUND_ID\" INTEGER," + // 9: binRoundId
                "\"BUFFER_CLEARED\" INTEGER," + // 10: bufferCleared
                "\"ILLEGALS_CHECKED\" INTEGER," + // 11: illegalsChecked
                "\"FUEL\" INTEGER," + // 12: fuel
                "\"ENABLE_TIP_VISITS\" INTEGER," + // 13: enableTipVisits
                "\"ALLOW_MANUAL_ENTRY\" INTEGER," + // 14: allowManualEntry
                "\"DOWNLOAD_ORDERS\" INTEGER," + // 15: downloadOrders
                "\"DOWNLOAD_DAILY_UPDATE\" INTEGER," + // 16: downloadDailyUpdate
                "\"DOWNLOAD_ISSUES\" INTEGER," + // 17: downloadIssues
                "\"SHOULD_UPDATE\" INTEGER);", db);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not raise an SQL
        // error.
        StringUtils.executeSqlBuilder(StringUtils.prefix("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"VEHICLE\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Vehicle entity) {
        // Clearing first resets every parameter to NULL, so a field that is null on this entity is
        // written as NULL rather than as a value bound earlier to the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the key;
        // updateKeyAfterInsert then copies that key back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(2, vehicleId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(3, driverName);
        }
 
        String regNumber = entity.getRegNumber();
        if (regNumber != null) {
            stmt.bindString(4, regNumber);
        }
 
        String equipment = entity.getEquipment();
        if (equipment != null) {
            stmt.bindString(5, equipment);
        }
 
        Integer trafficLight = entity.getTrafficLight();
        if (trafficLight != null) {
            // trafficLight is an Integer, but it is widened and bound as a long; readEntity reads
            // it back with getInt.
            stmt.bindLong(6, trafficLight);
        }
 
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(7, shiftDate);
        }
 
        Long startMileage = entity.getStartMileage();
        if (startMileage != null) {
            stmt.bindLong(8, startMileage);
        }
 
        Long endMileage = entity.getEndMileage();
        if (endMileage != null) {
            stmt.bindLong(9, endMileage);
        }
 
        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(10, binRoundId);
        }
 
        Boolean bufferCleared = entity.getBufferCleared();
        if (bufferCleared != null) {
            // true binds 1 and false binds 0; for example, bufferCleared = false writes 0 into
            // BUFFER_CLEARED, and readEntity turns any nonzero value back into true.
            stmt.bindLong(11, bufferCleared ? 1L: 0L);
        }
 
        Boolean illegalsChecked = entity.getIllegalsChecked();
        if (illegalsChecked != null) {
            stmt.bindLong(12, illegalsChecked ? 1L: 0L);
        }
 
        Long fuel = entity.getFuel();
        if (fuel != null) {
            stmt.bindLong(13, fuel);
        }
 
        Boolean enableTipVisits = entity.getEnableTipVisits();
        if (enableTipVisits != null) {
            stmt.bindLong(14, enableTipVisits ? 1L: 0L);
        }
 
        Boolean allowManualEntry = entity.getAllowManualEntry();
        if (allowManualEntry != null) {
            stmt.bindLong(15, allowManualEntry ? 1L: 0L);
        }
 
        Boolean downloadOrders = entity.getDownloadOrders();
        if (downloadOrders != null) {
            stmt.bindLong(16, downloadOrders ? 1L: 0L);
        }
 
        Boolean downloadDailyUpdate = entity.getDownloadDailyUpdate();
        if (downloadDailyUpdate != null) {
            stmt.bindLong(17, downloadDailyUpdate ? 1L: 0L);
        }
 
        Boolean downloadIssues = entity.getDownloadIssues();
        if (downloadIssues != null) {
            stmt.bindLong(18, downloadIssues ? 1L: 0L);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(19, shouldUpdate ? 1L: 0L);
        }
    }

    /**
     * Performs the same mapping as the DatabaseStatement overload, but on the platform
     * SQLiteStatement. The two overloads must be edited together, or rows written through one will
     * differ from rows written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Vehicle entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(2, vehicleId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(3, driverName);
        }
 
        String regNumber = entity.getRegNumber();
        if (regNumber != null) {
            stmt.bindString(4, regNumber);
        }
 
        String equipment = entity.getEquipment();
        if (equipment != null) {
            stmt.bindString(5, equipment);
        }
 
        Integer trafficLight = entity.getTrafficLight();
        if (trafficLight != null) {
            stmt.bindLong(6, trafficLight);
        }
 
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(7, shiftDate);
        }
 
        Long startMileage = entity.getStartMileage();
        if (startMileage != null) {
            stmt.bindLong(8, startMileage);
        }
 
        Long endMileage = entity.getEndMileage();
        if (endMileage != null) {
            stmt.bindLong(9, endMileage);
        }
 
        Long binRoundId = entity.getBinRoundId();
        if (binRoundId != null) {
            stmt.bindLong(10, binRoundId);
        }
 
        Boolean bufferCleared = entity.getBufferCleared();
        if (bufferCleared != null) {
            stmt.bindLong(11, bufferCleared ? 1L: 0L);
        }
 
        Boolean illegalsChecked = entity.getIllegalsChecked();
        if (illegalsChecked != null) {
            stmt.bindLong(12, illegalsChecked ? 1L: 0L);
        }
 
        Long fuel = entity.getFuel();
        if (fuel != null) {
            stmt.bindLong(13, fuel);
        }
 
        Boolean enableTipVisits = entity.getEnableTipVisits();
        if (enableTipVisits != null) {
            stmt.bindLong(14, enableTipVisits ? 1L: 0L);
        }
 
        Boolean allowManualEntry = entity.getAllowManualEntry();
        if (allowManualEntry != null) {
            stmt.bindLong(15, allowManualEntry ? 1L: 0L);
        }
 
        Boolean downloadOrders = entity.getDownloadOrders();
        if (downloadOrders != null) {
            stmt.bindLong(16, downloadOrders ? 1L: 0L);
        }
 
        Boolean downloadDailyUpdate = entity.getDownloadDailyUpdate();
        if (downloadDailyUpdate != null) {
            stmt.bindLong(17, downloadDailyUpdate ? 1L: 0L);
        }
 
        Boolean downloadIssues = entity.getDownloadIssues();
        if (downloadIssues != null) {
            stmt.bindLong(18, downloadIssues ? 1L: 0L);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(19, shouldUpdate ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds _id. isNull is checked first, so a NULL id becomes a null key
        // rather than whatever getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Vehicle readEntity(Cursor cursor, int offset) {
        // Builds a new Vehicle from one row whose columns start at offset, in Properties order;
        // for example, with offset 3, driverName is read from column 5 and shouldUpdate from
        // column 21.
        Vehicle entity = new Vehicle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // vehicleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // driverName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // regNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // equipment
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // trafficLight
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shiftDate
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // startMileage
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // endMileage
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // binRoundId
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // bufferCleared
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // illegalsChecked
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // fuel
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // enableTipVisits
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // allowManualEntry
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // downloadOrders
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // downloadDailyUpdate
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // downloadIssues
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0 // shouldUpdate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Vehicle entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructor form, so a NULL column clears the field to null rather than keeping its old
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVehicleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDriverName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEquipment(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTrafficLight(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setShiftDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStartMileage(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setEndMileage(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setBinRoundId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        // getShort(...) != 0 makes any nonzero stored value read as true, not only 1.
        entity.setBufferCleared(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setIllegalsChecked(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setFuel(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setEnableTipVisits(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setAllowManualEntry(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setDownloadOrders(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setDownloadDailyUpdate(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setDownloadIssues(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setShouldUpdate(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Vehicle entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Vehicle entity) {
        // Unlike getKey, this calls a method on entity directly, so entity must not be null; an
        // entity whose id is still null reports that it has no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Vehicle entity, long rowId) {
        // Stores the row id from the insert as the entity's id. Because _id is the INTEGER PRIMARY
        // KEY, the row id and the key are the same value; for example, rowId 42 sets id to 42 and
        // returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
}
