/*
 * Maps Deduction objects to rows of the DEDUCTION table and back for greenDAO. One column order
 * (id, orderId, weight, gradeId, shouldUpdate, tipVisitId) is shared by the Properties ordinals,
 * createTable, the 1-based bind positions and the cursor offsets in readEntity, so a column change
 * must touch all of them together. attachEntity hands the stored session to each entity so that
 * its own delete, refresh, update and grade lookup work. Beyond plain mapping, it offers a cached
 * query for the deductions of one tip visit and deep loads that read each Deduction with its
 * GradeRegistry from one LEFT JOIN.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseStatement;
import unnamed.Database;
import unnamed.DaoConfig;
import unnamed.Property;
import unnamed.Query;
import unnamed.QueryBuilder;
import unnamed.SqlUtils;
import unnamed.AbstractDao;

public class DeductionDao extends AbstractDao<Deduction, Long> {

    public static final String TABLENAME = "DEDUCTION";

    /**
     * Set only by the two-argument constructor; attachEntity, getSelectDeep and the deep loaders
     * read it, and the deep loaders need it non-null.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity Deduction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 equal the cursor offsets readEntity uses; each bind position is the
         * ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, Long.class, "orderId", false, "ORDER_ID");
        public final static Property Weight = new Property(2, Integer.class, "weight", false, "WEIGHT");
        public final static Property GradeId = new Property(3, Long.class, "gradeId", false, "GRADE_ID");
        public final static Property ShouldUpdate = new Property(4, Boolean.class, "shouldUpdate", false,
                "SHOULD_UPDATE");
        public final static Property TipVisitId = new Property(5, long.class, "tipVisitId", false, "TIP_VISIT_ID");
    }

    /**
     * Deep SELECT text, built on first use by getSelectDeep and reused after that.
     */
    private String selectDeep;

    public DeductionDao(DaoConfig config) {
        super(config);
    }

    public DeductionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT on _id keeps SQLite from reusing ids of deleted rows; TIP_VISIT_ID is the
        // only column declared NOT NULL, matching the primitive field.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEDUCTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" INTEGER," + // 1: orderId
                "\"WEIGHT\" INTEGER," + // 2: weight
                "\"GRADE_ID\" INTEGER," + // 3: gradeId
                "\"SHOULD_UPDATE\" INTEGER," + // 4: shouldUpdate
                "\"TIP_VISIT_ID\" INTEGER NOT NULL );"); // 5: tipVisitId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEDUCTION\"";
        db.execSQL(sql);
    }

    @Override
    public final void attachEntity(Deduction entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity gets the session and its DAO; with the
        // one-argument constructor this passes null and leaves the entity detached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Deduction entity) {
        stmt.f();

        // Each non-null field is bound at its ordinal plus one, and a null field is skipped, so
        // its position gets no value from this entity. shouldUpdate is stored as 1 or 0, and
        // tipVisitId is always bound since it cannot be null.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(2, orderId);
        }

        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(3, weight);
        }

        Long gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindLong(4, gradeId);
        }

        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(5, shouldUpdate ? 1L : 0L);
        }
        stmt.bindLong(6, entity.getTipVisitId());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Deduction entity) {
        // Clearing first makes every skipped null field bind as NULL instead of keeping a value
        // left from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(2, orderId);
        }

        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(3, weight);
        }

        Long gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindLong(4, gradeId);
        }

        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(5, shouldUpdate ? 1L : 0L);
        }
        stmt.bindLong(6, entity.getTipVisitId());
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the same reader work on a row whose Deduction columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Deduction readEntity(Cursor cursor, int offset) {
        // Each nullable column maps SQL NULL to a null field. SHOULD_UPDATE becomes true for any
        // nonzero value, so a stored 1 reads as true, 0 as false and NULL as null.
        Deduction entity = new Deduction(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // orderId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // weight
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // gradeId
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // shouldUpdate
                cursor.getLong(offset + 5) // tipVisitId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Deduction entity, int offset) {
        // Refills an existing object in place, using the same conversions as the reader that
        // constructs a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setWeight(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setGradeId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShouldUpdate(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setTipVisitId(cursor.getLong(offset + 5));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Deduction entity, long rowId) {
        // The row id SQLite returns after an insert is the _id value, since _id is declared
        // INTEGER PRIMARY KEY, so it is copied back as the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Deduction entity) {
        // A null entity yields a null key rather than an error.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Deduction entity) {
        return entity.getId() != null;
    }

    /** Internal query to resolve the "deductions" to-many relationship of TipVisit. */
    public List<Deduction> _queryTipVisit_Deductions(long tipVisitId) {
        // The query is built once under this DAO's lock and kept in tipVisit_DeductionsQuery;
        // later calls reuse it.
        synchronized (this) {
            if (tipVisit_DeductionsQuery == null) {
                QueryBuilder<Deduction> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.TipVisitId.a(null));
                tipVisit_DeductionsQuery = queryBuilder.build();
            }
        }
        // Each call takes the query through forCurrentThread and sets parameter 0 to the requested
        // tipVisitId before running it.
        Query<Deduction> query = tipVisit_DeductionsQuery.forCurrentThread();
        query.setParameter(0, tipVisitId);
        return query.e();
    }

    private Query<Deduction> tipVisit_DeductionsQuery;

    public String getSelectDeep() {
        // Alias T covers every Deduction column, then T0 every GradeRegistry column; the LEFT JOIN
        // keeps deductions whose GRADE_ID has no match. The trailing space lets callers append a
        // WHERE clause directly.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.a(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.a(builder, "T0", daoSession.getGradeRegistryDao().getAllColumns());
            builder.append(" FROM DEDUCTION T");
            builder.append(" LEFT JOIN GRADE_REGISTRY T0 ON T.\"GRADE_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    public Deduction loadCurrentDeep(Cursor cursor, boolean lock) {
        Deduction entity = loadCurrent(cursor, 0, lock);
        // GradeRegistry columns follow the Deduction ones, so they start at the Deduction column
        // count: with six columns, T0 data begins at offset 6.
        int offset = getAllColumns().length;

        GradeRegistry gradeRegistry = loadCurrentOther(daoSession.getGradeRegistryDao(), cursor, offset);
        // setGradeRegistry also rewrites gradeId from the loaded object, so the entity's gradeId
        // ends up matching what the join returned.
        entity.setGradeRegistry(gradeRegistry);

        return entity;
    }

    public Deduction loadDeep(Long key) {
        // Returns null for a null key or when no row matches, and throws IllegalStateException
        // when more than one row matches; the cursor is closed in every case.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.b(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as a bound string argument rather than spliced into the SQL.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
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

    /** Reads all available rows from the given cursor and returns a list of new Deduction objects. */
    public List<Deduction> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // Sized to the row count up front; an empty cursor returns this empty list without
        // touching identityScope.
        List<Deduction> list = new ArrayList<Deduction>(count);

        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The finally block below makes the matching identityScope call after the loop run
                // even if reading a row throws.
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

    public List<Deduction> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Deduction> queryDeep(String where, String... selectionArg) {
        // where is appended as-is after the deep SELECT, so it must begin with WHERE or another
        // clause that can follow the join; the cursor is closed after reading.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
