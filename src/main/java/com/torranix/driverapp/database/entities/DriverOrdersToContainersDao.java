/*
 * Maps DriverOrdersToContainers objects to rows of the DRIVER_ORDERS_TO_CONTAINERS table, where
 * each row pairs a container id with a driver order id. Writes go through the bindValues
 * overloads, which put id, containerId and orderId at positions 1 to 3. Reads go through readKey
 * and readEntity, which use the same column order starting at a cursor offset. The deep loaders
 * build one SELECT that left-joins the driver order and container registry rows. They then split
 * each result row into three runs of columns and attach the related objects to the entity. The
 * deep SQL text and the per-order query are each built once and kept in fields, and the deep
 * methods need the DaoSession given to the two-argument constructor.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractDao;
import unnamed.DaoConfig;
import unnamed.Database;
import unnamed.DatabaseStatement;
import unnamed.Property;
import unnamed.Query;
import unnamed.QueryBuilder;
import unnamed.SqlStringHelper;
import unnamed.SqlUtils;

/**
 * DAO for table "DRIVER_ORDERS_TO_CONTAINERS".
*/
public class DriverOrdersToContainersDao extends AbstractDao<DriverOrdersToContainers, Long> {

    /**
     * The table name is also written out as a literal in createTable, dropTable and the FROM
     * clause of getSelectDeep, and none of those read this constant, so a rename must change all
     * of them together.
     */
    public static final String TABLENAME = "DRIVER_ORDERS_TO_CONTAINERS";

    /** Properties of entity DriverOrdersToContainers.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the column order in createTable and the cursor offsets in
         * readEntity; adding one gives the bind positions in bindValues. Id is the only property
         * flagged true, and it maps to the _id primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ContainerId = new Property(1, Long.class, "containerId", false, "CONTAINER_ID");
        public final static Property OrderId = new Property(2, Long.class, "orderId", false, "ORDER_ID");
    }

    /**
     * Handed to attached entities and used to reach the DriverOrder and ContainerRegistry DAOs. It
     * stays null after the one-argument constructor, and getSelectDeep and loadCurrentDeep
     * dereference it.
     */
    private DaoSession daoSession;

    /**
     * Deep SELECT text, built on the first getSelectDeep call and returned unchanged afterwards.
     */
    private String selectDeep;

    public DriverOrdersToContainersDao(DaoConfig config) {
        super(config);
    }
    
    public DriverOrdersToContainersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already has the table. CONTAINER_ID and ORDER_ID are plain
        // nullable INTEGER columns with no foreign key; they are linked to other tables only by
        // the joins in getSelectDeep.
        SqlStringHelper.execJoined("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "",
                "\"DRIVER_ORDERS_TO_CONTAINERS\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"CONTAINER_ID\" INTEGER,\"ORDER_ID\" INTEGER);",
                db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so SQLite does not fail when the table is absent.
        SqlStringHelper.appendAndExec(SqlStringHelper.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"DRIVER_ORDERS_TO_CONTAINERS\"", db);
    }

