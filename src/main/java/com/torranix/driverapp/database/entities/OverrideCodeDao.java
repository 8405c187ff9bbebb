/*
 * Maps OverrideCode objects to rows of the OVERRIDE_CODE table and back. The column positions are
 * fixed: _id, CODE, DATE and TIME sit at 0 to 3. The Properties ordinals, the CREATE TABLE order,
 * the bind indexes (position plus one) and the cursor reads all follow that order, so adding or
 * moving a column means changing all four together. The two bindValues overloads fill the same
 * four parameters for two statement types, and readKey, readEntity and updateKeyAfterInsert move
 * the key between cursor, entity and insert result.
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
 * DAO for table "OVERRIDE_CODE".
 */
public class OverrideCodeDao extends kU<OverrideCode, Long> {

    public static final String TABLENAME = "OVERRIDE_CODE";

    /**
     * Properties of entity OverrideCode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static oU Id = new oU(0, Long.class, "id", true, "_id");
        public final static oU Code = new oU(1, String.class, "code", false, "CODE");
        public final static oU Date = new oU(2, String.class, "date", false, "DATE");
        public final static oU Time = new oU(3, String.class, "time", false, "TIME");
    }


    public OverrideCodeDao(DU config) {
        super(config);
    }
    
    public OverrideCodeDao(DU config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(sU db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse an _id from a deleted row, so ids keep rising
        // across each clear-and-insert refresh.
        db.f("CREATE TABLE " + constraint + "\"OVERRIDE_CODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"DATE\" TEXT," + // 2: date
                "\"TIME\" TEXT);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(sU db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OVERRIDE_CODE\"";
        db.f(sql);
    }

    @Override
    public final void bindValues(uU stmt, OverrideCode entity) {
        // Fills the same four parameters as the SQLiteStatement overload below, in the same order,
        // and skips null fields the same way.
        stmt.f();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.b(2, code);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.b(3, date);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.b(4, time);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OverrideCode entity) {
        // Clearing first matters because the statement is reused. A null field is simply not
        // bound, so without this step it would keep the previous entity's value instead of
        // becoming SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When the id is null, the _id parameter stays NULL and SQLite assigns a new row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is read at offset
        // plus 0 even when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public OverrideCode readEntity(Cursor cursor, int offset) {
        // Each column is checked for SQL NULL, so a missing _id comes back as null rather than 0.
        OverrideCode entity = new OverrideCode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OverrideCode entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(OverrideCode entity, long rowId) {
        // Writes the row id produced by the insert back into the entity, so a newly inserted
        // object carries its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OverrideCode entity) {
        // Unlike hasKey below, getKey accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OverrideCode entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
