/*
 * Maps ResponseError objects to rows of the RESPONSE_ERROR SQLite table and back. One fixed column
 * order is shared by Properties, both bindValues methods (parameter index = position + 1), both
 * readEntity methods (cursor offset + position) and createTable. Null fields are left unbound on
 * write and come back as null on read, while shouldUpdate is stored as 1 or 0. The _id column
 * autoincrements, and updateKeyAfterInsert copies the new row id into the entity.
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

public class ResponseErrorDao extends kU<ResponseError, Long> {

    public static final String TABLENAME = "RESPONSE_ERROR";

    public ResponseErrorDao(DU config) {
        super(config);
    }

    public ResponseErrorDao(DU config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /**
     * The leading numbers 0 to 9 follow the same order as the readEntity offsets, the bind indexes
     * minus one and the createTable columns. Adding or reordering a column means changing all of
     * these together.
     */
    public static class Properties {
        public final static oU Id = new oU(0, Long.class, "id", true, "_id");
        public final static oU Kind = new oU(1, String.class, "kind", false, "KIND");
        public final static oU ExceptionMessage = new oU(2, String.class, "exceptionMessage", false, "EXCEPTION_MESSAGE");
        public final static oU Error = new oU(3, String.class, "error", false, "ERROR");
        public final static oU Url = new oU(4, String.class, "url", false, "URL");
        public final static oU Type = new oU(5, String.class, "type", false, "TYPE");
        public final static oU Status = new oU(6, Integer.class, "status", false, "STATUS");
        public final static oU UserId = new oU(7, Long.class, "userId", false, "USER_ID");
        public final static oU Datetime = new oU(8, String.class, "datetime", false, "DATETIME");
        public final static oU ShouldUpdate = new oU(9, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void bindValues(SQLiteStatement stmt, ResponseError entity) {
        // Clearing first matters if the statement is reused: a field that is null now would
        // otherwise keep the previous entity's value, while an unbound parameter is written as SQL
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String kind = entity.getKind();
        if (kind != null) {
            stmt.bindString(2, kind);
        }

        String exceptionMessage = entity.getExceptionMessage();
        if (exceptionMessage != null) {
            stmt.bindString(3, exceptionMessage);
        }

        String error = entity.getError();
        if (error != null) {
            stmt.bindString(4, error);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            // The Integer status widens to long for bindLong, so -1 is stored as -1.
            stmt.bindLong(7, status);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(8, userId);
        }

        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(9, datetime);
        }

        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            // Booleans become INTEGER 1 or 0, and readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(10, shouldUpdate ? 1L : 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ResponseError entity) {
        // Accepts a null entity, unlike hasKey, which dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ResponseError entity) {
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL rather than reading it as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ResponseError readEntity(Cursor cursor, int offset) {
        // offset is the column where this entity starts in the cursor row. Offset 3, for example,
        // reads id from column 3 and shouldUpdate from column 12. A stored 0 gives false, 1 gives
        // true and NULL gives null.
        ResponseError entity = new ResponseError( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // kind
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // exceptionMessage
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // error
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // userId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // datetime
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // shouldUpdate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ResponseError entity, int offset) {
        // Overwrites all ten fields of the given entity, id included, so nothing from its previous
        // state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKind(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExceptionMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setError(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDatetime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShouldUpdate(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ResponseError entity, long rowId) {
        // After an insert, the generated row id becomes the entity's id, which getKey and hasKey
        // then report.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Follows the same order, indexes and null checks as the SQLiteStatement overload, written
     * against the other statement type. The two overloads must change together.
     */
    @SuppressWarnings("Duplicates")
    @Override
    public final void bindValues(uU stmt, ResponseError entity) {
        stmt.f();

        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }

        String kind = entity.getKind();
        if (kind != null) {
            stmt.b(2, kind);
        }

        String exceptionMessage = entity.getExceptionMessage();
        if (exceptionMessage != null) {
            stmt.b(3, exceptionMessage);
        }

        String error = entity.getError();
        if (error != null) {
            stmt.b(4, error);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.b(5, url);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.b(6, type);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.d(7, status);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.d(8, userId);
        }

        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.b(9, datetime);
        }

        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.d(10, shouldUpdate ? 1L : 0L);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(sU db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it when
        // the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        StringUtils.executeSql(
                "CREATE TABLE ", constraint,
                "\"RESPONSE_ERROR\" (" + //
                        "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                        "\"KIND\" TEXT," + // 1: kind
                        "\"EXCEPTION_MESSAGE\" TEXT," + // 2: exceptionMessage
                        "\"ERROR\" TEXT," + // 3: error
                        "\"URL\" TEXT," + // 4: url
                        "\"TYPE\" TEXT," + // 5: type
                        "\"STATUS\" INTEGER," + // 6: status
                        "\"USER_ID\" INTEGER," + // 7: userId
                        "\"DATETIME\" TEXT," + // 8: datetime
                        "\"SHOULD_UPDATE\" INTEGER);" ,
                db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(sU db, boolean ifExists) {
        // With ifExists, dropping a table that is absent does not fail.
        StringUtils.executeSql("DROP TABLE ", ifExists ? "IF EXISTS " : "", "\"RESPONSE_ERROR\"", db);
    }
}
