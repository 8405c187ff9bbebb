/*
 * Writes ServicesToProgressFlags objects to the store with a single collect004000 call carrying
 * progressFlagId, serviceId and sort in long slots, then writes the returned id back onto the
 * object. Property ids come from ServicesToProgressFlags_, and the nested CursorFactory creates
 * instances bound to a transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for "ServicesToProgressFlags".
 */
public final class ServicesToProgressFlagsCursor extends Cursor<ServicesToProgressFlags> {
    private static final ServicesToProgressFlags_.ServicesToProgressFlagsIdGetter ID_GETTER = ServicesToProgressFlags_.__ID_GETTER;
    
    
    /**
     * Slot keys for put, read once from ServicesToProgressFlags_.
     */
    private final static int __ID_progressFlagId = ServicesToProgressFlags_.progressFlagId.id;
    private final static int __ID_serviceId = ServicesToProgressFlags_.serviceId.id;
    private final static int __ID_sort = ServicesToProgressFlags_.sort.id;
    
    @Override
    public long getId(ServicesToProgressFlags entity) {
        return ID_GETTER.getId(entity);
    }
    
    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ServicesToProgressFlags entity) {
        // Flag 3 writes the object in one call. The three values fill the first three of four long
        // slots, and the fourth slot keeps id 0 and is unused.
        long __assignedId = collect004000(cursor, entity.getId(), 3,
                __ID_progressFlagId, entity.getProgressFlagId(),
                __ID_serviceId, entity.getServiceId(),
                __ID_sort, entity.getSort(),
                0, 0L);
        // Writes back the key returned by the store, so the object carries its stored id
        // afterwards.
        entity.setId(__assignedId);
        return __assignedId;
    }
    
    /**
     * Builds a ServicesToProgressFlagsCursor for a given transaction and native cursor handle.
     */
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ServicesToProgressFlags> {
        @Override
        public Cursor<ServicesToProgressFlags> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ServicesToProgressFlagsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
    
    public ServicesToProgressFlagsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ServicesToProgressFlags_.__INSTANCE, boxStore);
    }
}
