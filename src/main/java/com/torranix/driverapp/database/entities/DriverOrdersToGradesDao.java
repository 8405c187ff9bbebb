/*
 * Maps DriverOrdersToGrades objects to rows of DRIVER_ORDERS_TO_GRADES, where each row pairs a
 * grade id with a driver order id. The bindValues overloads write id, gradeId and orderId at
 * positions 1 to 3, and readKey and readEntity read them back in that order from a cursor offset.
 * The deep loaders join each row to its DRIVER_ORDER and GRADE_REGISTRY rows in one SELECT, split
 * the result by column counts, and hand the related objects to the entity's setters. The deep SQL
 * and the per-order query are cached in fields, and the deep methods need the DaoSession from the
 * two-argument constructor.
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
 * DAO for table "DRIVER_ORDERS_TO_GRADES".
*/
public class DriverOrdersToGradesDao extends AbstractDao<DriverOrdersToGrades, Long> {

    /**
     * createTable, dropTable and getSelectDeep each repeat this name as a literal, so renaming the
     * table means changing all four places.
     */
    public static final String TABLENAME = "DRIVER_ORDERS_TO_GRADES";

    /** Properties of entity DriverOrdersToGrades.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 follow the column order in createTable and the offsets in readEntity,
         * and adding one gives the bind positions; only Id, mapped to _id, is flagged true.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GradeId = new Property(1, Long.class, "gradeId", false, "GRADE_ID");
        public final static Property OrderId = new Property(2, Long.class, "orderId", false, "ORDER_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, yet getSelectDeep and loadCurrentDeep
     * read the related DAOs from it.
     */
    private DaoSession daoSession;

    /**
     * Filled on the first getSelectDeep call and reused afterwards.
     */
    private String selectDeep;

    public DriverOrdersToGradesDao(DaoConfig config) {
        super(config);
    }
    
    public DriverOrdersToGradesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. GRADE_ID and ORDER_ID are nullable
        // INTEGER columns without a foreign key, and only getSelectDeep joins them to other
        // tables.
        SqlStringHelper.execJoined("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "",
                "\"DRIVER_ORDERS_TO_GRADES\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"GRADE_ID\" INTEGER,\"ORDER_ID\" INTEGER);",
                db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, SQLite skips the drop when the table is absent instead of failing.
        SqlStringHelper.appendAndExec(SqlStringHelper.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"DRIVER_ORDERS_TO_GRADES\"", db);
    }

