/*
 * Writes OrderProgressLog objects into an ObjectBox store for a Cursor bound to one transaction.
 * put stores a new TrailLocation target first, then sends the two strings and seven longs to the
 * store in three native calls. It gets the assigned ID from the last call, writes it back with
 * setId and attaches the store. The nested factory is how OrderProgressLog_ hands out this cursor.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;

public final class OrderProgressLogCursor extends Cursor<OrderProgressLog> {
  private static final OrderProgressLog_.OrderProgressLogIdGetter ID_GETTER = OrderProgressLog_.__ID_GETTER;

  private static final int __ID_orderId = OrderProgressLog_.orderId.id;

  private static final int __ID_driverId = OrderProgressLog_.driverId.id;

  private static final int __ID_vehicleId = OrderProgressLog_.vehicleId.id;

  private static final int __ID_orderDate = OrderProgressLog_.orderDate.id;

  private static final int __ID_progressId = OrderProgressLog_.progressId.id;

  private static final int __ID_timestamp = OrderProgressLog_.timestamp.id;

  private static final int __ID_locationServerId = OrderProgressLog_.locationServerId.id;

  private static final int __ID_locationId = OrderProgressLog_.locationId.id;

  private static final int __ID_trailLocationId = OrderProgressLog_.trailLocationId.id;

  @Override
  public long getId(OrderProgressLog entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts a pending to-one relation target, then writes the entity's properties in several chunks;
   * only the last chunk completes the put.
   *
   * @return the entity's (new) ID.
   */
  @Override
  public long put(OrderProgressLog entity) {
    ToOne<TrailLocation> trailLocation = entity.trailLocation;
    // The target is put before the owner so that its ID is available when
    // trailLocation.getTargetId is read in the last call.
    if (trailLocation != null && trailLocation.internalRequiresPutTarget()) {
      Cursor<TrailLocation> targetCursor = getRelationTargetCursor(TrailLocation.class);
      try {
        trailLocation.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    String orderDate = entity.getOrderDate();
    // A null string is sent with property ID 0, so the call skips that slot; both orderDate and
    // timestamp can be null.
    int __id6 = orderDate != null ? __ID_orderDate : 0;
    String timestamp = entity.getTimestamp();
    int __id8 = timestamp != null ? __ID_timestamp : 0;

    // Each call carries at most three long values, so the seven longs are split 3 + 3 + 1:
    // orderId, driverId and vehicleId here, then progressId, locationServerId and locationId, then
    // trailLocationId last. Only this first call has PUT_FLAG_FIRST, and it passes key 0.
    collect313311(cursor, 0, PUT_FLAG_FIRST,
        __id6, orderDate, __id8, timestamp, 0, null,
        0, null, __ID_orderId, entity.getOrderId(), __ID_driverId, entity.getDriverId(), __ID_vehicleId, entity.getVehicleId(),
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0);

    collect313311(cursor, 0, 0,
        0, null, 0, null, 0, null,
        0, null, __ID_progressId, entity.getProgressId(), __ID_locationServerId, entity.getLocationServerId(), __ID_locationId, entity.getLocationId(),
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0);

    // Only this call, with PUT_FLAG_COMPLETE, passes the real key from getId and returns the
    // stored ID; the calls before it just add values.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        0, null, 0, null, 0, null,
        0, null, __ID_trailLocationId, entity.trailLocation.getTargetId(), 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0);

    entity.setId(__assignedId);
    attachEntity(entity);
    return __assignedId;
  }

  public OrderProgressLogCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, OrderProgressLog_.__INSTANCE, boxStore);
  }

  private void attachEntity(OrderProgressLog entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  public static final class OrderProgressLogCursorFactory implements CursorFactory<OrderProgressLog> {
    @Override
    public Cursor<OrderProgressLog> createCursor(Transaction tx, long cursorHandle,
        BoxStore boxStoreForEntities) {
      return new OrderProgressLogCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
