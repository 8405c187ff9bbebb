/*
 * Maps CompanyInfo objects to the COMPANY_INFO table, storing the two Boolean settings in INTEGER
 * columns as 1 or 0 and the name and terms URL as text. The two bindValues overloads encode an
 * entity into parameters 1 to 5, and the readEntity methods decode cursor columns at offset plus 0
 * to 4 back into nullable fields. attachEntity passes this DAO's session to each entity, which is
 * what lets CompanyInfo's own delete, refresh and update reach a DAO. The column order in
 * createTable, the Properties ordinals, the offsets and the bind indexes must stay aligned.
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
 * DAO for table "COMPANY_INFO".
 */
public class CompanyInfoDao extends kU<CompanyInfo, Long> {

    public static final String TABLENAME = "COMPANY_INFO";

    /**
     * Properties of entity CompanyInfo.
     */
    public static class Properties {
        public final static oU Id = new oU(0, Long.class, "id", true, "_id");
        public final static oU UseContainers = new oU(1, Boolean.class, "useContainers", false, "USE_CONTAINERS");
        public final static oU CompanyName = new oU(2, String.class, "companyName", false, "COMPANY_NAME");
        public final static oU TermsAndConditionsUrl = new oU(3, String.class, "termsAndConditionsUrl", false, "TERMS_AND_CONDITIONS_URL");
        public final static oU AllowDriverSWP = new oU(4, Boolean.class, "allowDriverSWP", false, "ALLOW_DRIVER_SWP");
    }

    /**
     * Passed to entities in attachEntity; it is null when the one-argument constructor is used,
     * which leaves attached entities without a usable myDao.
     */
    private DaoSession daoSession;


    public CompanyInfoDao(DU config) {
        super(config);
    }
    
    public CompanyInfoDao(DU config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(sU db, boolean ifNotExists) {
        // The Boolean columns are declared INTEGER because the flags are stored as 1 or 0;
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        StringUtils.concatAndExecSql("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "",
                "\"COMPANY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USE_CONTAINERS\" INTEGER," + // 1: useContainers
                "\"COMPANY_NAME\" TEXT," + // 2: companyName
                "\"TERMS_AND_CONDITIONS_URL\" TEXT," + // 3: termsAndConditionsUrl
                "\"ALLOW_DRIVER_SWP\" INTEGER);", db); // 4: allowDriverSWP
    }

    /** Drops the underlying database table. */
    public static void dropTable(sU db, boolean ifExists) {
        StringUtils.appendAndExecSql(StringUtils.newBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"COMPANY_INFO\"", db);
    }

    @Override
    public final void bindValues(uU stmt, CompanyInfo entity) {
        stmt.f();

        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
 
        Boolean useContainers = entity.getUseContainers();
        if (useContainers != null) {
            stmt.d(2, useContainers ? 1L: 0L);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.b(3, companyName);
        }
 
        String termsAndConditionsUrl = entity.getTermsAndConditionsUrl();
        if (termsAndConditionsUrl != null) {
            stmt.b(4, termsAndConditionsUrl);
        }
 
        Boolean allowDriverSWP = entity.getAllowDriverSWP();
        if (allowDriverSWP != null) {
            stmt.d(5, allowDriverSWP ? 1L: 0L);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CompanyInfo entity) {
        // Resetting all parameters to NULL first means any null field skipped below is stored as
        // NULL, not as a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean useContainers = entity.getUseContainers();
        if (useContainers != null) {
            // true becomes 1 and false becomes 0. A null Boolean is skipped and so stays NULL
            // after the clear above, which keeps "never set" apart from false.
            stmt.bindLong(2, useContainers ? 1L: 0L);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(3, companyName);
        }
 
        String termsAndConditionsUrl = entity.getTermsAndConditionsUrl();
        if (termsAndConditionsUrl != null) {
            stmt.bindString(4, termsAndConditionsUrl);
        }
 
        Boolean allowDriverSWP = entity.getAllowDriverSWP();
        if (allowDriverSWP != null) {
            stmt.bindLong(5, allowDriverSWP ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the row's own offset; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CompanyInfo readEntity(Cursor cursor, int offset) {
        // Any non-zero stored flag reads back as true, for example 1 or 2 gives true and 0 gives
        // false, while NULL gives a null Boolean.
        CompanyInfo entity = new CompanyInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // useContainers
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // companyName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // termsAndConditionsUrl
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // allowDriverSWP
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CompanyInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Uses the same decoding as the constructor path, but overwrites every field of an
        // existing instance, including setting fields to null.
        entity.setUseContainers(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setCompanyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTermsAndConditionsUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAllowDriverSWP(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(CompanyInfo entity, long rowId) {
        // For a row bound with a null id, such as the default row built in CompanyInfo, the entity
        // takes its key from rowId here.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CompanyInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompanyInfo entity) {
        // Requires a non-null entity, unlike getKey; a null id means the entity has no key yet.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public final void attachEntity(CompanyInfo entity) {
        super.attachEntity(entity);
        // Runs after the superclass attach and gives the entity this DAO's session, which sets its
        // myDao so that its active delete, refresh and update calls no longer throw.
        entity.__setDaoSession(daoSession);
    }

}
