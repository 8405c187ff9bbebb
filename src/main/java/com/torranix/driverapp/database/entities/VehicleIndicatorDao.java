/*
 * Maps VehicleIndicator objects to rows of the VEHICLE_INDICATOR SQLite table through greenDAO's
 * AbstractDao. Static methods create and drop the table, bindValues fills insert and update
 * statements, the readEntity methods turn cursor rows back into objects, and a cached query lists
 * the indicators for one vehicle id. Every step depends on one shared column order (id, name,
 * connection type, two flags, vehicle id): Property ordinals, the CREATE TABLE columns, statement
 * positions (ordinal plus one) and cursor offsets must stay aligned when a column is added or
 * moved.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class VehicleIndicatorDao extends AbstractDao<VehicleIndicator, Long> {

    public static final String TABLENAME = "VEHICLE_INDICATOR";

    /**
     * Properties of entity VehicleIndicator.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key column, stored as "_id" and marked as the primary key by the true
         * flag.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ConnectionType = new Property(2, String.class, "connectionType", false, "CONNECTION_TYPE");
        public final static Property MorningBufferCleared = new Property(3, Boolean.class, "morningBufferCleared", false, "MORNING_BUFFER_CLEARED");
        public final static Property EveningIllegalsChecked = new Property(4, Boolean.class, "eveningIllegalsChecked", false, "EVENING_ILLEGALS_CHECKED");
        public final static Property VehicleId = new Property(5, Long.class, "vehicleId", false, "VEHICLE_ID");
    }

    /**
     * Built lazily on first use by _queryVehicle_Indicators and reused afterwards; guarded by this
     * DAO's monitor.
     */
    private Query<VehicleIndicator> vehicle_IndicatorsQuery;

    public VehicleIndicatorDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession up to AbstractDao.
     */
    public VehicleIndicatorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(ifNotExists ? "IF NOT EXISTS " : "");
        builder.append("\"VEHICLE_INDICATOR\" (");
        // AUTOINCREMENT lets SQLite assign the id when an entity is inserted with a null id.
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        builder.append("\"NAME\" TEXT,");
        builder.append("\"CONNECTION_TYPE\" TEXT,");
        // Booleans have no SQL type here, so both flags are INTEGER columns holding 1 or 0.
        builder.append("\"MORNING_BUFFER_CLEARED\" INTEGER," );
        builder.append("\"EVENING_ILLEGALS_CHECKED\" INTEGER," );
        builder.append("\"VEHICLE_ID\" INTEGER);");

        db.execSQL(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        StringBuilder builder = new StringBuilder("DROP TABLE ");
        builder.append(ifExists ? "IF EXISTS " : "");
        builder.append("\"VEHICLE_INDICATOR\"");

        db.execSQL(builder.toString());
    }

    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, VehicleIndicator entity) {
        // Clearing first matters because null fields are skipped below; a skipped position then
        // binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String connectionType = entity.getConnectionType();
        if (connectionType != null) {
            stmt.bindString(3, connectionType);
        }
 
        Boolean morningBufferCleared = entity.getMorningBufferCleared();
        if (morningBufferCleared != null) {
            // true is stored as 1 and false as 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(4, morningBufferCleared ? 1L: 0L);
        }
 
        Boolean eveningIllegalsChecked = entity.getEveningIllegalsChecked();
        if (eveningIllegalsChecked != null) {
            stmt.bindLong(5, eveningIllegalsChecked ? 1L: 0L);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(6, vehicleId);
        }
    }

    /**
     * Same binding as the greenDAO DatabaseStatement overload, for a raw Android SQLiteStatement;
     * the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VehicleIndicator entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String connectionType = entity.getConnectionType();
        if (connectionType != null) {
            stmt.bindString(3, connectionType);
        }
 
        Boolean morningBufferCleared = entity.getMorningBufferCleared();
        if (morningBufferCleared != null) {
            stmt.bindLong(4, morningBufferCleared ? 1L: 0L);
        }
 
        Boolean eveningIllegalsChecked = entity.getEveningIllegalsChecked();
        if (eveningIllegalsChecked != null) {
            stmt.bindLong(5, eveningIllegalsChecked ? 1L: 0L);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(6, vehicleId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with an offset of 3 the
        // key is read from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VehicleIndicator readEntity(Cursor cursor, int offset) {
        // Column offset + n feeds constructor argument n in Property ordinal order; a NULL column
        // becomes null, never 0 or false.
        VehicleIndicator entity = new VehicleIndicator( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // connectionType
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // morningBufferCleared
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // eveningIllegalsChecked
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // vehicleId
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place, with the same column-to-field mapping as the
     * constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, VehicleIndicator entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConnectionType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMorningBufferCleared(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setEveningIllegalsChecked(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setVehicleId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(VehicleIndicator entity, long rowId) {
        // Writes the SQLite row id back into the entity, so a just-inserted object carries the id
        // the database assigned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VehicleIndicator entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VehicleIndicator entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // true allows greenDAO to refresh and update entities that are already stored.
        return true;
    }
    
    /** Internal query to resolve the "vehicle_Indicators" to-many relationship. */
    public List<VehicleIndicator> _queryVehicle_Indicators(Long vehicleId) {
        synchronized (this) {
            if (vehicle_IndicatorsQuery == null) {
                QueryBuilder<VehicleIndicator> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real vehicle id is set on each
                // call.
                queryBuilder.where(Properties.VehicleId.eq(null));
                vehicle_IndicatorsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread copy, so setting the parameter here does not clash
        // with other threads running the same query.
        Query<VehicleIndicator> query = vehicle_IndicatorsQuery.forCurrentThread();
        // Under SQL rules a null vehicleId matches no rows, since VEHICLE_ID = NULL is never true.
        query.setParameter(0, vehicleId);
        return query.list();
    }

}
