/*
 * Writes a VehicleCheck into the store through native collect calls, first storing its related
 * VehicleCheckRegistry when that is needed. put resolves the ToOne relation first. It then sends
 * seven plain properties in a first call and the relation's target id in a closing call, which
 * returns the key that is written back into the entity. Property ids are read once from
 * VehicleCheck_, so the slot ids always follow that metadata.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;


public final class VehicleCheckCursor extends Cursor<VehicleCheck> {

    private final static VehicleCheck_.VehicleCheckIdGetter ID_GETTER = VehicleCheck_.__ID_GETTER;

    /**
     * Ids are cached from the metadata rather than taken from positions. In VehicleCheck_, name is
     * at position 7 with id 9, and vehicleCheckRegistryId is at position 8 with id 8.
     */
    private final static int __ID_driverId = VehicleCheck_.driverId.id;
    private final static int __ID_vehicleId = VehicleCheck_.vehicleId.id;
    private final static int __ID_date = VehicleCheck_.date.id;
    private final static int __ID_checked = VehicleCheck_.checked.id;
    private final static int __ID_shouldUpdate = VehicleCheck_.shouldUpdate.id;
    private final static int __ID_vehicleCheckId = VehicleCheck_.vehicleCheckId.id;
    private final static int __ID_name = VehicleCheck_.name.id;
    private final static int __ID_vehicleCheckRegistryId = VehicleCheck_.vehicleCheckRegistryId.id;


    @Override
    public long getId(VehicleCheck entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(VehicleCheck entity) {
        ToOne<VehicleCheckRegistry> vehicleCheckRegistry = entity.vehicleCheckRegistry;
        // The target is stored first, on its own cursor, so that getTargetId in the closing call
        // reads an id the store has already assigned.
        if (vehicleCheckRegistry != null && vehicleCheckRegistry.internalRequiresPutTarget()) {
            Cursor<VehicleCheckRegistry> targetCursor = getRelationTargetCursor(VehicleCheckRegistry.class);
            try {
                vehicleCheckRegistry.internalPutTarget(targetCursor);
            } finally {
                // Closing in finally releases the target cursor even when the target put throws.
                targetCursor.close();
            }
        }

        String date = entity.getDate();
        // A null string gets slot id 0, the same as every unused slot in the calls below; name
        // gets the same treatment.
        int __id5 = date != null ? __ID_date : 0;

        String name = entity.getName();
        int __id8 = name != null ? __ID_name : 0;

        // flag 1: first part of a multi-part put
        collect313311(
                cursor, 0, 1,
                __id5, date, __id8, name,
                0, null, 0, null,
                __ID_driverId, entity.getDriverId(),
                __ID_vehicleId, entity.getVehicleId(),
                __ID_vehicleCheckId, entity.getVehicleCheckId(),
                __ID_checked, entity.getChecked() ? 1 : 0,
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                0, 0,
                0, 0f,
                0, 0
        );

        // flag 2: completes the put and returns the assigned id
        long __assignedId = collect313311(
                cursor, entity.getId(), 2,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_vehicleCheckRegistryId, entity.vehicleCheckRegistry.getTargetId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0f,
                0, 0
        );
        // The returned key replaces the entity's id, so a new entity leaves put carrying its
        // stored id.
        entity.setId(__assignedId);
        attachEntity(entity);

        return __assignedId;
    }

    public VehicleCheckCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        super(tx, cursorHandle, VehicleCheck_.__INSTANCE, boxStore);
    }

    private void attachEntity(VehicleCheck entity) {
        // Gives the entity the store this cursor was created for, kept in its __boxStore field.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates one cursor per transaction and native handle. An instance is held in
     * VehicleCheck_.__CURSOR_FACTORY.
     */
    public static final class VehicleCheckCursorFactory implements CursorFactory<VehicleCheck> {
        @Override
        public Cursor<VehicleCheck> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VehicleCheckCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
