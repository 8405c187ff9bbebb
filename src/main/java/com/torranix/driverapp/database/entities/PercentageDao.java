/*
 * Maps Percentage entities to rows of the PERCENTAGE table and back. The two bindValues overloads
 * write each non-null field to its column position, and the readEntity pair reads the same columns
 * in the same order, starting at a cursor offset. The deep-load methods run one SELECT that
 * left-joins SWPGRADE_REGISTRY on GRADE_ID, so each row holds this table's columns followed by the
 * grade registry's columns. loadCurrentDeep splits the row at that boundary and stores the grade
 * as the entity's default grade. The DaoSession kept from the two-argument constructor is used by
 * attachEntity and by every deep method.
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
import unnamed.SqlUtils;
import unnamed.StringUtils;

/**
 * DAO for table "PERCENTAGE".
 */
public class PercentageDao extends AbstractDao<Percentage, Long> {

    /**
     * Same name as the one quoted in createTable, dropTable and the FROM clause of getSelectDeep,
     * so a rename must change all four.
     */
    public static final String TABLENAME = "PERCENTAGE";

    /**
     * Properties of entity Percentage.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the cursor column positions read by readEntity, and each bind index
         * is the ordinal plus one, e.g. gradeId is ordinal 1 and bind index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GradeId = new Property(1, Long.class, "gradeId", false, "GRADE_ID");
        public final static Property OrderId = new Property(2, Long.class, "orderId", false, "ORDER_ID");
        public final static Property Percentage = new Property(3, Integer.class, "percentage", false, "PERCENTAGE");
        public final static Property ShouldUpdate = new Property(4, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
    }

    /**
     * Gives access to SWPGradeRegistryDao for the joined reads and is handed to attached entities;
     * the one-argument constructor leaves it null.
     */
    private DaoSession daoSession;


    @SuppressWarnings("unused")
    public PercentageDao(DaoConfig config) {
        super(config);
    }

    public PercentageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PERCENTAGE" (...),
        // so running it against an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringUtils.concatAndExecute("CREATE TABLE ", constraint, "\"PERCENTAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GRADE_ID\" INTEGER," + // 1: gradeId
                "\"ORDER_ID\" INTEGER," + // 2: orderId
                "\"PERCENTAGE\" INTEGER," + // 3: percentage
                "\"SHOULD_UPDATE\" INTEGER);", db);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes the statement fail.
        StringUtils.appendAndExecute(StringUtils.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PERCENTAGE\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Percentage entity) {
        // Called before any field is bound; the field binding below matches the SQLiteStatement
        // overload.
        stmt.f();
 
        Long id = entity.getId();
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
 
        Integer percentage = entity.getPercentage();
        if (percentage != null) {
            stmt.bindLong(4, percentage);
        }

        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(5, shouldUpdate ? 1L : 0L);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Percentage entity) {
        // Resets every parameter to NULL, so a null field skipped below is written as SQL NULL and
        // no value is left over from the entity last bound to this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert the AUTOINCREMENT primary key assigns a
        // new rowid.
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
 
        Integer percentage = entity.getPercentage();
        // The Integer is widened to long for bindLong and stored in an INTEGER column.
        if (percentage != null) {
            stmt.bindLong(4, percentage);
        }

        Boolean shouldUpdate = entity.getShouldUpdate();
        // A Boolean is stored as INTEGER 1 or 0; readEntity turns any non-zero value back into
        // true.
        if (shouldUpdate != null) {
            stmt.bindLong(5, shouldUpdate ? 1L : 0L);
        }
    }

    @Override
    public final void attachEntity(Percentage entity) {
        // The base attach runs first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at offset + 0; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Percentage readEntity(Cursor cursor, int offset) {
        // offset is the index of this table's _id column in the cursor row, so the same reader
        // works when the columns are not first.
        Percentage entity = new Percentage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gradeId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // orderId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // percentage
                cursor.isNull(offset + 4) ? null : (short) cursor.getShort(offset + 4) != 0 // shouldUpdate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Percentage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGradeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOrderId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPercentage(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // Stored 1 gives true, 0 gives false and NULL gives null, the same mapping the constructor
        // path above uses.
        entity.setShouldUpdate(cursor.isNull(offset + 4) ? null : (short) cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(Percentage entity, long rowId) {
        // Writes the rowid that SQLite assigned on insert into the entity and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Percentage entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Percentage entity) {
        // True only when the entity's id is set.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Deep SELECT text, built on the first call to getSelectDeep and reused afterwards.
     */
    private String selectDeep;

    public String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder;
            builder = new StringBuilder("SELECT ");
            SqlUtils.a(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.a(builder, "T0", daoSession.getSWPGradeRegistryDao().getAllColumns());
            builder.append(" FROM PERCENTAGE T");

            // A LEFT JOIN keeps PERCENTAGE rows whose GRADE_ID is NULL or matches no registry row;
            // the T0 columns are then NULL in that row.
            builder.append(" LEFT JOIN SWPGRADE_REGISTRY T0 ON T.\"GRADE_ID\"=T0.\"_id\"");

            // The trailing space lets loadDeep append "WHERE " and lets queryDeep append its
            // clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public Percentage loadCurrentDeep(Cursor cursor, boolean lock) {
        Percentage entity = loadCurrent(cursor, 0, lock);
        // The grade registry columns start right after this table's columns; with the five columns
        // listed in Properties they begin at index 5.
        int offset = getAllColumns().length;

        SWPGradeRegistry defaultGrade1 = loadCurrentOther(daoSession.getSWPGradeRegistryDao(), cursor, offset);
        // The grade read from the T0 columns is stored as the entity's default grade.
        entity.setDefaultGrade(defaultGrade1);

        return entity;    
    }

    public Percentage loadDeep(Long key) {
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.b(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as its decimal string, e.g. key 42 becomes the single argument "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // An empty result returns null, and a second row throws, e.g. two matches give
            // "Expected unique result, but count was 2".
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock as true here, while the list loader passes false.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the empty result and the exception above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Percentage objects. */
    public List<Percentage> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count before reading, so it does not need to grow.
        int count = cursor.getCount();
        List<Percentage> list = new ArrayList<Percentage>(count);
        
        if (cursor.moveToFirst()) {
            // identityScope may be null; when present, its calls bracket the loop, and the finally
            // block makes the closing call run even if a row fails to load.
            if (identityScope != null) {
                identityScope.e();
                identityScope.reserveRoom(count);
            }
            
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
    
    /**
     * Closes the cursor even when reading a row throws.
     */
    public List<Percentage> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Percentage> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim to the deep SELECT, so it must include its own WHERE keyword
        // and refer to columns through the aliases T and T0, e.g. "WHERE T.\"ORDER_ID\"=?", with
        // selectionArg filling each ?.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
