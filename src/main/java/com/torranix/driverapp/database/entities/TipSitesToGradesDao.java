/*
 * Maps rows of the table that links a tip site to a grade to and from SQLite, and loads them
 * together with the joined tip site and grade records. The Properties ordinals fix the column
 * layout: createTable, both bindValues overloads (indexes 1-3) and readKey/readEntity (cursor
 * offset + 0..2) all follow it. Deep loading builds one cached SELECT that joins TIP_SITE_REGISTRY
 * and GRADE_REGISTRY. loadCurrentDeep then reads the three column groups in the same order that
 * SELECT lists them. The daoSession given to the two-argument constructor serves attachEntity, the
 * deep SELECT and the deep load, so deep loading needs that constructor.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodeUtils;
import unnamed.Database;
import unnamed.DatabaseStatement;
import unnamed.DaoConfig;
import unnamed.EntityDao;
import unnamed.Property;
import unnamed.Query;
import unnamed.QueryBuilder;
import unnamed.SqlUtils;

/**
 * DAO for table "TIP_SITES_TO_GRADES".
*/
public class TipSitesToGradesDao extends EntityDao<TipSitesToGrades, Long> {

    /**
     * Must match the table name written literally in createTable, dropTable and the FROM clause of
     * getSelectDeep.
     */
    public static final String TABLENAME = "TIP_SITES_TO_GRADES";

    /**
     * Properties of entity TipSitesToGrades.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position relative to the read offset, and the bind index in
         * bindValues is ordinal + 1; only "_id" is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GradeId = new Property(1, Long.class, "gradeId", false, "GRADE_ID");
        public final static Property TipSiteId = new Property(2, Long.class, "tipSiteId", false, "TIP_SITE_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * every entity it attaches.
     */
    private DaoSession daoSession;

    /**
     * Deep SELECT text, built on the first getSelectDeep call and reused afterwards.
     */
    private String selectDeep;

    public TipSitesToGradesDao(DaoConfig config) {
        super(config);
    }

    public TipSitesToGradesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";

        // Column order matches the Properties ordinals; AUTOINCREMENT lets SQLite assign "_id"
        // when the entity's id is left unbound, and updateKeyAfterInsert copies it back.
        CodeUtils.execCreate("CREATE TABLE ", constraint,
                "\"TIP_SITES_TO_GRADES\" (" + //
                        "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                        "\"GRADE_ID\" INTEGER," + // 1: gradeId
                        "\"TIP_SITE_ID\" INTEGER);", // 2: tipSiteId
                db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        CodeUtils.execDrop(CodeUtils.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"TIP_SITES_TO_GRADES\"", db);
    }

    @Override
    public final void attachEntity(TipSitesToGrades entity) {
        super.attachEntity(entity);
        // Gives the entity the session its lazy relation getters resolve through.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TipSitesToGrades entity) {
        // The statement is reused between entities, so bindings are cleared first; otherwise a
        // null field would keep the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so on insert SQLite generates the key.
            stmt.bindLong(1, id);
        }

        Long gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindLong(2, gradeId);
        }

        Long tipSiteId = entity.getTipSiteId();
        if (tipSiteId != null) {
            stmt.bindLong(3, tipSiteId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload for the Android statement type; the two must
     * stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TipSitesToGrades entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindLong(2, gradeId);
        }

        Long tipSiteId = entity.getTipSiteId();
        if (tipSiteId != null) {
            stmt.bindLong(3, tipSiteId);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the same read work on a joined row where this entity's columns do not
        // start at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TipSitesToGrades readEntity(Cursor cursor, int offset) {
        TipSitesToGrades entity = new TipSitesToGrades( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gradeId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // tipSiteId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TipSitesToGrades entity, int offset) {
        // Overwrites every field of an existing instance, the id included; a NULL column sets the
        // field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGradeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTipSiteId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(TipSitesToGrades entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TipSitesToGrades entity) {
        // A null entity yields a null key here, while hasKey dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TipSitesToGrades entity) {
        return entity.getId() != null;
    }


    /** Internal query to resolve the "tipSiteRegistry_Grades" to-many relationship of TipSiteRegistry. */
    public List<TipSitesToGrades> _queryTipSiteRegistry_Grades(Long tipSiteId) {
        // The query is built once under the DAO lock; eq(null) only reserves parameter 0, which
        // each call fills with tipSiteId.
        synchronized (this) {
            if (tipSiteRegistry_GradesQuery == null) {
                QueryBuilder<TipSitesToGrades> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.TipSiteId.eq(null));
                tipSiteRegistry_GradesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter here cannot
        // disturb a query running on another thread.
        Query<TipSitesToGrades> query = tipSiteRegistry_GradesQuery.forCurrentThread();
        query.setParameter(0, tipSiteId);
        return query.list();
    }

    private Query<TipSitesToGrades> tipSiteRegistry_GradesQuery;

    public String getSelectDeep() {
        if (selectDeep == null) {
            // Column groups are listed in a fixed order: this table as T (3 columns), then every
            // TipSiteRegistry column as T0, then every GradeRegistry column as T1. loadCurrentDeep
            // depends on that order, and the trailing space lets callers append a WHERE clause
            // directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTipSiteRegistryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getGradeRegistryDao().getAllColumns());
            builder.append(" FROM TIP_SITES_TO_GRADES T");
            builder.append(" LEFT JOIN TIP_SITE_REGISTRY T0 ON T.\"TIP_SITE_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN GRADE_REGISTRY T1 ON T.\"GRADE_ID\"=T1.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public TipSitesToGrades loadCurrentDeep(Cursor cursor, boolean lock) {
        TipSitesToGrades entity = loadCurrent(cursor, 0, lock);
        // Example: this entity fills columns 0-2, so the tip site group starts at 3; if
        // TipSiteRegistry had 5 columns, the grade group would start at 8.
        int offset = getAllColumns().length;

        TipSiteRegistry tipSiteRegistry = loadCurrentOther(daoSession.getTipSiteRegistryDao(), cursor, offset);
        entity.setTipSiteRegistry(tipSiteRegistry);
        offset += daoSession.getTipSiteRegistryDao().getAllColumns().length;

        GradeRegistry gradeRegistry = loadCurrentOther(daoSession.getGradeRegistryDao(), cursor, offset);
        entity.setGradeRegistry(gradeRegistry);

        return entity;    
    }

    public TipSitesToGrades loadDeep(Long key) {
        // The WHERE clause built below binds exactly one key value, so a single primary key column
        // is required; a null key returns null without querying.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=? and binds the key as its decimal string.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // More than one matching row is rejected, e.g. a count of 2 throws instead of
                // picking the first.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TipSitesToGrades objects. */
    public List<TipSitesToGrades> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<TipSitesToGrades> list = new ArrayList<TipSitesToGrades>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop and each row is loaded with lock
                // false, avoiding a lock per row; unlock sits in finally so an exception cannot
                // leave it held.
                identityScope.lock();
                identityScope.reserveRoomFor(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    public List<TipSitesToGrades> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    
 
    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TipSitesToGrades> queryDeep(String where, String... selectionArg) {
        // The caller's text goes straight after the deep SELECT, so it must start with the WHERE
        // keyword itself; selectionArg values are bound to its ? placeholders, and the cursor is
        // closed after reading.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
