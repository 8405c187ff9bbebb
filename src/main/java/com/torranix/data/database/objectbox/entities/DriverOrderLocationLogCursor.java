/*
 * Lets ObjectBox store DriverOrderLocationLog objects. put reads the entity's longitude and
 * latitude, hands them to the native collect call together with the entity's id, and writes the id
 * that comes back onto the entity. getId uses the id getter kept by DriverOrderLocationLog_. The
 * nested Factory is the object DriverOrderLocationLog_ gives ObjectBox, which uses it to open a
 * cursor for a given transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DriverOrderLocationLogCursor extends Cursor<DriverOrderLocationLog> {
  private static final DriverOrderLocationLog_.DriverOrderLocationLogIdGetter ID_GETTER = DriverOrderLocationLog_.__ID_GETTER;

  /**
   * Property ids, read once from DriverOrderLocationLog_ (2 for longitude, 3 for latitude), tell
   * the collect call which stored field each double belongs to.
   */
  private final static int __ID_longitude = DriverOrderLocationLog_.longitude.id;
  private final static int __ID_latitude = DriverOrderLocationLog_.latitude.id;

  @Override
  public long getId(DriverOrderLocationLog entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DriverOrderLocationLog entity) {
    double longitude = entity.getLongitude();
    double latitude = entity.getLatitude();
    // Long and float slots carry property id 0 with zero values, as does the last double pair, so
    // only the two coordinates are written. An entity id of 0 makes ObjectBox assign a new id.
    long __insertedId = collect002033(cursor, entity.getId(), 3, 0, 0L, 0, 0L, 0, 0.0F, 0, 0.0F, 0, 0.0F, __ID_longitude, longitude, __ID_latitude, latitude, 0, 0.0);
    // Writing the returned id back means a second put of the same object updates its record
    // instead of adding another.
    entity.setId(__insertedId);
    return __insertedId;
  }

  public DriverOrderLocationLogCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DriverOrderLocationLog_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<DriverOrderLocationLog> {
    @Override
    public Cursor<DriverOrderLocationLog> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DriverOrderLocationLogCursor(tx, cursor, boxStore);
    }
  }
}
