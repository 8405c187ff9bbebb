/*
 * Maps UserPrefs objects to rows of the USER_PREFS SQLite table and back. Properties fixes each
 * field's position, createTable and dropTable manage the schema, bindValues writes an entity into
 * a statement's 1-based parameters, and the readEntity methods rebuild an entity from cursor
 * columns starting at an offset. Boolean fields are stored as integers 1 or 0, and any field may
 * be null. The deep-loading methods join each row to the USER row whose _id equals USER_ID, read
 * the user columns that follow the prefs columns in the same cursor, and attach the user through
 * setUser. They need the DaoSession given to the two-argument constructor.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractDao;
import unnamed.DaoConfig;
import unnamed.DatabaseStatement;
import unnamed.Database;
import unnamed.Property;
import unnamed.SqlUtils;

/**
 * DAO for table "USER_PREFS".
*/
public class UserPrefsDao extends AbstractDao<UserPrefs, Long> {

    public static final String TABLENAME = "USER_PREFS";

    /**
     * Properties of entity UserPrefs.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the position used everywhere else in this class: bindValues binds
         * property n at parameter n+1, and the readers take it from cursor column offset+n.
         * Reordering these means changing all three together. Only Id is flagged as primary key,
         * and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LastUpdate = new Property(1, Long.class, "lastUpdate", false, "LAST_UPDATE");
        public final static Property LoginDate = new Property(2, String.class, "loginDate", false, "LOGIN_DATE");
        public final static Property LoginTime = new Property(3, String.class, "loginTime", false, "LOGIN_TIME");
        public final static Property LogoutDate = new Property(4, String.class, "logoutDate", false, "LOGOUT_DATE");
        public final static Property LogoutTime = new Property(5, String.class, "logoutTime", false, "LOGOUT_TIME");
        public final static Property InData = new Property(6, Long.class, "inData", false, "IN_DATA");
        public final static Property OutData = new Property(7, Long.class, "outData", false, "OUT_DATA");
        public final static Property ShiftDate = new Property(8, String.class, "shiftDate", false, "SHIFT_DATE");
        /**
         * Boolean columns such as this one hold 1 or 0; the readers treat any non-zero stored
         * value as true.
         */
        public final static Property DailyUpdateRequired = new Property(9, Boolean.class, "dailyUpdateRequired", false, "DAILY_UPDATE_REQUIRED");
        public final static Property UpdateSuccess = new Property(10, Boolean.class, "updateSuccess", false, "UPDATE_SUCCESS");
        public final static Property UpdateImagesSuccess = new Property(11, Boolean.class, "updateImagesSuccess", false, "UPDATE_IMAGES_SUCCESS");
        public final static Property LastNextVehicleUpdate = new Property(12, Long.class, "lastNextVehicleUpdate", false, "LAST_NEXT_VEHICLE_UPDATE");
        public final static Property ForceUpdate = new Property(13, Boolean.class, "forceUpdate", false, "FORCE_UPDATE");
        public final static Property Login = new Property(14, Boolean.class, "login", false, "LOGIN");
        public final static Property Logout = new Property(15, Boolean.class, "logout", false, "LOGOUT");
        public final static Property PushToken = new Property(16, String.class, "pushToken", false, "PUSH_TOKEN");
        public final static Property ShouldUpdate = new Property(17, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
        /**
         * USER_ID is the column that getSelectDeep joins against USER._id to load the linked user.
         */
        public final static Property UserId = new Property(18, Long.class, "userId", false, "USER_ID");
    }

    /**
     * Stays null when the one-argument constructor is used. The deep methods dereference it, so
     * they need the two-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Deep SELECT prefix, built on first use by getSelectDeep and reused afterwards.
     */
    private String selectDeep;

    public UserPrefsDao(DaoConfig config) {
        super(config);
    }
    
    public UserPrefsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public final void attachEntity(UserPrefs entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session right after the superclass attach; the session is
        // null if the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists, instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so in SQLite it is the rowid, which is why
        // updateKeyAfterInsert can copy the insert's row id into the entity. AUTOINCREMENT also
        // stops ids of deleted rows from being reused. Booleans are declared INTEGER because
        // SQLite has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PREFS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LAST_UPDATE\" INTEGER," + // 1: lastUpdate
                "\"LOGIN_DATE\" TEXT," + // 2: loginDate
                "\"LOGIN_TIME\" TEXT," + // 3: loginTime
                "\"LOGOUT_DATE\" TEXT," + // 4: logoutDate
                "\"LOGOUT_TIME\" TEXT," + // 5: logoutTime
                "\"IN_DATA\" INTEGER," + // 6: inData
                "\"OUT_DATA\" INTEGER," + // 7: outData
                "\"SHIFT_DATE\" TEXT," + // 8: shiftDate
                "\"DAILY_UPDATE_REQUIRED\" INTEGER," + // 9: dailyUpdateRequired
                "\"UPDATE_SUCCESS\" INTEGER," + // 10: updateSuccess
                "\"UPDATE_IMAGES_SUCCESS\" INTEGER," + // 11: updateImagesSuccess
                "\"LAST_NEXT_VEHICLE_UPDATE\" INTEGER," + // 12: lastNextVehicleUpdate
                "\"FORCE_UPDATE\" INTEGER," + // 13: forceUpdate
                "\"LOGIN\" INTEGER," + // 14: login
                "\"LOGOUT\" INTEGER," + // 15: logout
                "\"PUSH_TOKEN\" TEXT," + // 16: pushToken
                "\"SHOULD_UPDATE\" INTEGER," + // 17: shouldUpdate
                "\"USER_ID\" INTEGER);"); // 18: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns dropping a missing table into a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PREFS\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserPrefs entity) {
        stmt.f();
 
