/*
 * Maps VehicleIssue objects to rows of the VEHICLE_ISSUE table and back, on top of the EntityDao
 * base class. The Properties ordinals fix one column order that createTable, readEntity, readKey
 * and both bindValues overloads all follow: ordinal n is cursor column offset+n and statement
 * parameter n+1. The deep-loading methods extend plain loading with a LEFT JOIN to
 * VEHICLE_CHECK_REGISTRY on CHECK_ID. They read the issue columns first and the registry columns
 * right after them, then attach the registry to each issue. Deep loading and attachEntity use the
 * session stored by the two-argument constructor.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaoConfig;
import unnamed.DatabaseStatement;
import unnamed.EntityDao;
import unnamed.Database;
import unnamed.Property;
import unnamed.SqlUtils;
import unnamed.StringUtils;

/**
 * DAO for table "VEHICLE_ISSUE".
*/
public class VehicleIssueDao extends EntityDao<VehicleIssue, Long> {

    /**
     * Unquoted form of the table name, which createTable and dropTable write in double quotes.
     */
    public static final String TABLENAME = "VEHICLE_ISSUE";

    /**
     * Properties of entity VehicleIssue.
     */
    public static class Properties {
        /**
         * The ordinal of each Property is the column's position in createTable and in the rows
         * readEntity reads. Id is the only property flagged as the primary key and maps to the
         * "_id" column rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IssueId = new Property(1, Long.class, "issueId", false, "ISSUE_ID");
        public final static Property IssueName = new Property(2, String.class, "issueName", false, "ISSUE_NAME");
        public final static Property Responsibility = new Property(3, Integer.class, "responsibility", false, "RESPONSIBILITY");
        public final static Property VehicleId = new Property(4, Long.class, "vehicleId", false, "VEHICLE_ID");
        public final static Property DriverId = new Property(5, Long.class, "driverId", false, "DRIVER_ID");
        public final static Property Details = new Property(6, String.class, "details", false, "DETAILS");
        public final static Property ReportDate = new Property(7, String.class, "reportDate", false, "REPORT_DATE");
        public final static Property ReportTime = new Property(8, String.class, "reportTime", false, "REPORT_TIME");
        public final static Property ResolveDate = new Property(9, String.class, "resolveDate", false, "RESOLVE_DATE");
        public final static Property ResolveTime = new Property(10, String.class, "resolveTime", false, "RESOLVE_TIME");
        public final static Property Status = new Property(11, Integer.class, "status", false, "STATUS");
        public final static Property ShouldUpdate = new Property(12, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
        public final static Property EditEnabled = new Property(13, Boolean.class, "editEnabled", false, "EDIT_ENABLED");
        /**
         * CHECK_ID is the column getSelectDeep joins against the registry's "_id". It is read at
         * offset+14 and bound to statement parameter 15.
         */
        public final static Property CheckId = new Property(14, Long.class, "checkId", false, "CHECK_ID");
    }

    /**
     * Deep SELECT text, built on the first getSelectDeep call and reused for every later deep
     * query on this DAO.
     */
    private String selectDeep;

