/*
 * Writes BinLifts objects into ObjectBox. put sends connectionData together with the order,
 * driver, vehicle, quantity and flag values in a first collect call and finishes with saved in a
 * second. It then stores the assigned ID on the entity and applies pending changes from the lifts
 * to-many list, which depend on that ID.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;


/**
 * Cursor class for {@link BinLifts}.
 */
public final class BinLiftsCursor extends Cursor<BinLifts> {

    private final static BinLifts_.IdGetter ID_GETTER = BinLifts_.__ID_GETTER;

    private final static int __ID_orderId = BinLifts_.orderId.id;
    private final static int __ID_driverId = BinLifts_.driverId.id;
    private final static int __ID_vehicleId = BinLifts_.vehicleId.id;
    private final static int __ID_actualQuantity = BinLifts_.actualQuantity.id;
    private final static int __ID_confirmed = BinLifts_.confirmed.id;
    private final static int __ID_connectionData = BinLifts_.connectionData.id;
    private final static int __ID_shouldUpdate = BinLifts_.shouldUpdate.id;
    private final static int __ID_saved = BinLifts_.saved.id;


    @Override
    public long getId(BinLifts entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(BinLifts entity) {
        String connectionData = entity.getConnectionData();
        // Null connectionData passes property ID 0, so native code skips the slot and leaves the
        // property unset.
        int __id5 = connectionData != null ? __ID_connectionData : 0;

        // 1 = first put of the object, 2 = object complete
        collect313311(cursor, 0, 1,
                __id5, connectionData, 0, null, 0, null,
                0, null, __ID_orderId, entity.getOrderId(),
                __ID_driverId, entity.getDriverId(), __ID_vehicleId, entity.getVehicleId(),
                __ID_actualQuantity, entity.getActualQuantity(),
                __ID_confirmed, entity.getConfirmed() ? 1 : 0,
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                0, 0, 0, 0);
        // saved goes alone into a long-only collect call, encoded as 1 or 0, together with the
        // closing flag and the entity's ID. An ID of 0 gets a newly assigned one.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_saved, entity.getSaved() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // Must run after setId: the lifts are linked back through BinLift.binLiftsId, and before
        // the first put this object has no ID for them to refer to.
        checkApplyToManyToDb(entity.lifts, BinLift.class);
        return __assignedId;
    }

    public BinLiftsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BinLifts_.__INSTANCE, boxStore);
    }

    private void attachEntity(BinLifts entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * BinLifts_ exposes this as its cursor factory; it builds one BinLiftsCursor per transaction
     * handle.
     */
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<BinLifts> {

        @Override
        public Cursor<BinLifts> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BinLiftsCursor(tx, cursor, boxStore);
        }

    }
}
