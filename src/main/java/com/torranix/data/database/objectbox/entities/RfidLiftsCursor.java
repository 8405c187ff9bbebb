/*
 * Writes RfidLifts objects into the store. put packs the fields into two native collect calls: the
 * first carries the timestamp string, three long ids and three int-sized values, and the second
 * carries the saved flag. It then stores the returned id on the object, attaches the store and
 * applies pending changes to the rfids list. The property ids used for packing come from
 * RfidLifts_, whose __CURSOR_FACTORY is the CursorFactory below.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for "RfidLifts".
 */
public final class RfidLiftsCursor extends Cursor<RfidLifts> {
    private static final RfidLifts_.RfidLiftsIdGetter ID_GETTER = RfidLifts_.__ID_GETTER;
    
    
    /**
     * Property ids read once from RfidLifts_, so put passes plain ints instead of reading the
     * Property objects on each call.
     */
    private final static int __ID_orderId = RfidLifts_.orderId.id;
    private final static int __ID_driverId = RfidLifts_.driverId.id;
    private final static int __ID_vehicleId = RfidLifts_.vehicleId.id;
    private final static int __ID_confirmed = RfidLifts_.confirmed.id;
    private final static int __ID_actualQuantity = RfidLifts_.actualQuantity.id;
    private final static int __ID_timestamp = RfidLifts_.timestamp.id;
    private final static int __ID_shouldUpdate = RfidLifts_.shouldUpdate.id;
    private final static int __ID_saved = RfidLifts_.saved.id;
    
    @Override
    public long getId(RfidLifts entity) {
        return ID_GETTER.getId(entity);
    }
    
    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(RfidLifts entity) {
        String timestamp = entity.getTimestamp();
        // A null timestamp gets slot id 0, the same value the unused filler slots carry, so no
        // string is written for it.
        int __id6 = timestamp != null ? __ID_timestamp : 0;
        
        // First of two calls, with key 0L and flag 1; its return value is ignored. Booleans travel
        // as 1 or 0 in the int slots, so confirmed true becomes 1. The float and double slots keep
        // id 0 and are unused.
        collect313311(cursor, 0L, 1,
        __id6, timestamp, 0, null, 0, null,
                0, null, __ID_orderId, entity.getOrderId(),
                __ID_driverId, entity.getDriverId(),
                __ID_vehicleId, entity.getVehicleId(),
                __ID_actualQuantity, entity.getActualQuantity(),
                __ID_confirmed, entity.getConfirmed() ? 1 : 0,
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                0, 0.0F,
                0, 0.0);
        // Second call passes the object's current id and flag 2, and returns the assigned id.
        // saved goes as 1L or 0L in the first long slot, and the other three long slots stay
        // empty.
        long __assignedId15 = collect004000(cursor, entity.getId(),
        2,
        __ID_saved, entity.getSaved() ? 1L : 0L,
                0, 0L,
                0, 0L,
                0, 0L);
        // Written back before rfids is applied, so related RfidLift objects can be linked to this
        // id.
        entity.setId(__assignedId15);
        attachEntity(entity);
        
        // Runs only after setId and attachEntity. Pending additions to or removals from rfids are
        // written to RfidLift here.
        checkApplyToManyToDb(entity.rfids, RfidLift.class);
        return __assignedId15;
    }
    
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<RfidLifts> {
        @Override
        public Cursor<RfidLifts> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RfidLiftsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
    
    public RfidLiftsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RfidLifts_.__INSTANCE, boxStore);
    }
    
    /**
     * Gives the entity the store its rfids relation needs to load or save related objects later.
     */
    private void attachEntity(RfidLifts entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
