/*
 * Maps IssueImage objects to rows of the ISSUE_IMAGE table and back, with the columns id,
 * imageUrl, shouldUpdate and orderId in that order. The schema methods, both bindValues overloads
 * and the cursor readers all depend on this order, so they must change together. The order differs
 * from IssueImage's field declaration order but matches its four-argument constructor.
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
 * DAO for table "ISSUE_IMAGE".
*/
public class IssueImageDao extends kU<IssueImage, Long> {

    public static final String TABLENAME = "ISSUE_IMAGE";

    /**
     * Properties of entity IssueImage.<br/>
     * Can be used for queries and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each property equals the column index and cursor offset; only Id
         * is marked true and maps to _id.
         */
        public final static oU Id = new oU(0, Long.class, "id", true, "_id");
        public final static oU ImageUrl = new oU(1, String.class, "imageUrl", false, "IMAGE_URL");
        public final static oU ShouldUpdate = new oU(2, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
        public final static oU OrderId = new oU(3, Long.class, "orderId", false, "ORDER_ID");
    }

    public IssueImageDao(DU config) {
        super(config);
    }

    public IssueImageDao(DU config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(sU db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without AUTOINCREMENT, an insert with no id gets a rowid one above the current largest,
        // so the ids of deleted top rows can be reused; shouldUpdate is stored as INTEGER 1 or 0.
        StringUtils.execSql("CREATE TABLE ", constraint, "\"ISSUE_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IMAGE_URL\" TEXT," + // 1: imageUrl
                "\"SHOULD_UPDATE\" INTEGER," + // 2: shouldUpdate
                "\"ORDER_ID\" INTEGER);", db); // 3: orderId
    }

    /** Drops the underlying database table. */
    public static void dropTable(sU db, boolean ifExists) {
        StringUtils.appendAndExecSql(StringUtils.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"ISSUE_IMAGE\"", db);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(uU stmt, IssueImage entity) {
        stmt.f();
 
        // Null fields are skipped; each non-null field goes at its column index plus one, so
        // orderId, column 3, goes to position 4.
        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.b(2, imageUrl);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            // true is written as 1 and false as 0, which readEntity turns back into a boolean with
            // != 0.
            stmt.d(3, shouldUpdate ? 1L: 0L);
        }
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.d(4, orderId);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, IssueImage entity) {
        // clearBindings resets every position to NULL first, so null fields skipped below cannot
        // carry over values from the entity bound before.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(3, shouldUpdate ? 1L: 0L);
        }
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(4, orderId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; only the id column at offset + 0
        // is read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public IssueImage readEntity(Cursor cursor, int offset) {
        // Values are passed in column order, which equals the constructor order id, imageUrl,
        // shouldUpdate, orderId; moving a column without changing the constructor would mix up
        // fields. NULL columns give null fields, and any non-zero shouldUpdate gives true.
        IssueImage entity = new IssueImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imageUrl
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // shouldUpdate
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // orderId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IssueImage entity, int offset) {
        // Overwrites all four fields of an existing entity from the same offsets, setting null
        // where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShouldUpdate(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setOrderId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(IssueImage entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so equals the row id; an insert returning 42 gives the
        // entity id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(IssueImage entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(IssueImage entity) {
        // A null id marks an entity that has no row yet; the entity must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