        // Each non-null field is bound at its property ordinal plus one. Null fields are skipped,
        // so that parameter keeps whatever the statement already holds.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long lastUpdate = entity.getLastUpdate();
        if (lastUpdate != null) {
            stmt.bindLong(2, lastUpdate);
        }
 
        String loginDate = entity.getLoginDate();
        if (loginDate != null) {
            stmt.bindString(3, loginDate);
        }
 
        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(4, loginTime);
        }
 
        String logoutDate = entity.getLogoutDate();
        if (logoutDate != null) {
            stmt.bindString(5, logoutDate);
        }
 
        String logoutTime = entity.getLogoutTime();
        if (logoutTime != null) {
            stmt.bindString(6, logoutTime);
        }
 
        Long inData = entity.getInData();
        if (inData != null) {
            stmt.bindLong(7, inData);
        }
 
        Long outData = entity.getOutData();
        if (outData != null) {
            stmt.bindLong(8, outData);
        }
 
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(9, shiftDate);
        }
 
        Boolean dailyUpdateRequired = entity.getDailyUpdateRequired();
        if (dailyUpdateRequired != null) {
            // true becomes 1 and false becomes 0; for example, dailyUpdateRequired = true binds 1L
            // at parameter 10.
            stmt.bindLong(10, dailyUpdateRequired ? 1L: 0L);
        }
 
        Boolean updateSuccess = entity.getUpdateSuccess();
        if (updateSuccess != null) {
            stmt.bindLong(11, updateSuccess ? 1L: 0L);
        }
 
        Boolean updateImagesSuccess = entity.getUpdateImagesSuccess();
        if (updateImagesSuccess != null) {
            stmt.bindLong(12, updateImagesSuccess ? 1L: 0L);
        }
 
        Long lastNextVehicleUpdate = entity.getLastNextVehicleUpdate();
        if (lastNextVehicleUpdate != null) {
            stmt.bindLong(13, lastNextVehicleUpdate);
        }
 
        Boolean forceUpdate = entity.getForceUpdate();
        if (forceUpdate != null) {
            stmt.bindLong(14, forceUpdate ? 1L: 0L);
        }
 
        Boolean login = entity.getLogin();
        if (login != null) {
            stmt.bindLong(15, login ? 1L: 0L);
        }
 
        Boolean logout = entity.getLogout();
        if (logout != null) {
            stmt.bindLong(16, logout ? 1L: 0L);
        }
 
        String pushToken = entity.getPushToken();
        if (pushToken != null) {
            stmt.bindString(17, pushToken);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(18, shouldUpdate ? 1L: 0L);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            // Parameter 19 is the last one, one per Properties entry.
            stmt.bindLong(19, userId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a plain Android SQLiteStatement;
     * both overloads must change together when a column is added.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserPrefs entity) {
        // Clearing first makes every parameter NULL, so a null field skipped below is written as
        // NULL rather than a value left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // For an entity with no id, parameter 1 stays NULL, and SQLite assigns the next _id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long lastUpdate = entity.getLastUpdate();
        if (lastUpdate != null) {
            stmt.bindLong(2, lastUpdate);
        }
 
        String loginDate = entity.getLoginDate();
        if (loginDate != null) {
            stmt.bindString(3, loginDate);
        }
 
        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(4, loginTime);
        }
 
        String logoutDate = entity.getLogoutDate();
        if (logoutDate != null) {
            stmt.bindString(5, logoutDate);
        }
 
        String logoutTime = entity.getLogoutTime();
        if (logoutTime != null) {
            stmt.bindString(6, logoutTime);
        }
 
        Long inData = entity.getInData();
        if (inData != null) {
            stmt.bindLong(7, inData);
        }
 
        Long outData = entity.getOutData();
        if (outData != null) {
            stmt.bindLong(8, outData);
        }
 
        String shiftDate = entity.getShiftDate();
        if (shiftDate != null) {
            stmt.bindString(9, shiftDate);
        }
 
        Boolean dailyUpdateRequired = entity.getDailyUpdateRequired();
        if (dailyUpdateRequired != null) {
            stmt.bindLong(10, dailyUpdateRequired ? 1L: 0L);
        }
 
        Boolean updateSuccess = entity.getUpdateSuccess();
        if (updateSuccess != null) {
            stmt.bindLong(11, updateSuccess ? 1L: 0L);
        }
 
        Boolean updateImagesSuccess = entity.getUpdateImagesSuccess();
        if (updateImagesSuccess != null) {
            stmt.bindLong(12, updateImagesSuccess ? 1L: 0L);
        }
 
        Long lastNextVehicleUpdate = entity.getLastNextVehicleUpdate();
        if (lastNextVehicleUpdate != null) {
            stmt.bindLong(13, lastNextVehicleUpdate);
        }
 
        Boolean forceUpdate = entity.getForceUpdate();
        if (forceUpdate != null) {
            stmt.bindLong(14, forceUpdate ? 1L: 0L);
        }
 
        Boolean login = entity.getLogin();
        if (login != null) {
            stmt.bindLong(15, login ? 1L: 0L);
        }
 
        Boolean logout = entity.getLogout();
        if (logout != null) {
            stmt.bindLong(16, logout ? 1L: 0L);
        }
 
        String pushToken = entity.getPushToken();
        if (pushToken != null) {
            stmt.bindString(17, pushToken);
        }
 
        Boolean shouldUpdate = entity.getShouldUpdate();
        if (shouldUpdate != null) {
            stmt.bindLong(18, shouldUpdate ? 1L: 0L);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(19, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the id column at offset is read, giving either null or a long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserPrefs readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties order, and each null column becomes a null field.
        // Boolean columns are read with getShort and are true for any non-zero value, so 1 or 2
        // gives true and 0 gives false.
        UserPrefs entity = new UserPrefs( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // lastUpdate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // loginDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // loginTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logoutDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logoutTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // inData
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // outData
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // shiftDate
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // dailyUpdateRequired
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // updateSuccess
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // updateImagesSuccess
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // lastNextVehicleUpdate
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // forceUpdate
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // login
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // logout
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // pushToken
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // shouldUpdate
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserPrefs entity, int offset) {
        // Refills an existing entity in place with the same column layout, overwriting every
        // field, with null where the column is null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLastUpdate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLoginDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogoutDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogoutTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInData(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setOutData(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setShiftDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDailyUpdateRequired(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setUpdateSuccess(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setUpdateImagesSuccess(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setLastNextVehicleUpdate(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setForceUpdate(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setLogin(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setLogout(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setPushToken(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShouldUpdate(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setUserId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
     }
    
    @Override
    public final Long updateKeyAfterInsert(UserPrefs entity, long rowId) {
        // rowId becomes the id, which holds because _id is the table's INTEGER PRIMARY KEY and so
        // equals the rowid; for example, an insert returning row 42 leaves getId() equal to 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserPrefs entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserPrefs entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null; a new entity with
        // no id yet reports false.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    public String getSelectDeep() {
        // Built once per DAO instance, so the cached string assumes the column lists of both DAOs
        // stay the same afterwards.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The T alias here and T0 below must match the aliases in the FROM and JOIN clauses
            // that follow.
            SqlUtils.a(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.a(builder, "T0", daoSession.getUserDao().getAllColumns());
            builder.append(" FROM USER_PREFS T");
            // LEFT JOIN keeps prefs rows that have no matching user or a null USER_ID; for those
            // rows the user columns come back NULL.
            builder.append(" LEFT JOIN USER T0 ON T.\"USER_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a clause such as "WHERE ..." directly, as
            // loadDeep and queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public UserPrefs loadCurrentDeep(Cursor cursor, boolean lock) {
        // The prefs columns start at cursor column 0, matching their first place in getSelectDeep.
        UserPrefs entity = loadCurrent(cursor, 0, lock);
        // The user columns follow immediately, so their offset is this DAO's column count; if all
        // 19 columns from createTable are selected, the user's first column is index 19.
        int offset = getAllColumns().length;

        User user = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        entity.setUser(user);

        return entity;    
    }

    public UserPrefs loadDeep(Long key) {
        // Called before anything else, even for a null key.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.b(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string selection argument (key 7 becomes "7") rather than
        // concatenated into the SQL.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No matching row gives null, and more than one row throws an exception that reports
            // the count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every path, including the null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new UserPrefs objects. */
    public List<UserPrefs> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the cursor's row count up front; an empty cursor skips everything
        // and returns an empty list.
        int count = cursor.getCount();
        List<UserPrefs> list = new ArrayList<UserPrefs>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // When an identity scope is present, reserveRoom gets the row count before the
                // loop, and the matching call in finally runs even if reading a row throws.
                identityScope.e();
                identityScope.reserveRoom(count);
            }
            try {
                // A do-while fits here because moveToFirst has already placed the cursor on the
                // first row; each row becomes a new entity with its user attached.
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
     * Closes the cursor whether loading succeeds or throws; loadAllDeepFromCursor on its own
     * leaves the cursor open.
     */
    public List<UserPrefs> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<UserPrefs> queryDeep(String where, String... selectionArg) {
        // where is appended right after the prefix's trailing space, so it must begin with its own
        // keyword, for example "WHERE T.\"USER_ID\"=?" with selectionArg holding the user id. The
        // prefs alias is T and the user alias is T0.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