    @Override
    public final void attachEntity(DriverOrdersToContainers entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, so the entity ends up holding the
        // same session as this DAO, or null if none was given.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DriverOrdersToContainers entity) {
        stmt.f();
 
        // Positions match the SQLiteStatement overload below: 1 id, 2 containerId, 3 orderId, and
        // a null field is skipped rather than passed on.
        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
 
        Long containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.d(2, containerId);
        }
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.d(3, orderId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DriverOrdersToContainers entity) {
        // Without clearing, a field skipped below because it is null would keep whatever value the
        // statement held from an earlier bind instead of being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, and SQLite assigns a new rowid when NULL goes into an
        // INTEGER PRIMARY KEY; updateKeyAfterInsert then copies that rowid back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long containerId = entity.getContainerId();
        if (containerId != null) {
            stmt.bindLong(2, containerId);
        }
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(3, orderId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the offset, and the isNull check returns null for a NULL
        // key instead of calling getLong on it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DriverOrdersToContainers readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset+1 and offset+2, so the same method serves a plain row
        // at offset 0 and the first part of a joined row; each NULL column becomes a null field.
        DriverOrdersToContainers entity = new DriverOrdersToContainers( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // containerId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // orderId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DriverOrdersToContainers entity, int offset) {
        // Overwrites all three fields of an existing instance in place, setting a field to null
        // when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContainerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrderId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DriverOrdersToContainers entity, long rowId) {
        // Stores the rowid of the insert as the entity's id, so a row inserted with a null id gets
        // its generated key back.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DriverOrdersToContainers entity) {
        // A null entity gives a null key here, whereas hasKey calls getId directly and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DriverOrdersToContainers entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
/** Internal query for the entries belonging to a driver order. */
    public List<DriverOrdersToContainers> _queryDriverOrder_ContainersIn(Long orderId) {
        // The template is built at most once, and the lock makes concurrent first callers share
        // one instance.
        synchronized (this) {
            if (driverOrder_ContainersInQuery == null) {
                QueryBuilder<DriverOrdersToContainers> queryBuilder = queryBuilder();
                // The condition on OrderId is built with a null value, so the template holds no
                // particular order; the orderId argument appears only in the call at index 0
                // below.
                queryBuilder.f(Properties.OrderId.a(null));
                driverOrder_ContainersInQuery = queryBuilder.b();
            }
        }
        Query<DriverOrdersToContainers> query = driverOrder_ContainersInQuery.d();
        query.f(0, orderId);
        return query.e();
    }

    /**
     * Template for _queryDriverOrder_ContainersIn, null until that method first runs.
     */
    private Query<DriverOrdersToContainers> driverOrder_ContainersInQuery;

    /**
     * Loads all rows of the cursor with their relations and closes the cursor.
     */
    public List<DriverOrdersToContainers> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The finally block closes the cursor whether loading succeeds or throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /**
     * Reads all available rows from the given cursor and returns a list of entities.
     */ 
    public List<DriverOrdersToContainers> loadAllDeepFromCursor(Cursor cursor) {
        // count sizes the list and is passed to identityScope.g. For an empty cursor moveToFirst
        // returns false, so the result is an empty list and identityScope is not touched.
        int count = cursor.getCount();
        List<DriverOrdersToContainers> list = new ArrayList<DriverOrdersToContainers>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.e();
                identityScope.g(count);
            }
            
            // The finally block ensures identityScope.c() follows identityScope.e() even when
            // loading a row throws.
            try {
                do {
                    // Each row is read with lock false, while loadDeep passes true for its single
                    // row.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.c();
                }
            }
        }
        return list;
    }
 
    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DriverOrdersToContainers> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the SELECT text, which ends in a space, so it must
        // start with a keyword such as WHERE and may use the aliases T, T0 and T1, e.g. "WHERE
        // T.ORDER_ID=?" with argument "5".
        Cursor cursor = db.h(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    public String getSelectDeep() {
        // Columns are listed for T (this table), then T0 (driver order), then T1 (container
        // registry), and loadCurrentDeep relies on this exact order for its offsets.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.a(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.a(builder, "T0", daoSession.getDriverOrderDao().getAllColumns());
            builder.append(',');
            SqlUtils.a(builder, "T1", daoSession.getContainerRegistryDao().getAllColumns());
            // LEFT JOIN keeps rows whose ORDER_ID or CONTAINER_ID is NULL or has no match, and the
            // joined columns for that side are then NULL.
            builder.append(" FROM DRIVER_ORDERS_TO_CONTAINERS T");
            builder.append(" LEFT JOIN DRIVER_ORDER T0 ON T.\"ORDER_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN CONTAINER_REGISTRY T1 ON T.\"CONTAINER_ID\"=T1.\"_id\"");
            // The trailing space lets queryDeep append its where string and loadDeep append WHERE
            // without the words running together.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
      
    public DriverOrdersToContainers loadCurrentDeep(Cursor cursor, boolean lock) {
        DriverOrdersToContainers entity = loadCurrent(cursor, 0, lock);
        // If getAllColumns returns the three columns of Properties, the driver order columns start
        // at index 3, and the container registry columns start at 3 plus the driver order column
        // count.
        int offset = getAllColumns().length;

        DriverOrder driverOrder = loadCurrentOther(daoSession.getDriverOrderDao(), cursor, offset);
        entity.setDriverOrder(driverOrder);
        // The offset advances by the driver order DAO's own column count because those columns sit
        // between this table's columns and the container registry's in getSelectDeep.
        offset += daoSession.getDriverOrderDao().getAllColumns().length;

        ContainerRegistry containerRegistry = loadCurrentOther(daoSession.getContainerRegistryDao(), cursor, offset);
        entity.setContainerRegistry(containerRegistry);

        return entity;    
    }
 
    public DriverOrdersToContainers loadDeep(Long key) {
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }
 
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.b(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key goes in as a selection argument, not as part of the SQL text.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.h(sql, keyArray);
        
        try {
            // No row gives null. If a second row follows the first, isLast is false and the method
            // throws IllegalStateException with the total count, e.g. 2 for a duplicated key. The
            // cursor is closed in every case.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    

}
