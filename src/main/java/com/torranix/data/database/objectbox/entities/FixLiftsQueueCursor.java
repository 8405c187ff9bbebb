/*
 * Writes FixLiftsQueue objects with one native call that carries the orders string and the
 * liftsMissing number. It then copies the assigned id back onto the entity.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class FixLiftsQueueCursor extends Cursor<FixLiftsQueue> {
    private static final FixLiftsQueue_.FixLiftsQueueIdGetter ID_GETTER = FixLiftsQueue_.__ID_GETTER;

    private final static int __ID_liftsMissing = FixLiftsQueue_.liftsMissing.id;
    private final static int __ID_orders = FixLiftsQueue_.orders.id;

    @Override
    public long getId(FixLiftsQueue entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(FixLiftsQueue entity) {
        String orders = entity.getOrders();
        // A null orders string is sent with property id 0, so that slot is left unwritten, like
        // the unused string slots that pass 0 and null.
        int __id3 = orders != null ? __ID_orders : 0;
        long __assignedId = Cursor.collect313311(
                cursor, entity.getId(), 3,
                __id3, orders,
                0, null,
                0, null,
                0, null,
                __ID_liftsMissing, entity.getLiftsMissing(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // Unlike the cursors for FakeLift and FakeLifts, nothing else happens after the id is set:
        // no store is attached and no relation is applied.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public FixLiftsQueueCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FixLiftsQueue_.__INSTANCE, boxStore);
    }

    public static final class FixLiftsQueueCursorFactory implements CursorFactory<FixLiftsQueue> {
        @Override
        public Cursor<FixLiftsQueue> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new FixLiftsQueueCursor(tx, cursorHandle, boxStore);
        }
    }
}
