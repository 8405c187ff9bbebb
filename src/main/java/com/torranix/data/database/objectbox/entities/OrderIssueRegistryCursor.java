/*
 * Writes OrderIssueRegistry objects to the native cursor in one combined first-and-complete
 * collect call, then stores the returned id on the entity. Property ids are taken from
 * OrderIssueRegistry_ once at class load.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class OrderIssueRegistryCursor extends Cursor<OrderIssueRegistry> {
    public static final class OrderIssueRegistryCursorFactory implements CursorFactory<OrderIssueRegistry> {
        @Override
        public Cursor<OrderIssueRegistry> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new OrderIssueRegistryCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final OrderIssueRegistry_.OrderIssueRegistryIdGetter ID_GETTER = OrderIssueRegistry_.__ID_GETTER;

    private static final int __ID_name = OrderIssueRegistry_.name.id;
    private static final int __ID_missed = OrderIssueRegistry_.missed.id;
    private static final int __ID_option = OrderIssueRegistry_.option.id;
    private static final int __ID_isContaminated = OrderIssueRegistry_.isContaminated.id;
    private static final int __ID_requiresPhoto = OrderIssueRegistry_.requiresPhoto.id;

    @Override
    public long getId(OrderIssueRegistry entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(OrderIssueRegistry entity) {
        String name = entity.getName();
        // A null name gets id 0, which leaves its string slot unused.
        int __id_name = name != null ? __ID_name : 0;
        Boolean requiresPhoto = entity.getRequiresPhoto();
        // Nullable Boolean: a null value gets id 0 and is not stored.
        int __id_requiresPhoto = requiresPhoto != null ? __ID_requiresPhoto : 0;

        // name takes the first string slot. missed, option and isContaminated go into the long
        // slots, and requiresPhoto goes into the first int slot, with booleans sent as 1 or 0. The
        // short-circuit means a null requiresPhoto is never unboxed.
        long __id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE | PUT_FLAG_FIRST, __id_name, name, 0, null, 0, null, 0, null, __ID_missed, entity.getMissed(), __ID_option, entity.getOption(), __ID_isContaminated, entity.isContaminated() ? 1 : 0, __id_requiresPhoto, __id_requiresPhoto != 0 && requiresPhoto ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__id);

        return __id;
    }

    public OrderIssueRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderIssueRegistry_.__INSTANCE, boxStore);
    }

}
