/*
 * Writes FakeLifts objects. put sends the id and six scalar columns in a single native call and
 * stores the returned id on the entity. It then attaches the store and applies any pending changes
 * to the lifts list.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class FakeLiftsCursor extends Cursor<FakeLifts> {
    private static final FakeLifts_.FakeLiftsIdGetter ID_GETTER = FakeLifts_.__ID_GETTER;

    private final static int __ID_orderId = FakeLifts_.orderId.id;
    private final static int __ID_actualQuantity = FakeLifts_.actualQuantity.id;
    private final static int __ID_confirmed = FakeLifts_.confirmed.id;
    private final static int __ID_shouldUpdate = FakeLifts_.shouldUpdate.id;
    private final static int __ID_hasSide = FakeLifts_.hasSide.id;
    private final static int __ID_saved = FakeLifts_.saved.id;

    @Override
    public long getId(FakeLifts entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(FakeLifts entity) {
        // Every column of this entity is a number or a flag, so all four string slots pass id 0
        // and null, and booleans are sent as 1 or 0.
        long __assignedId = Cursor.collect313311(
                cursor, entity.getId(), 3,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_orderId, entity.getOrderId(),
                __ID_actualQuantity, entity.getActualQuantity(),
                __ID_confirmed, entity.getConfirmed() ? 1 : 0,
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                __ID_hasSide, entity.getHasSide() ? 1 : 0,
                __ID_saved, entity.getSaved() ? 1 : 0,
                0, 0,
                0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // Runs after setId because the FakeLift members are linked through their fakeLiftsId
        // column, which needs this parent's assigned id.
        checkApplyToManyToDb(entity.lifts, FakeLift.class);
        return __assignedId;
    }

    public FakeLiftsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FakeLifts_.__INSTANCE, boxStore);
    }

    /**
     * The store reference lets the entity's lifts list load its members later.
     */
    private void attachEntity(FakeLifts entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    public static final class FakeLiftsCursorFactory implements CursorFactory<FakeLifts> {
        @Override
        public Cursor<FakeLifts> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new FakeLiftsCursor(tx, cursorHandle, boxStore);
        }
    }
}
