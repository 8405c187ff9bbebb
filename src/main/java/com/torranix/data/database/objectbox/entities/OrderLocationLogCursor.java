/*
 * Writes OrderLocationLog objects into an ObjectBox store through a Cursor opened within a
 * transaction. put first stores any new arrival or exit LocationLog target, then writes driverId
 * and the two target IDs in one native call keyed by orderId. It then writes the returned ID back,
 * attaches the store and applies changes to the services list. The nested factory lets
 * OrderLocationLog_ create this cursor for a transaction handle.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;

public final class OrderLocationLogCursor extends Cursor<OrderLocationLog> {
  private static final OrderLocationLog_.OrderLocationLogIdGetter ID_GETTER = OrderLocationLog_.__ID_GETTER;

  /**
   * Property IDs are read once from the OrderLocationLog_ metadata; put passes each beside its
   * value so the store knows which property the value belongs to.
   */
  private static final int __ID_driverId = OrderLocationLog_.driverId.id;

  private static final int __ID_arrivalId = OrderLocationLog_.arrivalId.id;

  private static final int __ID_exitId = OrderLocationLog_.exitId.id;

  @Override
  public long getId(OrderLocationLog entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts pending to-one relation targets, writes the entity and applies changes of its to-many
   * relation.
   *
   * @return the entity's (new) ID.
   */
  @Override
  public long put(OrderLocationLog entity) {
    ToOne<LocationLog> arrival = entity.arrival;
    // The target is stored before its owner so that its ID exists when getTargetId is read in the
    // put call below.
    if (arrival != null && arrival.internalRequiresPutTarget()) {
      Cursor<LocationLog> targetCursor = getRelationTargetCursor(LocationLog.class);
      try {
        arrival.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    ToOne<LocationLog> exit = entity.exit;
    if (exit != null && exit.internalRequiresPutTarget()) {
      Cursor<LocationLog> targetCursor = getRelationTargetCursor(LocationLog.class);
      try {
        exit.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    Long driverId = entity.getDriverId();
    // A null driverId is sent with property ID 0 and value 0, which leaves that long slot unused
    // instead of storing a number.
    int __id9 = driverId != null ? __ID_driverId : 0;

    long __assignedId = collect313311(cursor, entity.getOrderId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        0, null, 0, null, 0, null,
        0, null, __id9, __id9 != 0 ? driverId : 0,
        __ID_arrivalId, entity.arrival.getTargetId(), __ID_exitId, entity.exit.getTargetId(),
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0);

    entity.setOrderId(__assignedId);
    attachEntity(entity);

    // Runs only after the put because the LocationLog members point back at this entity through
    // orderLocationLogId, which needs its ID.
    checkApplyToManyToDb(entity.services, LocationLog.class);

    return __assignedId;
  }

  public OrderLocationLogCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, OrderLocationLog_.__INSTANCE, boxStore);
  }

  private void attachEntity(OrderLocationLog entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  public static final class OrderLocationLogCursorFactory implements CursorFactory<OrderLocationLog> {
    @Override
    public Cursor<OrderLocationLog> createCursor(Transaction tx, long cursorHandle,
        BoxStore boxStoreForEntities) {
      return new OrderLocationLogCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
