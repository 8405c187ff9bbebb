/*
 * Maps ProgressFlagRegistry entries to the two-column PROGRESS_FLAG_REGISTRY table and back. Ids
 * and names are bound by position on write and read in the same order from a cursor offset.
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

public class ProgressFlagRegistryDao extends AbstractDao<ProgressFlagRegistry, Long> {

    /**
     * Same name as the one quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "PROGRESS_FLAG_REGISTRY";

    /**
     * Properties of entity ProgressFlagRegistry.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor position of the key and bind index 1; Name is ordinal 1 and bind
         * index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public ProgressFlagRegistryDao(DaoConfig config) {
        super(config);
    }

    public ProgressFlagRegistryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without AUTOINCREMENT, the ids supplied by the Status enum are stored exactly as given,
        // and a null id receives the next rowid.
        StringUtils.concatAndExecute("CREATE TABLE ", constraint, "\"PROGRESS_FLAG_REGISTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT);", db);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringUtils.appendAndExecute(StringUtils.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PROGRESS_FLAG_REGISTRY\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ProgressFlagRegistry entity) {
        // Called before any field is bound; the binding that follows matches the SQLiteStatement
        // overload.
        stmt.f();

        Long idWL = entity.getId();
        if (idWL != null) {
            stmt.bindLong(1, idWL);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ProgressFlagRegistry entity) {
        // Resets all parameters to NULL, so a null id or name is stored as NULL rather than a
        // value from the previous entity.
        stmt.clearBindings();

        Long idWL = entity.getId();
        if (idWL != null) {
            stmt.bindLong(1, idWL);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset + 0 and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProgressFlagRegistry readEntity(Cursor cursor, int offset) {
        // offset is the index of _id in the row; name is read from the next column.
        return new ProgressFlagRegistry(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
    }

    @Override
    public void readEntity(Cursor cursor, ProgressFlagRegistry entity, int offset) {
        // Refills an existing object using the same column order as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Long updateKeyAfterInsert(ProgressFlagRegistry entity, long rowId) {
        // Copies the rowid from the insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProgressFlagRegistry entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProgressFlagRegistry entity) {
        // True only when the entity's id is set.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
