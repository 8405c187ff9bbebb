/*
 * Maps PushToken entities to the three-column PUSH_TOKEN table and back. Both bindValues overloads
 * write id, token and uploaded flag by position, skipping null fields. The readEntity pair reads
 * the same columns in the same order from a cursor offset. The uploaded flag is kept as INTEGER 1
 * or 0.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AbstractDao;
import unnamed.Database;
import unnamed.DaoConfig;
import unnamed.DatabaseStatement;
import unnamed.Property;
import unnamed.StringUtils;

public class PushTokenDao extends AbstractDao<PushToken, Long> {

    /**
     * Same name as the one quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "PUSH_TOKEN";

    /**
     * Properties of entity PushToken.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor positions used by readEntity, and each bind index is the
         * ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Uploaded = new Property(2, Boolean.class, "uploaded", false, "UPLOADED");
    }


    public PushTokenDao(DaoConfig config) {
        super(config);
    }

    public PushTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT means an inserted entity with a null id receives a new rowid that is not
        // reused after deletion.
        StringUtils.concatAndExecute("CREATE TABLE ", constraint, "\"PUSH_TOKEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"UPLOADED\" INTEGER);", db);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes the statement fail.
        StringUtils.appendAndExecute(StringUtils.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PUSH_TOKEN\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PushToken entity) {
        // Called before any field is bound; the binding that follows matches the SQLiteStatement
        // overload.
        stmt.f();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(3, uploaded ? 1L : 0L);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PushToken entity) {
        // Resets all parameters to NULL, so skipped null fields are stored as NULL instead of
        // values from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            // true is stored as 1 and false as 0; a null flag stays NULL.
            stmt.bindLong(3, uploaded ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset + 0 and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PushToken readEntity(Cursor cursor, int offset) {
        PushToken entity = new PushToken( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
                cursor.isNull(offset + 2) ? null : (short) cursor.getShort(offset + 2) != 0 // uploaded
        );

        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushToken entity, int offset) {
        // Refills an existing object with the same column order and the same flag mapping as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUploaded(cursor.isNull(offset + 2) ? null : (short) cursor.getShort(offset + 2) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(PushToken entity, long rowId) {
        // Copies the rowid from the insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushToken entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushToken entity) {
        // True only when the entity's id is set.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Rows can be updated by primary key, which PushToken relies on when it changes the
        // uploaded flag.
        return true;
    }
}
