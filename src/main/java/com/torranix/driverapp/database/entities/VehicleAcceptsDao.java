/*
 * Maps VehicleAccepts objects to rows of the VEHICLE_ACCEPTS table, which holds an
 * auto-incremented id and three nullable long references (size, vehicle, service). Properties
 * fixes each column's ordinal, and that ordinal drives both the 1-based bind indexes in bindValues
 * (ordinal + 1) and the cursor offsets in readEntity (offset + ordinal). createTable and dropTable
 * run the schema SQL, while the overrides are called by the EntityDao base to write, read and key
 * entities. attachEntity hands this DAO's session to each entity it manages.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.EntityDao;
import unnamed.DatabaseStatement;

/** DAO for table "VEHICLE_ACCEPTS". */
public class VehicleAcceptsDao extends EntityDao<VehicleAccepts, Long> {

    public static final String TABLENAME = "VEHICLE_ACCEPTS";

    /**
     * Properties of entity VehicleAccepts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static unnamed.Property Id = new unnamed.Property(0, Long.class, "id", true, "_id");
        public final static unnamed.Property SizeId = new unnamed.Property(1, Long.class, "sizeId", false, "SIZE_ID");
        public final static unnamed.Property VehicleId = new unnamed.Property(2, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static unnamed.Property ServiceId = new unnamed.Property(3, Long.class, "serviceId", false, "SERVICE_ID");
    }

    /**
     * Stays null when the single-argument constructor is used, so entities attached through such a
     * DAO receive a null session.
     */
    private DaoSession daoSession;

    public VehicleAcceptsDao(unnamed.DaoConfig config) {
        super(config);
    }

    public VehicleAcceptsDao(unnamed.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(unnamed.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. The _id column is an alias for
        // SQLite's rowid, which updateKeyAfterInsert relies on.
        unnamed.StringUtils.execSql("CREATE TABLE ", constraint, "\"VEHICLE_ACCEPTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SIZE_ID\" INTEGER," + // 1: sizeId
                "\"VEHICLE_ID\" INTEGER," + // 2: vehicleId
                "\"SERVICE_ID\" INTEGER);", db); // 3: serviceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(unnamed.Database db, boolean ifExists) {
        unnamed.StringUtils.execSqlWith(unnamed.StringUtils.concat("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"VEHICLE_ACCEPTS\"", db);

    }

    @Override
    public final void attachEntity(VehicleAccepts entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VehicleAccepts entity) {
        // A null field is simply not bound, so without this clear a reused statement would keep
        // the previous entity's value instead of writing SQL NULL. For example, an entity with a
        // null sizeId leaves index 2 unbound and stores NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long sizeId = entity.getSizeId();
        if (sizeId != null) {
            stmt.bindLong(2, sizeId);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(3, vehicleId);
        }
 
        Long serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindLong(4, serviceId);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement variant, index for index; both must change
     * together when a column is added.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VehicleAccepts entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long sizeId = entity.getSizeId();
        if (sizeId != null) {
            stmt.bindLong(2, sizeId);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(3, vehicleId);
        }
 
        Long serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindLong(4, serviceId);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column, and a NULL id yields null rather than the 0 that getLong would
        // return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VehicleAccepts readEntity(Cursor cursor, int offset) {
        // The offset lets the row start anywhere in a wider cursor: with offset 4, id comes from
        // column 4 and serviceId from column 7.
        VehicleAccepts entity = new VehicleAccepts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sizeId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // vehicleId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // serviceId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VehicleAccepts entity, int offset) {
        // Overwrites every field of an existing instance in place, setting a field to null where
        // its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSizeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVehicleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setServiceId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(VehicleAccepts entity, long rowId) {
        // The insert's row id becomes the entity id, so after an insert getKey and hasKey see the
        // generated key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VehicleAccepts entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VehicleAccepts entity) {
        // Unlike getKey, this dereferences entity without a null check.
        return entity.getId() != null;
    }

}
