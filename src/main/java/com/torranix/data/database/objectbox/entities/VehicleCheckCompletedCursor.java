/*
 * Writes VehicleCheckCompleted objects into an ObjectBox store. put reads every field, packs them
 * into one collect call that both opens and completes the record, and sets the returned ID on the
 * object. Property IDs are cached from VehicleCheckCompleted_ in static fields, and the nested
 * factory lets ObjectBox create this cursor for a transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class VehicleCheckCompletedCursor extends Cursor<VehicleCheckCompleted> {
    
    private static final VehicleCheckCompleted_.VehicleCheckCompletedIdGetter ID_GETTER = VehicleCheckCompleted_.__ID_GETTER;
    
    private final static int __ID_driverId = VehicleCheckCompleted_.driverId.id;
    private final static int __ID_vehicleId = VehicleCheckCompleted_.vehicleId.id;
    private final static int __ID_date = VehicleCheckCompleted_.date.id;
    private final static int __ID_checked = VehicleCheckCompleted_.checked.id;
    private final static int __ID_shouldUpdate = VehicleCheckCompleted_.shouldUpdate.id;
    private final static int __ID_vehicleCheckId = VehicleCheckCompleted_.vehicleCheckId.id;
    private final static int __ID_name = VehicleCheckCompleted_.name.id;
    private final static int __ID_type = VehicleCheckCompleted_.type.id;
    
    @Override
    public long getId(VehicleCheckCompleted entity) {
        return ID_GETTER.getId(entity);
    }
    
    @Override
    public long put(VehicleCheckCompleted entity) {
        String date = entity.getDate();
        // A null string gets ID 0, so its slot is left empty rather than written. For example, a
        // check with no name passes 0 for __id7.
        int __id2 = date != null ? __ID_date : 0;
        String name = entity.getName();
        int __id7 = name != null ? __ID_name : 0;
        String type = entity.getType();
        int __id8 = type != null ? __ID_type : 0;
        
        long id = entity.getId();
        // Three strings and three longs fill their slots, and the two booleans go in as 1 or 0.
        // The 0/null and zero-value pairs mark unused slots, and an entity ID of 0 asks the store
        // for a new one.
        id = collect313311(cursor, id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, date, __id7, name, __id8, type, 0, null,
                __ID_driverId, entity.getDriverId(),
                __ID_vehicleId, entity.getVehicleId(),
                __ID_vehicleCheckId, entity.getVehicleCheckId(),
                __ID_checked, entity.getChecked() ? 1 : 0,
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                0, 0, 0, 0.0f, 0, 0.0);
        // Writing the ID back lets a later put of this object update the same record.
        entity.setId(id);
        
        return id;
    }
    
    public static final class VehicleCheckCompletedCursorFactory implements CursorFactory<VehicleCheckCompleted> {
        @Override
        public Cursor<VehicleCheckCompleted> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VehicleCheckCompletedCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
    
    public VehicleCheckCompletedCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehicleCheckCompleted_.__INSTANCE, boxStore);
    }
}
