/*
 * Maps CarrierLicence objects to and from the CARRIER_LICENCE table, which has an auto-incremented
 * id column and a nullable LICENCE text column. The static createTable and dropTable methods build
 * and run the table DDL. The two bindValues overloads write an entity into statement parameters,
 * and readKey and the two readEntity methods rebuild values from a cursor row. Each property's
 * ordinal in Properties is its cursor offset and, plus one, its bind index, so these methods must
 * change together.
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
 * DAO for table "CARRIER_LICENCE".
 */
public class CarrierLicenceDao extends kU<CarrierLicence, Long> {

    public static final String TABLENAME = "CARRIER_LICENCE";

    /**
     * Properties of entity CarrierLicence.
     */
    public static class Properties {
        public final static oU Id = new oU(0, Long.class, "id", true, "_id");
        public final static oU Licence = new oU(1, String.class, "licence", false, "LICENCE");
    }

    /**
     * Handed to each entity in attachEntity; it stays null when the one-argument constructor is
     * used, so entities attached through that DAO get a null session.
     */
    private DaoSession daoSession;


    public CarrierLicenceDao(DU config) {
        super(config);
    }
    
    public CarrierLicenceDao(DU config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(sU db, boolean ifNotExists) {
        // AUTOINCREMENT on "_id" makes SQLite never reuse the id of a deleted row; with
        // ifNotExists true the statement does nothing when the table already exists.
        StringUtils.concatAndExecSql("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "",
                "\"CARRIER_LICENCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LICENCE\" TEXT);", db); // 1: licence
    }

    /** Drops the underlying database table. */
    public static void dropTable(sU db, boolean ifExists) {
        StringUtils.appendAndExecSql(StringUtils.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"CARRIER_LICENCE\"", db);
    }

    @Override
    public final void bindValues(uU stmt, CarrierLicence entity) {
        stmt.f();

        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
 
        String licence = entity.getLicence();
        if (licence != null) {
            stmt.b(2, licence);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CarrierLicence entity) {
        // clearBindings resets every parameter to NULL first, so a null id or licence, which is
        // skipped below, is stored as NULL instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based while ordinals are 0-based: id is ordinal 0 and parameter
            // 1, and licence is ordinal 1 and parameter 2.
            stmt.bindLong(1, id);
        }
 
        String licence = entity.getLicence();
        if (licence != null) {
            stmt.bindString(2, licence);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read relative to offset; if the entity's columns start at offset 3, the id
        // comes from column 3 and the licence from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CarrierLicence readEntity(Cursor cursor, int offset) {
        CarrierLicence entity = new CarrierLicence( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // licence
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CarrierLicence entity, int offset) {
        // Fills an existing instance in place with the same column layout as the constructor-based
        // readEntity, setting a field to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLicence(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final Long updateKeyAfterInsert(CarrierLicence entity, long rowId) {
        // Writes the new row id back into the entity; for rowId 7 the id becomes 7 and 7 is
        // returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CarrierLicence entity) {
        // A null entity yields a null key here, whereas hasKey below dereferences the entity and
        // needs it to be non-null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarrierLicence entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public final void attachEntity(CarrierLicence entity) {
        super.attachEntity(entity);
        // Runs after the superclass attach and gives the entity this DAO's session.
        entity.__setDaoSession(daoSession);
    }

}
