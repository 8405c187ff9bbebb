/*
 * Writes ContainerOutLog entities through a native cursor, in the same way as the in-log cursor.
 * put stores containerOutId in one long slot, then assigns the returned id to the entity so later
 * puts update the same record. The Factory is how ContainerOutLog_ hands the store a new cursor
 * for each transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Esta clase se genera por objectbox
 */
@SuppressWarnings("all")
public final class ContainerOutLogCursor extends Cursor<ContainerOutLog> {
    private static final ContainerOutLog_.ContainerOutLogIdGetter ID_GETTER = ContainerOutLog_.__ID_GETTER;

    private static final int __ID_containerOutId = ContainerOutLog_.containerOutId.id;

    @Override
    public long getId(ContainerOutLog entity) {
        return ID_GETTER.getId(entity);
    }
    @Override
    public long put(ContainerOutLog entity) {
        // Both flags make this a single-call write. The three zero-id long pairs fill slots left
        // unused.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_containerOutId, entity.getContainerOutId(),
                0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }
    public ContainerOutLogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContainerOutLog_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<ContainerOutLog> {
        @Override
        public Cursor<ContainerOutLog> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContainerOutLogCursor(tx, cursor, boxStore);
        }
    }
}