    /**
     * Lists every issue column under alias T, then every registry column under alias T0, so each
     * row holds the issue's 15 columns followed by the registry's. The left join keeps issues
     * whose CHECK_ID matches no registry row. The text ends in a space so callers can append a
     * WHERE clause directly.
     */
    public String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Needs daoSession to be set, which only the two-argument constructor does.
            SqlUtils.appendColumns(builder, "T0", daoSession.getVehicleCheckRegistryDao().getAllColumns());
            builder.append(" FROM VEHICLE_ISSUE T");
            builder.append(" LEFT JOIN VEHICLE_CHECK_REGISTRY T0 ON T.\"CHECK_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Builds the issue from the front of the current row, then the registry from the columns that
     * follow, and links the two. lock is passed to loadCurrent unchanged.
     */
    public VehicleIssue loadCurrentDeep(Cursor cursor, boolean lock) {
        VehicleIssue entity = loadCurrent(cursor, 0, lock);
        // The registry's columns start right after the issue's own: with 15 issue columns, the
        // first registry column is at index 15.
        int offset = getAllColumns().length;

        VehicleCheckRegistry vehicleCheckRegistry = loadCurrentOther(daoSession.getVehicleCheckRegistryDao(), cursor, offset);
        entity.setVehicleCheckRegistry(vehicleCheckRegistry);

        return entity;    
    }

    /**
     * Returns null for a null key or when no row matches. Throws IllegalStateException when more
     * than one row matches, and closes the cursor on every path.
     */
    public VehicleIssue loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key goes in as a selection argument rather than being written into the SQL text.
        String[] keyArray = new String[]{key.toString()};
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
    
    /** Reads all available rows from the given cursor and returns a list of new VehicleIssue objects. */
    public List<VehicleIssue> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the cursor's row count.
        int count = cursor.getCount();
        List<VehicleIssue> list = new ArrayList<VehicleIssue>(count);
        
        // An empty cursor yields an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, with room reserved for count
            // entries, which is why loadCurrentDeep gets lock false. The finally block unlocks
            // even if reading a row throws.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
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
    
    /**
     * Closes the cursor whether loading succeeds or throws, so the caller must not use it
     * afterwards.
     */
    public List<VehicleIssue> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<VehicleIssue> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the SELECT text with no keyword added, so it must
        // itself begin with WHERE or another clause. It refers to issue columns through alias T
        // and registry columns through alias T0, and selectionArg fills its ? placeholders in
        // order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

    /**
     * Session for this DAO; it stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;


    public VehicleIssueDao(DaoConfig config) {
        super(config);
    }
    
    public VehicleIssueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void attachEntity(VehicleIssue entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so calling this on an existing table does not fail.
        // AUTOINCREMENT on _id stops SQLite from reusing ids of deleted rows. Boolean fields are
        // stored in INTEGER columns.
        StringUtils.execConcatenated("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "",
                "\"VEHICLE_ISSUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ISSUE_ID\" INTEGER," + // 1: issueId
                "\"ISSUE_NAME\" TEXT," + // 2: issueName
                "\"RESPONSIBILITY\" INTEGER," + // 3: responsibility
                "\"VEHICLE_ID\" INTEGER," + // 4: vehicleId
                "\"DRIVER_ID\" INTEGER," + // 5: driverId
                "\"DETAILS\" TEXT," + // 6: details
                "\"REPORT_DATE\" TEXT," + // 7: reportDate
                "\"REPORT_TIME\" TEXT," + // 8: reportTime
                "\"RESOLVE_DATE\" TEXT," + // 9: resolveDate
                "\"RESOLVE_TIME\" TEXT," + // 10: resolveTime
                "\"STATUS\" INTEGER," + // 11: status
                "\"SHOULD_UPDATE\" INTEGER," + // 12: shouldUpdate
                "\"EDIT_ENABLED\" INTEGER," + // 13: editEnabled
                "\"CHECK_ID\" INTEGER);", // 14: checkId
                db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is absent does not fail.
        StringUtils.appendAndExec(StringUtils.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"VEHICLE_ISSUE\"", db);
    }

    @Override
    public Long getKey(VehicleIssue entity) {
        // A null entity gives a null key, whereas hasKey expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VehicleIssue entity) {
        // True only once an id is set, for example by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at offset; SQL NULL gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public VehicleIssue readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes a null field rather than a
        // primitive default. Boolean columns read as true for any nonzero value: SHOULD_UPDATE 1
        // gives true, 0 gives false and NULL gives null.
        VehicleIssue entity = new VehicleIssue( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // issueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // issueName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // responsibility
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // vehicleId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // driverId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // details
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // reportDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // reportTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // resolveDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // resolveTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // shouldUpdate
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // editEnabled
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // checkId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VehicleIssue entity, int offset) {
        // Same column mapping as the constructor version, but fills an existing entity in place
        // and overwrites every field, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIssueId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIssueName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResponsibility(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVehicleId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDriverId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDetails(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReportDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReportTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setResolveDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResolveTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setShouldUpdate(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setEditEnabled(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setCheckId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
     }
    
    @Override
    public final Long updateKeyAfterInsert(VehicleIssue entity, long rowId) {
        // For a table whose INTEGER PRIMARY KEY is _id, SQLite's rowId is the _id value itself, so
        // the entity takes the id the database assigned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final void bindValues(DatabaseStatement stmt, VehicleIssue entity) {
        // Clearing first means a null field leaves its parameter unbound, which SQLite treats as
        // NULL. Without it, a reused statement would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Each parameter index is the Property ordinal plus one, because statement parameters
            // are 1-based.
            stmt.bindLong(1, id);
        }
 
        Long issueId = entity.getIssueId();
        if (issueId != null) {
            stmt.bindLong(2, issueId);
        }
 
        String issueName = entity.getIssueName();
        if (issueName != null) {
            stmt.bindString(3, issueName);
        }
 
        Integer responsibility = entity.getResponsibility();
        if (responsibility != null) {
            // Integer fields are widened and bound with bindLong.
            stmt.bindLong(4, responsibility);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(5, vehicleId);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(6, driverId);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(7, details);
        }
 
        String reportDate = entity.getReportDate();
        if (reportDate != null) {
            stmt.bindString(8, reportDate);
        }
 
        String reportTime = entity.getReportTime();
        if (reportTime != null) {
            stmt.bindString(9, reportTime);
        }
 
        String resolveDate = entity.getResolveDate();
        if (resolveDate != null) {
            stmt.bindString(10, resolveDate);
        }
 
        String resolveTime = entity.getResolveTime();
        if (resolveTime != null) {
            stmt.bindString(11, resolveTime);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            // Booleans are stored as 1 or 0, matching readEntity's nonzero-is-true read.
            stmt.bindLong(13, shouldUpdate ? 1L: 0L);
        }
 
        Boolean editEnabled = entity.getEditEnabled();
        if (editEnabled != null) {
            stmt.bindLong(14, editEnabled ? 1L: 0L);
        }
 
        Long checkId = entity.getCheckId();
        if (checkId != null) {
            stmt.bindLong(15, checkId);
        }
    }
    
    @Override
    public final void bindValues(SQLiteStatement stmt, VehicleIssue entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement. Any
        // change to the column order must be made in both overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long issueId = entity.getIssueId();
        if (issueId != null) {
            stmt.bindLong(2, issueId);
        }
 
        String issueName = entity.getIssueName();
        if (issueName != null) {
            stmt.bindString(3, issueName);
        }
 
        Integer responsibility = entity.getResponsibility();
        if (responsibility != null) {
            stmt.bindLong(4, responsibility);
        }
 
        Long vehicleId = entity.getVehicleId();
        if (vehicleId != null) {
            stmt.bindLong(5, vehicleId);
        }
 
        Long driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(6, driverId);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(7, details);
        }
 
        String reportDate = entity.getReportDate();
        if (reportDate != null) {
            stmt.bindString(8, reportDate);
        }
 
        String reportTime = entity.getReportTime();
        if (reportTime != null) {
            stmt.bindString(9, reportTime);
        }
 
        String resolveDate = entity.getResolveDate();
        if (resolveDate != null) {
            stmt.bindString(10, resolveDate);
        }
 
        String resolveTime = entity.getResolveTime();
        if (resolveTime != null) {
            stmt.bindString(11, resolveTime);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(13, shouldUpdate ? 1L: 0L);
        }
 
        Boolean editEnabled = entity.getEditEnabled();
        if (editEnabled != null) {
            stmt.bindLong(14, editEnabled ? 1L: 0L);
        }
 
        Long checkId = entity.getCheckId();
        if (checkId != null) {
            stmt.bindLong(15, checkId);
        }
    }

}
