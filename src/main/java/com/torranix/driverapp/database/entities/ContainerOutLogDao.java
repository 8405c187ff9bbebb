/*
 * Maps ContainerOutLog to the CONTAINER_OUT_LOG table, which has two INTEGER columns: _id as
 * primary key and CONTAINER_OUT_ID. createTable and dropTable issue the table's DDL, and
 * Properties names each column with its index and Java type. Writing goes through bindValues,
 * which puts id in statement parameter 1 and containerOutId in parameter 2. Reading goes through
 * readEntity and readKey, which take columns offset+0 and offset+1 from a cursor. A null field is
 * left unbound and so stored as NULL, and a NULL column reads back as null.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.Database;
import unnamed.DaoConfig;
import unnamed.DatabaseStatement;
import unnamed.EntityDao;
import unnamed.Property;
import unnamed.StringUtils;

public class ContainerOutLogDao extends EntityDao<ContainerOutLog,Long> {
    public static final String TABLENAME = "CONTAINER_OUT_LOG";
    public ContainerOutLogDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db,boolean ifNotExists) {
        // With ifNotExists set, the statement gains IF NOT EXISTS, so calling it on a database
        // that already has the table does not fail.
        StringUtils.execSql("CREATE TABLE ",ifNotExists ? "IF NOT EXISTS " : "","\"CONTAINER_OUT_LOG\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONTAINER_OUT_ID\" INTEGER);",db);
    }

    public static void dropTable(Database db,boolean ifExists) {
        StringUtils.execSqlWithName(StringUtils.newBuilder("DROP TABLE "),ifExists ? "IF EXISTS " : "","\"CONTAINER_OUT_LOG\"",db);
    }

    /**
     * Each Property index must match the column order in createTable and the cursor offsets in
     * readEntity; changing one without the others misreads columns.
     */
    public static class Properties {
        public final static Property Id = new Property(0,Long.class,"id",true,"_id");
        public final static Property ContainerOutId = new Property(1,Long.class,"containerOutId",false,"CONTAINER_OUT_ID");
    }


    public ContainerOutLogDao(DaoConfig config,DaoSession daoSession) {
        super(config,daoSession);
    }

    @Override
    public Long getKey(ContainerOutLog entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContainerOutLog entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor,int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is column
        // offset+0.
        return cursor.isNull(offset + 0)? null : cursor.getLong(offset + 0);
    }

    @Override
    public final Long updateKeyAfterInsert(ContainerOutLog entity,long rowId) {
        // The row id from the insert becomes the entity's id; because _id is INTEGER PRIMARY KEY,
        // the row id and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt,ContainerOutLog entity) {
        // Statements are reused across entities, so bindings are cleared first; otherwise a null
        // field would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1,id);
        }
 
        Long containerOutId = entity.getContainerOutId();
        if (containerOutId != null) {
            stmt.bindLong(2,containerOutId);
        }
    }

    @Override
    public ContainerOutLog readEntity(Cursor cursor,int offset) {
        ContainerOutLog entity = new ContainerOutLog(
        cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
        cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // containerOutId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor,ContainerOutLog entity,int offset) {
        // Refills an existing object from the row, using the same column offsets as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContainerOutId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt,ContainerOutLog entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1,id);
        }
 
        Long containerOutId = entity.getContainerOutId();
        if (containerOutId != null) {
            stmt.bindLong(2,containerOutId);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
