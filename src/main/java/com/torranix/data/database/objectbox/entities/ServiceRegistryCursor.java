/*
 * Writes ServiceRegistry objects into the store. put sends the name and the onlyQuantity flag in
 * one native collect call, writes the assigned id back, attaches the store and then applies
 * pending changes to the progressFlags list. Property ids come from ServiceRegistry_, and
 * ServiceRegistry_ creates these cursors through the CursorFactory below.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for "ServiceRegistry".
 */
public final class ServiceRegistryCursor extends Cursor<ServiceRegistry> {
    private static final ServiceRegistry_.ServiceRegistryIdGetter ID_GETTER = ServiceRegistry_.__ID_GETTER;
    
    
    /**
     * Slot keys for put, read once from ServiceRegistry_.
     */
    private final static int __ID_name = ServiceRegistry_.name.id;
    private final static int __ID_onlyQuantity = ServiceRegistry_.onlyQuantity.id;
    
    @Override
    public long getId(ServiceRegistry entity) {
        return ID_GETTER.getId(entity);
    }
    
    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ServiceRegistry entity) {
        String name = entity.getName();
        // A null name gets slot id 0, matching the unused slots, so no string value is sent.
        int __id4 = name != null ? __ID_name : 0;
        
        // Flag 3 covers the whole object in one call. onlyQuantity goes as 1L or 0L in the first
        // long slot, and all remaining slots have id 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id4, name, 0, null, 0, null,
                0, null,
                __ID_onlyQuantity, entity.getOnlyQuantity() ? 1L : 0L,
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Must run before checkApplyToManyToDb, so the progress flag links can refer to this
        // object's id.
        entity.setId(__assignedId);
        attachEntity(entity);
        
        // Applies pending additions or removals in progressFlags to ProgressFlagRegistry, after
        // the id and store are set.
        checkApplyToManyToDb(entity.progressFlags, ProgressFlagRegistry.class);
        return __assignedId;
    }
    
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ServiceRegistry> {
        @Override
        public Cursor<ServiceRegistry> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ServiceRegistryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
    
    public ServiceRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ServiceRegistry_.__INSTANCE, boxStore);
    }
    
    /**
     * Gives the entity the store its progressFlags relation needs to reach related objects later.
     */
    private void attachEntity(ServiceRegistry entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
