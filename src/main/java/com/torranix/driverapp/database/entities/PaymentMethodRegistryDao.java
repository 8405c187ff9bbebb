/*
 * Maps PaymentMethodRegistry objects to the PAYMENT_METHOD_REGISTRY table, which has two columns:
 * _id at position 0 and NAME at position 1. The Properties ordinals, the CREATE TABLE statement,
 * the bind indexes (position plus one) and the cursor reads all share that order, so they must
 * change together. Both bindValues overloads fill the same parameters. readKey, readEntity and
 * updateKeyAfterInsert move the key between cursor, entity and insert result.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.DU;
import unnamed.kU;
import unnamed.oU;
import unnamed.sU;
import unnamed.uU;

/**
 * DAO for table "PAYMENT_METHOD_REGISTRY".
 */
public class PaymentMethodRegistryDao extends kU<PaymentMethodRegistry, Long> {

    public static final String TABLENAME = "PAYMENT_METHOD_REGISTRY";

    /**
     * Properties of entity PaymentMethodRegistry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static oU Id = new oU(0, Long.class, "id", true, "_id");
        public final static oU Name = new oU(1, String.class, "name", false, "NAME");
    }


    public PaymentMethodRegistryDao(DU config) {
        super(config);
    }
    
    public PaymentMethodRegistryDao(DU config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(sU db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, _id is SQLite's row id. An id supplied by the entity is stored as
        // given, while a null one gets a row id assigned by SQLite, which may reuse an id freed by
        // a delete.
        db.f("CREATE TABLE " + constraint + "\"PAYMENT_METHOD_REGISTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(sU db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAYMENT_METHOD_REGISTRY\"";
        db.f(sql);
    }

    @Override
    public final void bindValues(uU stmt, PaymentMethodRegistry entity) {
        // Binds the same parameters and skips nulls the same way as the SQLiteStatement overload
        // below.
        stmt.f();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.b(2, name);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PaymentMethodRegistry entity) {
        // Clears the reused statement so that a null name does not keep the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset plus 0; offset allows other columns to come before this entity's
        // columns in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public PaymentMethodRegistry readEntity(Cursor cursor, int offset) {
        PaymentMethodRegistry entity = new PaymentMethodRegistry( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PaymentMethodRegistry entity, int offset) {
        // Refills an existing object in place, so callers keep the same reference after a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PaymentMethodRegistry entity, long rowId) {
        // Copies the row id from the insert into the entity so it can later be updated or deleted
        // by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PaymentMethodRegistry entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PaymentMethodRegistry entity) {
        // Expects a non-null entity, unlike getKey above.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
