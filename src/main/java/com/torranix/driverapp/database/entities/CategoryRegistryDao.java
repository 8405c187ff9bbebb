/*
 * Maps CategoryRegistry objects to the CATEGORY_REGISTRY table, whose columns are _id,
 * DESCRIPTION, NAME and ICON_URL in that order. Writing goes through the two bindValues overloads,
 * and reading goes through readKey and the two readEntity methods. The column order in
 * createTable, the Properties ordinals, the cursor offsets and the bind indexes must all stay
 * aligned. This DAO keeps no session and attaches none to loaded entities.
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
 * DAO for table "CATEGORY_REGISTRY".
 */
public class CategoryRegistryDao extends kU<CategoryRegistry, Long> {

    public static final String TABLENAME = "CATEGORY_REGISTRY";

    /**
     * Properties of entity CategoryRegistry.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets counted from the row's start; plus one, they are
         * the parameter indexes that bindValues uses.
         */
        public final static oU Id = new oU(0, Long.class, "id", true, "_id");
        public final static oU Description = new oU(1, String.class, "description", false, "DESCRIPTION");
        public final static oU Name = new oU(2, String.class, "name", false, "NAME");
        public final static oU IconUrl = new oU(3, String.class, "iconUrl", false, "ICON_URL");
    }

    public CategoryRegistryDao(DU config) {
        super(config);
    }

    public CategoryRegistryDao(DU config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(sU db, boolean ifNotExists) {
        // "_id" is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so ids supplied by the
        // entity, such as those from the service list, are stored as given. A row bound with a
        // NULL id gets a rowid chosen by SQLite, which may reuse the id of a deleted row.
        StringUtils.concatAndExecSql("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "",
                "\"CATEGORY_REGISTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DESCRIPTION\" TEXT," + // 1: description
                "\"NAME\" TEXT," + // 2: name
                "\"ICON_URL\" TEXT);", db); // 3: iconUrl
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(sU db, boolean ifExists) {
        StringUtils.appendAndExecSql(StringUtils.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"CATEGORY_REGISTRY\"", db);
    }

    @Override
    public final void bindValues(uU stmt, CategoryRegistry entity) {
        stmt.f();

        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.b(2, description);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.b(3, name);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.b(4, iconUrl);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CategoryRegistry entity) {
        // Clearing first makes every field that is null, and is therefore skipped below, land as
        // NULL instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter 1 is the id, and description, name and iconUrl follow at 2, 3 and 4, each
            // one above its ordinal.
            stmt.bindLong(1, id);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(2, description);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the row's own offset, so a caller joining other columns in front passes
        // the index where this entity's columns begin.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CategoryRegistry readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL before reading, so a NULL id maps to a null Long instead
        // of a number, keeping hasKey false for such a row.
        CategoryRegistry entity = new CategoryRegistry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // description
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // iconUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CategoryRegistry entity, int offset) {
        // Overwrites all four fields of the given instance and nulls any whose column is NULL, so
        // no stale value from earlier use survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDescription(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIconUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(CategoryRegistry entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, it is the same value as the SQLite rowid passed
        // here; for rowId 12 the entity's id becomes 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CategoryRegistry entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryRegistry entity) {
        // Unlike getKey, this requires a non-null entity; an entity whose id is null reports that
        // it has no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
