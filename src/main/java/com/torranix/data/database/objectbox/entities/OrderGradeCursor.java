/*
 * Writes OrderGrade entities into ObjectBox with one native collect call, each value tagged with a
 * property id read from OrderGrade_. A CursorFactory builds the cursor for a transaction, and
 * getId reads the entity's id through OrderGrade_'s id getter.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class OrderGradeCursor extends Cursor<OrderGrade> {
    private final static OrderGrade_.OrderGradeIdGetter ID_GETTER = OrderGrade_.__ID_GETTER;

    private final static int __ID_orderId = OrderGrade_.orderId.id;
    private final static int __ID_gradeId = OrderGrade_.gradeId.id;
    private final static int __ID_name = OrderGrade_.name.id;
    private final static int __ID_classId = OrderGrade_.classId.id;
    private final static int __ID_code = OrderGrade_.code.id;
    private final static int __ID_isProduct = OrderGrade_.isProduct.id;
    private final static int __ID_isHazardous = OrderGrade_.isHazardous.id;

    @Override
    public long getId(OrderGrade entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(OrderGrade entity) {
        String name = entity.getName();
        // A null name or code gets property id 0, which the native side skips, so the field is
        // left absent.
        int __id3 = name != null ? __ID_name : 0;
        String code = entity.getCode();
        int __id5 = code != null ? __ID_code : 0;

        // Flag 3 makes this both the first and the completing call, keyed by entity.getId(): the
        // two strings go first, then orderId, gradeId and classId in the long slots, then
        // isProduct and isHazardous as 1 or 0 in int slots; the float and double slots stay
        // unused.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id3, name, __id5, code, 0, null, 0, null, __ID_orderId, entity.getOrderId(), __ID_gradeId, entity.getGradeId(),
                __ID_classId, entity.getClassId(), __ID_isProduct, entity.isProduct() ? 1 : 0,
                __ID_isHazardous, entity.isHazardous() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        // The id returned by the store is written back, so the entity carries the id it was stored
        // under.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public OrderGradeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderGrade_.__INSTANCE, boxStore);
    }

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<OrderGrade> {
            @Override
            public Cursor<OrderGrade> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
                return new OrderGradeCursor(tx, cursorHandle, boxStoreForEntities);
            }

    }

}
