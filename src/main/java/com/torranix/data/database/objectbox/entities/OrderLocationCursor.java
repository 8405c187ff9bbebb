/*
 * Writes OrderLocation objects. put first stores any pending targets of the arrival, exit and
 * driverOrder to-one relations, each through its own cursor in the same transaction. It then
 * writes the three target ids in one collect call keyed by the entity's orderId. Afterwards it
 * attaches the store to the entity and applies pending changes in its services to-many list, which
 * needs the object's id to be set.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;

public final class OrderLocationCursor extends Cursor<OrderLocation> {
    public static final class OrderLocationCursorFactory implements CursorFactory<OrderLocation> {
        @Override
        public Cursor<OrderLocation> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new OrderLocationCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final OrderLocation_.OrderLocationIdGetter ID_GETTER = OrderLocation_.__ID_GETTER;

    private static final int __ID_arrivalId = OrderLocation_.arrivalId.id;
    private static final int __ID_exitId = OrderLocation_.exitId.id;
    private static final int __ID_driverOrderId = OrderLocation_.driverOrderId.id;

    @Override
    public long getId(OrderLocation entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(OrderLocation entity) {
        // All three relations follow the same steps. Each target cursor is closed in finally, so
        // an exception from the target put does not leave it open.
        ToOne<Location> arrival = entity.arrival;
        if (arrival != null && arrival.internalRequiresPutTarget()) {
            Cursor<Location> targetCursor = getRelationTargetCursor(Location.class);
            try {
                arrival.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Location> exit = entity.exit;
        if (exit != null && exit.internalRequiresPutTarget()) {
            Cursor<Location> targetCursor = getRelationTargetCursor(Location.class);
            try {
                exit.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<DriverOrder> driverOrder = entity.driverOrder;
        if (driverOrder != null && driverOrder.internalRequiresPutTarget()) {
            Cursor<DriverOrder> targetCursor = getRelationTargetCursor(DriverOrder.class);
            try {
                driverOrder.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // The object's key is orderId rather than a separate id field, and the returned id is
        // written back into orderId. The three relation target ids fill the long slots.
        long __id = collect313311(cursor, entity.getOrderId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_arrivalId, entity.arrival.getTargetId(), __ID_exitId, entity.exit.getTargetId(), __ID_driverOrderId, entity.driverOrder.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setOrderId(__id);

        attachEntity(entity);
        // Runs after the id is set, because the to-many links refer to this object's id.
        checkApplyToManyToDb(entity.services, Location.class);
        return __id;
    }

    public OrderLocationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderLocation_.__INSTANCE, boxStore);
    }

    private void attachEntity(OrderLocation entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
