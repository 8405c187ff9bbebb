/*
 * Maps Notification entities to and from the seven-column NOTIFICATION table. createTable and
 * dropTable issue the DDL, the two readEntity methods copy cursor columns into an entity, and the
 * two bindValues methods copy an entity's fields into statement parameters. All of these follow
 * one column order (id, title, subtitle, hidden, timestamp, type, unixTimestamp), and the
 * Properties ordinals follow it too, so adding or moving a column means changing every one of them
 * together. The id column is the key, and after an insert the row id the database assigned is
 * written back into the entity.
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

/**
 * DAO for table "NOTIFICATION"
 *
 * @see Notification
 */
public class NotificationDao extends AbstractDao<Notification, Long> {

    /**
     * Must match the quoted table name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "NOTIFICATION";

    public NotificationDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public NotificationDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * With ifNotExists true the statement gains IF NOT EXISTS, so running it against a database
     * that already has the table does nothing; with false, that second run fails in SQLite.
     * AUTOINCREMENT on _id keeps SQLite from reusing ids of deleted rows.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringUtils.executeCreate("CREATE TABLE ", constraint, "\"NOTIFICATION\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," // 0: id
                + "\"TITLE\" TEXT," + // 1: title
                "\"SUBTITLE\" TEXT," + // 2: subtitle
                "\"HIDDEN\" INTEGER," + // 3: hidden
                "\"TIMESTAMP\" TEXT," + // 4: timestamp
                "\"TYPE\" INTEGER," + // 5: type
                "\"UNIX_TIMESTAMP\" INTEGER" + ");", // 6: unixTimestamp
                db);
    }

    /**
     * With ifExists true, dropping a table that is absent is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String constraint = ifExists ? "IF EXISTS " : "";
        StringUtils.executeDrop(StringUtils.newBuilder("DROP TABLE "), constraint, "\"NOTIFICATION\"", db);
    }

    /**
     * Fills an existing entity from the row, starting at column offset, so the same code serves
     * queries whose NOTIFICATION columns do not begin at column 0. Each SQL NULL becomes a Java
     * null; hidden is read as an integer and is true for any non-zero value, for example 2 gives
     * true and 0 gives false.
     */
    @Override
    public void readEntity(Cursor cursor, Notification entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHidden(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setTimestamp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUnixTimestamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /**
     * Parameter positions are 1-based, one more than the column index, so id binds at 1 and
     * unixTimestamp at 7. A null field is not bound at all.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Notification entity) {
        stmt.f();

        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }

        Boolean hidden = entity.getHidden();
        if (hidden != null) {
            // Written as 1 or 0, which matches the non-zero test used when reading.
            stmt.d(4, hidden ? 1L : 0L);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(5, timestamp);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.d(6, type);
        }

        Long unixTimestamp = entity.getUnixTimestamp();
        if (unixTimestamp != null) {
            stmt.d(7, unixTimestamp);
        }
    }

    /**
     * Builds a new entity through the all-fields constructor, reading the same seven columns from
     * offset with the same null handling as the fill-in overload; the argument order must match
     * that constructor's parameter order.
     */
    @Override
    public Notification readEntity(Cursor cursor, int offset) {
        int offset0 = offset + 0;
        int offset1 = offset + 1;
        int offset2 = offset + 2;
        int offset3 = offset + 3;
        int offset4 = offset + 4;
        int offset5 = offset + 5;
        int offset6 = offset + 6;

        return new Notification(cursor.isNull(offset0) ? null : cursor.getLong(offset0) /* id */,
                cursor.isNull(offset1) ? null : cursor.getString(offset1) /* title */,
                cursor.isNull(offset2) ? null : cursor.getString(offset2) /* subtitle */,
                cursor.isNull(offset3) ? null : cursor.getShort(offset3) != 0 /* hidden */,
                cursor.isNull(offset4) ? null : cursor.getString(offset4) /* timestamp */,
                cursor.isNull(offset5) ? null : cursor.getInt(offset5) /* type */,
                cursor.isNull(offset6) ? null : cursor.getLong(offset6) /* unixTimestamp */);
    }

    /**
     * Same binding as the other overload, on a platform SQLiteStatement. Clearing first matters
     * when one statement is reused across entities: a field that is null now would otherwise keep
     * the value bound for the previous entity, while an unbound parameter is NULL in SQLite.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Notification entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }

        Boolean hidden = entity.getHidden();
        if (hidden != null) {
            stmt.bindLong(4, hidden ? 1L : 0L);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(5, timestamp);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }

        Long unixTimestamp = entity.getUnixTimestamp();
        if (unixTimestamp != null) {
            stmt.bindLong(7, unixTimestamp);
        }
    }

    /**
     * Reads only the id column at offset, and gives null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long getKey(Notification entity) {
        // Accepts a null entity and returns null for it, whereas hasKey below dereferences its
        // argument, so a null entity there throws NullPointerException.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Notification entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Copies the row id SQLite assigned on insert into the entity, so an entity inserted with a
     * null id holds its generated key afterwards.
     */
    @Override
    public final Long updateKeyAfterInsert(Notification entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Properties of entity Notification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument equals the column index that readEntity uses, the boolean is true
         * only for Id, and the last argument is the column name, with Id paired to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");

        public final static Property Subtitle = new Property(2, String.class, "subtitle", false, "SUBTITLE");

        public final static Property Hidden = new Property(3, Boolean.class, "hidden", false, "HIDDEN");

        public final static Property Timestamp = new Property(4, String.class, "timestamp", false, "TIMESTAMP");

        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");

        public final static Property UnixTimestamp = new Property(6, Long.class, "unixTimestamp", false,
                "UNIX_TIMESTAMP");
    }

}
