/*
 * Writes SortOrder objects into the ObjectBox store. put spreads the fields over two native
 * collect calls. The first, flagged PUT_FLAG_FIRST, carries the two strings and three of the four
 * longs. The second, flagged PUT_FLAG_COMPLETE, carries afterId with the entity's id and returns
 * the id the store used, which is written back to the entity. Property ids are read from
 * SortOrder_ at class load, so both classes must describe the same properties.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor used by {@link SortOrder_}.
 */
@SuppressWarnings("unused")
public final class SortOrderCursor extends Cursor<SortOrder> {
  /**
   * The store calls this with a transaction and a native cursor handle to get a typed cursor for
   * SortOrder.
   */
  public static final class Factory implements CursorFactory<SortOrder> {
    @Override
    public Cursor<SortOrder> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
      return new SortOrderCursor(tx, cursorHandle, boxStore);
    }
  }

  private static final SortOrder_.SortOrderIdGetter ID_GETTER = SortOrder_.__ID_GETTER;

  /**
   * Cached once at class load so put does not look them up in SortOrder_ on every write.
   */
  private static final int __ID_vehicleId = SortOrder_.vehicleId.id;
  private static final int __ID_driverId = SortOrder_.driverId.id;
  private static final int __ID_shiftDate = SortOrder_.shiftDate.id;
  private static final int __ID_timestamp = SortOrder_.timestamp.id;
  private static final int __ID_sortedId = SortOrder_.sortedId.id;
  private static final int __ID_afterId = SortOrder_.afterId.id;

  public SortOrderCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SortOrder_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(SortOrder entity) {
    return ID_GETTER.getId(entity);
  }

  /** @return The ID of the object within its box. */
  @Override
  public long put(SortOrder entity) {
    String shiftDate = entity.getShiftDate();
    // A null string gets property id 0, which makes collect skip that slot, so the property is
    // left absent rather than written; a null timestamp, for example, sends id 0 and no value.
    int __id4 = shiftDate != null ? __ID_shiftDate : 0;
    String timestamp = entity.getTimestamp();
    int __id5 = timestamp != null ? __ID_timestamp : 0;

    // collect313311 takes up to three strings, one byte array, three longs, three ints, a float
    // and a double, and every slot not used here gets id 0. The key is 0 because this call only
    // starts the object.
    collect313311(
        cursor,
        0,
        PUT_FLAG_FIRST,
        __id4,
        shiftDate,
        __id5,
        timestamp,
        0,
        null,
        0,
        null,
        __ID_vehicleId,
        entity.getVehicleId(),
        __ID_driverId,
        entity.getDriverId(),
        __ID_sortedId,
        entity.getSortedId(),
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0);
    // Finishes the object with afterId as its sole long. An entity id of 0 makes the store assign
    // a new id, while an existing id such as 7 overwrites that object and returns 7.
    long __assignedId =
        collect004000(
            cursor,
            entity.getId(),
            PUT_FLAG_COMPLETE,
            __ID_afterId,
            entity.getAfterId(),
            0,
            0,
            0,
            0,
            0,
            0);
    // Storing the assigned id back means a later put of the same object updates it instead of
    // inserting a copy.
    entity.setId(__assignedId);

    return __assignedId;
  }
}
