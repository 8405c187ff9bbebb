/*
 * Writes ContainerInLog entities into the store through a native cursor handle. put packs the
 * single long field into one collect call and copies the resulting id back onto the entity. The
 * nested Factory builds one cursor per transaction, and ContainerInLog_ supplies the property ids
 * and the id getter.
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
public final class ContainerInLogCursor extends Cursor<ContainerInLog> {
    private static final ContainerInLog_.ContainerInLogIdGetter ID_GETTER = ContainerInLog_.__ID_GETTER;

    private static final int __ID_containerInId = ContainerInLog_.containerInId.id;

    @Override
    public long getId(ContainerInLog entity) {
        return ID_GETTER.getId(entity);
    }
    @Override
    public long put(ContainerInLog entity) {
        // One call both opens and completes the record. The three trailing pairs have property id
        // 0, so they are unused long slots and write nothing.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_containerInId, entity.getContainerInId(),
                0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }
    public ContainerInLogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContainerInLog_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<ContainerInLog> {
        @Override
        public Cursor<ContainerInLog> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContainerInLogCursor(tx, cursor, boxStore);
        }
    }
}
