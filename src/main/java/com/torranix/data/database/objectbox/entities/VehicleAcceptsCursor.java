/*
 * Writes VehicleAccepts objects, whose stored fields are all longs, into an ObjectBox store with a
 * single collect call. It copies the returned ID back onto the object. The nested factory lets
 * VehicleAccepts_ supply this cursor to ObjectBox.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class VehicleAcceptsCursor extends Cursor<VehicleAccepts> {
    
    private static final VehicleAccepts_.VehicleAcceptsIdGetter ID_GETTER = VehicleAccepts_.__ID_GETTER;
    
    private final static int __ID_sizeId = VehicleAccepts_.sizeId.id;
    private final static int __ID_vehicleId = VehicleAccepts_.vehicleId.id;
    private final static int __ID_serviceId = VehicleAccepts_.serviceId.id;
    
    @Override
    public long getId(VehicleAccepts entity) {
        return ID_GETTER.getId(entity);
    }
    
    @Override
    public long put(VehicleAccepts entity) {
        
        long id = entity.getId();
        // One call both opens and completes the record because the three longs fit the four long
        // slots. The trailing 0, 0 fills the fourth slot, and an ID of 0 asks the store to assign
        // one.
        id = collect004000(cursor, id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_sizeId, entity.getSizeId(),
                __ID_vehicleId, entity.getVehicleId(),
                __ID_serviceId, entity.getServiceId(),
                0, 0);
        entity.setId(id);
        
        return id;
    }
    
    public static final class VehicleAcceptsCursorFactory implements CursorFactory<VehicleAccepts> {
        @Override
        public Cursor<VehicleAccepts> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VehicleAcceptsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
    
    public VehicleAcceptsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehicleAccepts_.__INSTANCE, boxStore);
    }
}
