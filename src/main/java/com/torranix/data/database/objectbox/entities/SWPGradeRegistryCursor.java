/*
 * Writes SWPGradeRegistry objects to the store in one native collect call carrying the name string
 * and the def flag, then stores the assigned id back on the object. Property ids come from
 * SWPGradeRegistry_, which creates these cursors through the CursorFactory below.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for "SWPGradeRegistry".
 */
public final class SWPGradeRegistryCursor extends Cursor<SWPGradeRegistry> {
    private static final SWPGradeRegistry_.SWPGradeRegistryIdGetter ID_GETTER = SWPGradeRegistry_.__ID_GETTER;
    
    
    /**
     * Cached property ids from SWPGradeRegistry_ used as slot keys in put.
     */
    private final static int __ID_name = SWPGradeRegistry_.name.id;
    private final static int __ID_def = SWPGradeRegistry_.def.id;
    
    @Override
    public long getId(SWPGradeRegistry entity) {
        return ID_GETTER.getId(entity);
    }
    
    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SWPGradeRegistry entity) {
        String name = entity.getName();
        // A null name gets slot id 0, the same as the unused slots, so no string is written for
        // it.
        int __id4 = name != null ? __ID_name : 0;
        
        // A single call with flag 3, which combines the 1 and 2 that RfidLiftsCursor passes when a
        // put is split across two calls. def goes as 1L or 0L in the first long slot, and every
        // other slot has id 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id4, name, 0, null, 0, null,
                0, null,
                __ID_def, entity.getDef() ? 1L : 0L,
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // The object carries the key the store returned, so a later put of the same object reuses
        // it.
        entity.setId(__assignedId);
        return __assignedId;
    }
    
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<SWPGradeRegistry> {
        @Override
        public Cursor<SWPGradeRegistry> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SWPGradeRegistryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
    
    public SWPGradeRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SWPGradeRegistry_.__INSTANCE, boxStore);
    }
}