    @Override
    public final void attachEntity(DriverOrdersToGrades entity) {
        super.attachEntity(entity);
        // The entity gets this DAO's session after the base attach, which is what lets its
        // relation getters and delete, update and refresh work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DriverOrdersToGrades entity) {
        stmt.f();
 
        // Bind order is 1 id, 2 gradeId, 3 orderId, the same as the SQLiteStatement overload, and
        // null fields are skipped.
        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
 
        Long gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.d(2, gradeId);
        }
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.d(3, orderId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DriverOrdersToGrades entity) {
        // Clearing is needed because a skipped null field would otherwise keep any value bound
        // earlier on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound inserts NULL into the INTEGER PRIMARY KEY, for which SQLite
        // generates a rowid that updateKeyAfterInsert stores.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindLong(2, gradeId);
        }
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(3, orderId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id instead of reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DriverOrdersToGrades readEntity(Cursor cursor, int offset) {
        // Reading from offset lets this serve both a plain row and the first three columns of a
        // getSelectDeep row; NULL columns become null fields.
        DriverOrdersToGrades entity = new DriverOrdersToGrades( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gradeId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // orderId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DriverOrdersToGrades entity, int offset) {
        // Refills an existing instance, overwriting each field and setting it to null for a NULL
        // column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGradeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrderId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DriverOrdersToGrades entity, long rowId) {
        // Writes the generated rowid into the entity so it has a key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DriverOrdersToGrades entity) {
        // Returns null for a null entity; hasKey, by contrast, needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DriverOrdersToGrades entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
/** Internal query for the grade entries belonging to a driver order. */
    public List<DriverOrdersToGrades> _queryDriverOrder_Grades(Long orderId) {
        // The lock ensures concurrent first calls build one shared template.
        synchronized (this) {
            if (driverOrder_GradesQuery == null) {
                QueryBuilder<DriverOrdersToGrades> queryBuilder = queryBuilder();
                // The OrderId condition is built with a null value, and the orderId argument
                // appears only in the call at index 0 below, so one template serves every order.
                queryBuilder.f(Properties.OrderId.a(null));
                driverOrder_GradesQuery = queryBuilder.b();
            }
        }
        Query<DriverOrdersToGrades> query = driverOrder_GradesQuery.d();
        query.f(0, orderId);
        return query.e();
    }

    /**
     * Template for _queryDriverOrder_Grades, null until that method first runs.
     */
    private Query<DriverOrdersToGrades> driverOrder_GradesQuery;

    /**
     * Loads all rows of the cursor with their relations and closes the cursor.
     */
    public List<DriverOrdersToGrades> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed even when loading throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /**
     * Reads all available rows from the given cursor and returns a list of entities.
     */ 
    public List<DriverOrdersToGrades> loadAllDeepFromCursor(Cursor cursor) {
        // An empty cursor gives an empty list without touching identityScope; otherwise count
        // sizes the list and goes to identityScope.g.
        int count = cursor.getCount();
        List<DriverOrdersToGrades> list = new ArrayList<DriverOrdersToGrades>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.e();
                identityScope.g(count);
            }
            
            // identityScope.c() runs in finally, so it follows identityScope.e() even if a row
            // fails to load.
            try {
                do {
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
    public List<DriverOrdersToGrades> queryDeep(String where, String... selectionArg) {
        // The SELECT text ends in a space, and where is appended directly, so it should start with
        // a keyword such as WHERE and can use the aliases T, T0 and T1.
        Cursor cursor = db.h(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    public String getSelectDeep() {
        // Columns come in the order T (this table), T0 (driver order), T1 (grade registry), which
        // is the order loadCurrentDeep uses to compute offsets.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.a(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.a(builder, "T0", daoSession.getDriverOrderDao().getAllColumns());
            builder.append(',');
            SqlUtils.a(builder, "T1", daoSession.getGradeRegistryDao().getAllColumns());
            // LEFT JOIN returns rows whose ORDER_ID or GRADE_ID is NULL or unmatched, with NULL
            // columns for the missing side.
            builder.append(" FROM DRIVER_ORDERS_TO_GRADES T");
            builder.append(" LEFT JOIN DRIVER_ORDER T0 ON T.\"ORDER_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN GRADE_REGISTRY T1 ON T.\"GRADE_ID\"=T1.\"_id\"");
            // The trailing space separates this text from the clause that queryDeep or loadDeep
            // appends.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
      
    public DriverOrdersToGrades loadCurrentDeep(Cursor cursor, boolean lock) {
        DriverOrdersToGrades entity = loadCurrent(cursor, 0, lock);
        // With the three Properties columns, driver order columns begin at index 3, and grade
        // registry columns begin at 3 plus the driver order column count.
        int offset = getAllColumns().length;

        DriverOrder driverOrder = loadCurrentOther(daoSession.getDriverOrderDao(), cursor, offset);
        // setDriverOrder also sets orderId from the loaded order, so if loadCurrentOther returns
        // null here the entity's orderId becomes null; setGradeRegistry below does the same for
        // gradeId.
        entity.setDriverOrder(driverOrder);
        offset += daoSession.getDriverOrderDao().getAllColumns().length;

        GradeRegistry gradeRegistry = loadCurrentOther(daoSession.getGradeRegistryDao(), cursor, offset);
        entity.setGradeRegistry(gradeRegistry);

        return entity;    
    }
 
    public DriverOrdersToGrades loadDeep(Long key) {
        assertSinglePk();
        // A null key returns null and no query runs.
        if (key == null) {
            return null;
        }
 
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.b(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a selection argument rather than written into the SQL.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.h(sql, keyArray);
        
        try {
            // Returns null for no row, throws IllegalStateException with the count when more than
            // one row matches, and closes the cursor in every case.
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
