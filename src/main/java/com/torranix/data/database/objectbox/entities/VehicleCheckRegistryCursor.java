/*
 * Writes a VehicleCheckRegistry, whose only stored value besides the key is its name. It uses a
 * single collect call flagged as both first and complete. The key sent is the entity's current id,
 * and the key returned is written back into it.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;


public final class VehicleCheckRegistryCursor extends Cursor<VehicleCheckRegistry> {

    private final static VehicleCheckRegistry_.VehicleCheckRegistryIdGetter ID_GETTER = VehicleCheckRegistry_.__ID_GETTER;

    /**
     * Taken from VehicleCheckRegistry_.name, whose property id is 2.
     */
    private final static int __ID_name = VehicleCheckRegistry_.name.id;


    @Override
    public long getId(VehicleCheckRegistry entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(VehicleCheckRegistry entity) {
        String name = entity.getName();
        // When name is null the slot id is 0, so the name slot is passed like the eleven unused
        // slots in the call.
        int __id1 = name != null ? __ID_name : 0;

        // flags 3: single-part put (first and complete)
        long __assignedId = collect313311(
                cursor, entity.getId(), 3,
                __id1, name,
                0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0f,
                0, 0
        );
        // Writes the key back. Unlike VehicleCheckCursor, this cursor sets no store on the entity.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public VehicleCheckRegistryCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        super(tx, cursorHandle, VehicleCheckRegistry_.__INSTANCE, boxStore);
    }

    public static final class VehicleCheckRegistryCursorFactory implements CursorFactory<VehicleCheckRegistry> {
        @Override
        public Cursor<VehicleCheckRegistry> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VehicleCheckRegistryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
