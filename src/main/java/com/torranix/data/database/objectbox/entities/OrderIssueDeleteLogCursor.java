/*
 * Writes OrderIssueDeleteLog objects, which hold only an id and an orderId. Each put is a single
 * native collect call, and the returned id is copied back onto the entity.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class OrderIssueDeleteLogCursor extends Cursor<OrderIssueDeleteLog> {
    public static final class OrderIssueDeleteLogCursorFactory implements CursorFactory<OrderIssueDeleteLog> {
        @Override
        public Cursor<OrderIssueDeleteLog> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new OrderIssueDeleteLogCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final OrderIssueDeleteLog_.OrderIssueDeleteLogIdGetter ID_GETTER = OrderIssueDeleteLog_.__ID_GETTER;

    private static final int __ID_orderId = OrderIssueDeleteLog_.orderId.id;

    @Override
    public long getId(OrderIssueDeleteLog entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(OrderIssueDeleteLog entity) {
        // A single call is both first and complete, so the key and orderId are sent together. The
        // other three long slots stay unused with id 0.
        long __id = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __ID_orderId, entity.getOrderId(), 0, 0, 0, 0, 0, 0);
        entity.setId(__id);

        return __id;
    }

    public OrderIssueDeleteLogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderIssueDeleteLog_.__INSTANCE, boxStore);
    }

}
