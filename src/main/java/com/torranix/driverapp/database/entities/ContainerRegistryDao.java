/*
 * Maps ContainerRegistry to the CONTAINER_REGISTRY table, which has nine columns, with _id as the
 * INTEGER primary key. Java types are stored in SQLite column types: strings as TEXT, Long and
 * Boolean as INTEGER, and Float as REAL. bindValues writes each field to statement parameter
 * column index + 1, and readEntity reads the same fields back from cursor columns offset + index.
 * A null field is left unbound and stored as NULL, and a NULL column reads back as null.
 * createTable, Properties, both bindValues overloads and both readEntity overloads must agree on
 * the same column order.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.Database;
import unnamed.DaoConfig;
import unnamed.DatabaseStatement;
import unnamed.EntityDao;
import unnamed.Property;
import unnamed.StringUtils;

public class ContainerRegistryDao extends EntityDao<ContainerRegistry,Long> {
    public static final String TABLENAME = "CONTAINER_REGISTRY";
    public ContainerRegistryDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db,boolean ifNotExists) {
        // With ifNotExists set, the statement gains IF NOT EXISTS, so calling it on a database
        // that already has the table does not fail. DUMMY and BAG are INTEGER because booleans are
        // stored as 1 or 0.
        StringUtils.execSql("CREATE TABLE ",ifNotExists ? "IF NOT EXISTS " : "","\"CONTAINER_REGISTRY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SERIAL_NUMBER\" TEXT," + // 1: serialNumber
                "\"NAME\" TEXT," + // 2: name
                "\"DUMMY\" INTEGER," + // 3: dummy
                "\"BAG\" INTEGER," + // 4: bag
                "\"SIZE_ID\" INTEGER," + // 5: sizeId
                "\"SIZE\" REAL," + // 6: size
                "\"RFID\" TEXT," + // 7: rfid
                "\"CLASS_ID\" INTEGER);",db); // 8: classId
    }

    public static void dropTable(Database db,boolean ifExists) {
        StringUtils.execSqlWithName(StringUtils.newBuilder("DROP TABLE "),ifExists ? "IF EXISTS " : "","\"CONTAINER_REGISTRY\"",db);
    }

    /**
     * Property indexes 0 to 8 follow the createTable column order; a new column needs the same
     * index here, in createTable, in bindValues and in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0,Long.class,"id",true,"_id");
        public final static Property SerialNumber = new Property(1,String.class,"serialNumber",false,"SERIAL_NUMBER");
        public final static Property Name = new Property(2,String.class,"name",false,"NAME");
        public final static Property Dummy = new Property(3,Boolean.class,"dummy",false,"DUMMY");
        public final static Property Bag = new Property(4,Boolean.class,"bag",false,"BAG");
        public final static Property SizeId = new Property(5,Long.class,"sizeId",false,"SIZE_ID");
        public final static Property Size = new Property(6,Float.class,"size",false,"SIZE");
        public final static Property Rfid = new Property(7,String.class,"rfid",false,"RFID");
        public final static Property ClassId = new Property(8,Long.class,"classId",false,"CLASS_ID");
    }


    public ContainerRegistryDao(DaoConfig config,DaoSession daoSession) {
        super(config,daoSession);
    }

    @Override
    public Long getKey(ContainerRegistry entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContainerRegistry entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor,int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is column
        // offset+0.
        return cursor.isNull(offset + 0)? null : cursor.getLong(offset + 0);
    }

    @Override
    public final Long updateKeyAfterInsert(ContainerRegistry entity,long rowId) {
        // The row id from the insert becomes the entity's id; because _id is INTEGER PRIMARY KEY,
        // the row id and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt,ContainerRegistry entity) {
        // Statements are reused across entities, so bindings are cleared first; otherwise a null
        // field would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1,id);
        }
 
        // Parameter indexes are one-based, so column index 1, serialNumber, binds to parameter 2.
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(2,serialNumber);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3,name);
        }
 
        Boolean dummy = entity.getDummy();
        if (dummy != null) {
            // Booleans are written as 1 for true and 0 for false; readEntity turns any non-zero
            // value back into true.
            stmt.bindLong(4,dummy ? 1L : 0L);
        }
 
        Boolean bag = entity.getBag();
        if (bag != null) {
            stmt.bindLong(5,bag ? 1L : 0L);
        }
 
        Long sizeId = entity.getSizeId();
        if (sizeId != null) {
            stmt.bindLong(6,sizeId);
        }
 
        Float size = entity.getSize();
        if (size != null) {
            // The Float is widened to double for binding into the REAL column, and getFloat
            // narrows it back on read.
            stmt.bindDouble(7,size);
        }
 
        String rfid = entity.getRfid();
        if (rfid != null) {
            stmt.bindString(8,rfid);
        }
 
        Long classId = entity.getClassId();
        if (classId != null) {
            stmt.bindLong(9,classId);
        }
    }

    @Override
    public ContainerRegistry readEntity(Cursor cursor,int offset) {
        // Each column is checked for NULL before it is read, because Cursor getters return 0 or a
        // default for NULL and would turn a missing value into a real one.
        ContainerRegistry entity = new ContainerRegistry(
        cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
        cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serialNumber
        cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
        cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // dummy
        cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // bag
        cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // sizeId
        cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // size
        cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // rfid
        cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // classId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor,ContainerRegistry entity,int offset) {
        // Refills an existing object from the row, using the same column offsets and conversions
        // as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSerialNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDummy(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setBag(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setSizeId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSize(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setRfid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClassId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt,ContainerRegistry entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1,id);
        }
 
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(2,serialNumber);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3,name);
        }
 
        Boolean dummy = entity.getDummy();
        if (dummy != null) {
            stmt.bindLong(4,dummy ? 1L : 0L);
        }
 
        Boolean bag = entity.getBag();
        if (bag != null) {
            stmt.bindLong(5,bag ? 1L : 0L);
        }
 
        Long sizeId = entity.getSizeId();
        if (sizeId != null) {
            stmt.bindLong(6,sizeId);
        }
 
        Float size = entity.getSize();
        if (size != null) {
            stmt.bindDouble(7,size);
        }
 
        String rfid = entity.getRfid();
        if (rfid != null) {
            stmt.bindString(8,rfid);
        }
 
        Long classId = entity.getClassId();
        if (classId != null) {
            stmt.bindLong(9,classId);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
