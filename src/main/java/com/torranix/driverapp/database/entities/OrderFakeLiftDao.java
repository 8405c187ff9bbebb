/*
 * Maps OrderFakeLift entities to and from the ORDER_FAKE_LIFT SQLite table for greenDAO.
 * createTable and dropTable manage the schema, bindValues writes an entity's six fields into
 * statement parameters 1 to 6, and readKey and readEntity read them back from cursor columns
 * offset+0 to offset+5. The column order in the CREATE statement, the bind indexes, the cursor
 * offsets and the Properties ordinals must all match, or values land in the wrong fields. Booleans
 * are stored as INTEGER 1 or 0, and null fields are left unbound so their columns get NULL.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OrderFakeLiftDao extends AbstractDao<OrderFakeLift, Long> {

    public static final String TABLENAME = "ORDER_FAKE_LIFT";

    public OrderFakeLiftDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so attachEntity can pass it on; with the one-argument constructor
     * daoSession stays null, and attached entities receive a null session.
     */
    public OrderFakeLiftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void attachEntity(OrderFakeLift entity) {
        super.attachEntity(entity);
        // Runs after super.attachEntity so the entity is registered and then given the session it
        // needs for its own lookups.
        entity.__setDaoSession(this.daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the call does nothing when the table already exists; without it, SQLite
        // raises an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the id when it is NULL;
        // the column positions here are the 0 to 5 cursor offsets used below.
        String sql = "CREATE TABLE " + constraint + "\"ORDER_FAKE_LIFT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" INTEGER," + // 1: orderId
                "\"ACTUAL_QUANTITY\" INTEGER," + // 2: actualQuantity
                "\"CONFIRMED\" INTEGER," + // 3: confirmed
                "\"SHOULD_UPDATE\" INTEGER," + // 4: shouldUpdate
                "\"HAS_SIDE\" INTEGER);"; // 5: hasSide

        db.execSQL(sql);
    }
    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_FAKE_LIFT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OrderFakeLift entity) {
        // Clearing first matters for reused statements: a field that is null now must not keep the
        // value bound for the previous entity, and an unbound parameter is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound so SQLite generates the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(2, orderId);
        }
 
        Integer actualQuantity = entity.getActualQuantity();
        if (actualQuantity != null) {
            stmt.bindLong(3, actualQuantity);
        }
 
        Boolean confirmed = entity.getConfirmed();
        if (confirmed != null) {
            // true is stored as 1 and false as 0; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(4, confirmed ? 1L: 0L);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(5, shouldUpdate ? 1L: 0L);
        }
 
        Boolean hasSide = entity.getHasSide();
        if (hasSide != null) {
            stmt.bindLong(6, hasSide ? 1L: 0L);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a plain Android SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderFakeLift entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(2, orderId);
        }
 
        Integer actualQuantity = entity.getActualQuantity();
        if (actualQuantity != null) {
            stmt.bindLong(3, actualQuantity);
        }
 
        Boolean confirmed = entity.getConfirmed();
        if (confirmed != null) {
            stmt.bindLong(4, confirmed ? 1L: 0L);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(5, shouldUpdate ? 1L: 0L);
        }
 
        Boolean hasSide = entity.getHasSide();
        if (hasSide != null) {
            stmt.bindLong(6, hasSide ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderFakeLift readEntity(Cursor cursor, int offset) {
        // offset lets the entity be read from a row that starts with other columns; for example,
        // with offset 4 the id comes from column 4 and hasSide from column 9.
        OrderFakeLift entity = new OrderFakeLift(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // orderId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // actualQuantity
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // confirmed
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // shouldUpdate
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // hasSide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderFakeLift entity, int offset) {
        // Refills an existing instance in place, using the same column-to-field mapping as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setActualQuantity(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setConfirmed(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setShouldUpdate(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setHasSide(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(OrderFakeLift entity, long rowId) {
        // Copies the SQLite row id into the entity after insert; for example, the first insert
        // into an empty table gives id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderFakeLift entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override    
    public boolean hasKey(OrderFakeLift entity) {
        // False for an entity that has not been inserted or given an id yet.
        return entity.getId() != null;
    }

     /**
      * Each Property holds the column ordinal, Java type, field name, primary-key flag and column
      * name, and is used to build query conditions such as eq.
      */
     public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, Long.class, "orderId", false, "ORDER_ID");
        public final static Property ActualQuantity = new Property(2, Integer.class, "actualQuantity", false, "ACTUAL_QUANTITY");
        public final static Property Confirmed = new Property(3, Boolean.class, "confirmed", false, "CONFIRMED");
        public final static Property ShouldUpdate = new Property(4, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
        public final static Property HasSide = new Property(5, Boolean.class, "hasSide", false, "HAS_SIDE");
    };

     /**
      * Set only by the two-argument constructor.
      */
     private DaoSession daoSession;

}
