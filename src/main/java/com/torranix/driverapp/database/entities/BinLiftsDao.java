/*
 * Maps BinLifts to the BIN_LIFTS table, whose eight columns run id, orderId, driverId, vehicleId,
 * actualQuantity, confirmed, connectionData, shouldUpdate. The same order appears in three places:
 * bindValues uses statement positions 1 to 8, readEntity uses cursor offsets 0 to 7, and the
 * Properties ordinals are 0 to 7. All three must stay in step with createTable. Booleans are
 * stored as INTEGER 1 or 0, and null fields are left unbound so that they are written as NULL.
 */
package com.torranix.driverapp.database.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.DaoConfig;
import unnamed.DatabaseStatement;
import unnamed.Database;
import unnamed.EntityDao;
import unnamed.Property;

public class BinLiftsDao extends EntityDao<BinLifts, Long> {

  public static final String TABLENAME = "BIN_LIFTS";
  /**
   * Null when the one-argument constructor is used; attachEntity then hands null to each entity,
   * and that entity's delete, refresh, update and getLifts throw DaoException.
   */
  private DaoSession daoSession;

  public BinLiftsDao(DaoConfig config) {
    super(config);
  }

  public BinLiftsDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
    this.daoSession = daoSession;
  }

  /**
   * ifNotExists true adds IF NOT EXISTS, so the statement does nothing when the table is already
   * there; false makes SQLite fail on an existing table.
   */
  public static void createTable(Database db, boolean ifNotExists) {
    StringBuilder builder = new StringBuilder("CREATE TABLE ");
    builder
        .append(ifNotExists ? "IF NOT EXISTS " : "")
        .append("\"BIN_LIFTS\" (" + //
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
            "\"ORDER_ID\" INTEGER," + // 1: orderId
            "\"DRIVER_ID\" INTEGER," + // 2: driverId
            "\"VEHICLE_ID\" INTEGER," + // 3: vehicleId
            "\"ACTUAL_QUANTITY\" INTEGER," + // 4: actualQuantity
            "\"CONFIRMED\" INTEGER," + // 5: confirmed
            "\"CONNECTION_DATA\" TEXT," + // 6: connectionData
            "\"SHOULD_UPDATE\" INTEGER);"); // 7: shouldUpdate
    db.execSQL(builder.toString());
  }

  public static void dropTable(Database db, boolean ifExists) {
    StringBuilder builder = new StringBuilder("DROP TABLE ");
    builder.append(ifExists ? "IF EXISTS " : "").append("\"BIN_LIFTS\"");
    db.execSQL(builder.toString());
  }

  @Override
  public final void attachEntity(BinLifts entity) {
    super.attachEntity(entity);
    entity.__setDaoSession(daoSession);
  }

  @Override
  public final void bindValues(DatabaseStatement stmt, BinLifts entity) {
    // A statement can be reused for many rows, so old bindings are cleared first; otherwise a null
    // field would keep the previous entity's value.
    stmt.clearBindings();

    Long id = entity.getId();
    // A null id leaves position 1 unbound, so the insert gives NULL to the AUTOINCREMENT key and
    // SQLite picks the id.
    if (id != null) {
      stmt.bindLong(1, id);
    }

    Long orderId = entity.getOrderId();
    if (orderId != null) {
      stmt.bindLong(2, orderId);
    }

    Long driverId = entity.getDriverId();
    if (driverId != null) {
      stmt.bindLong(3, driverId);
    }

    Long vehicleId = entity.getVehicleId();
    if (vehicleId != null) {
      stmt.bindLong(4, vehicleId);
    }

    Integer actualQuantity = entity.getActualQuantity();
    if (actualQuantity != null) {
      stmt.bindLong(5, actualQuantity);
    }

    Boolean confirmed = entity.getConfirmed();
    if (confirmed != null) {
      // true is stored as 1 and false as 0; null leaves the column NULL.
      stmt.bindLong(6, confirmed ? 1L : 0L);
    }

    String connectionData = entity.getConnectionData();
    if (connectionData != null) {
      stmt.bindString(7, connectionData);
    }

    Boolean shouldUpdate = entity.getShouldUpdate();
    if (shouldUpdate != null) {
      stmt.bindLong(8, shouldUpdate ? 1L : 0L);
    }
  }

  /**
   * Binds the same positions in the same way as the DatabaseStatement overload above, so any
   * column change must be made in both.
   */
  @Override
  public final void bindValues(SQLiteStatement stmt, BinLifts entity) {
    stmt.clearBindings();

    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }

    Long orderId = entity.getOrderId();
    if (orderId != null) {
      stmt.bindLong(2, orderId);
    }

    Long driverId = entity.getDriverId();
    if (driverId != null) {
      stmt.bindLong(3, driverId);
    }

    Long vehicleId = entity.getVehicleId();
    if (vehicleId != null) {
      stmt.bindLong(4, vehicleId);
    }

    Integer actualQuantity = entity.getActualQuantity();
    if (actualQuantity != null) {
      stmt.bindLong(5, actualQuantity);
    }

    Boolean confirmed = entity.getConfirmed();
    if (confirmed != null) {
      stmt.bindLong(6, confirmed ? 1L : 0L);
    }

    String connectionData = entity.getConnectionData();
    if (connectionData != null) {
      stmt.bindString(7, connectionData);
    }

    Boolean shouldUpdate = entity.getShouldUpdate();
    if (shouldUpdate != null) {
      stmt.bindLong(8, shouldUpdate ? 1L : 0L);
    }
  }

  @Override
  public Long getKey(BinLifts entity) {
    if (entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  @Override
  public boolean hasKey(BinLifts entity) {
    // Unlike getKey, this does not check for a null entity.
    return entity.getId() != null;
  }

  @Override
  public final boolean isEntityUpdateable() {
    return true;
  }

  @Override
  public BinLifts readEntity(Cursor cursor, int offset) {
    // offset is the cursor column where this entity's columns begin, so with offset 3 the id is
    // read from column 3 and shouldUpdate from column 10.
    BinLifts entity = new BinLifts( //
        cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
        cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // orderId
        cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // driverId
        cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // vehicleId
        cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // actualQuantity
        cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // confirmed
        cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // connectionData
        cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // shouldUpdate
    );
    return entity;
  }

  @Override
  public void readEntity(Cursor cursor, BinLifts entity, int offset) {
    // Refills an existing object in place, using the same column order and null handling as the
    // constructor-based readEntity.
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    entity.setDriverId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    entity.setVehicleId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    entity.setActualQuantity(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    entity.setConfirmed(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
    entity
        .setConnectionData(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    entity.setShouldUpdate(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  @Override
  public final Long updateKeyAfterInsert(BinLifts entity, long rowId) {
    // The SQLite row id becomes the entity's id; because _id is an INTEGER PRIMARY KEY, the row id
    // and the key are the same value.
    entity.setId(rowId);
    return rowId;
  }

  /**
   * Each Property gives the ordinal, Java type, field name, primary-key flag and column name;
   * queries use them, as in the ShouldUpdate.eq(true) condition in BinLifts.updateToService.
   */
  public static class Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property OrderId = new Property(1, Long.class, "orderId", false, "ORDER_ID");
    public final static Property DriverId = new Property(2, Long.class, "driverId", false, "DRIVER_ID");
    public final static Property VehicleId = new Property(3, Long.class, "vehicleId", false, "VEHICLE_ID");
    public final static Property ActualQuantity = new Property(4, Integer.class, "actualQuantity", false, "ACTUAL_QUANTITY");
    public final static Property Confirmed = new Property(5, Boolean.class, "confirmed", false, "CONFIRMED");
    public final static Property ConnectionData = new Property(6, String.class, "connectionData", false, "CONNECTION_DATA");
    public final static Property ShouldUpdate = new Property(7, Boolean.class, "shouldUpdate", false, "SHOULD_UPDATE");
  }

}
