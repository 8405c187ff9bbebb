/*
 * Writes VehicleIssueRegistry objects into the ObjectBox store in a single native collect call. It
 * returns the id the record was stored under and also sets that id on the entity. Its Factory
 * builds a cursor for each transaction and native cursor handle.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for VehicleIssueRegistry.
 */
public final class VehicleIssueRegistryCursor extends Cursor<VehicleIssueRegistry> {
    @Override
    public long getId(VehicleIssueRegistry entity) {
        return ID_GETTER.getId(entity);
    }

    private static final VehicleIssueRegistry_.VehicleIssueRegistryIdGetter ID_GETTER = VehicleIssueRegistry_.__ID_GETTER;

    private final static int __ID_name = VehicleIssueRegistry_.name.id;
    private final static int __ID_responsibility = VehicleIssueRegistry_.responsibility.id;
    private final static int __ID_checkId = VehicleIssueRegistry_.checkId.id;

    public VehicleIssueRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehicleIssueRegistry_.__INSTANCE, boxStore);
    }

    @Override
    public long put(VehicleIssueRegistry entity) {
        String name = entity.getName();
        // A null name gets slot id 0, so that slot stays unused and no name is stored.
        int __id1 = name != null ? __ID_name : 0;

        // Flag 3 makes this one call both start and complete the record, because the single string
        // and the remaining values fit in one call's slots. The unused string, byte-array, int,
        // float and double slots are zeroed, and the returned id comes from the store.
        long id1 = collect313311(cursor, entity.getId(), 3,
                __id1, name, 0, null, 0, null,
                0, null,
                __ID_checkId, entity.getCheckId(), __ID_responsibility, entity.getResponsibility(),
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        entity.setId(id1);

        return id1;
    }

    public static final class Factory implements CursorFactory<VehicleIssueRegistry> {
        @Override
        public Cursor<VehicleIssueRegistry> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VehicleIssueRegistryCursor(tx, cursor, boxStore);
        }
    }
}
