/*
 * Writes OrderIssue objects into the store. put first stores a pending registry target through the
 * to-one relation. It then sends the properties to the native cursor in three collect calls: the
 * first flagged PUT_FLAG_FIRST and the last flagged PUT_FLAG_COMPLETE and keyed by the entity's
 * id. Finally it copies the returned id back onto the entity. Property ids are cached once from
 * OrderIssue_, and the nested factory lets the runtime build cursors bound to a transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;

public final class OrderIssueCursor extends Cursor<OrderIssue> {
    public static final class OrderIssueCursorFactory implements CursorFactory<OrderIssue> {
        @Override
        public Cursor<OrderIssue> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new OrderIssueCursor(tx, cursorHandle, boxStore);
        }
    }

    /**
     * Shared getter from OrderIssue_, used by getId below.
     */
    private static final OrderIssue_.OrderIssueIdGetter ID_GETTER = OrderIssue_.__ID_GETTER;

    /**
     * Ids are read once from OrderIssue_ at class load, so put passes plain ints. Changing a
     * property id there changes what is written here.
     */
    private static final int __ID_description = OrderIssue_.description.id;
    private static final int __ID_shouldUpdate = OrderIssue_.shouldUpdate.id;
    private static final int __ID_orderId = OrderIssue_.orderId.id;
    private static final int __ID_timestamp = OrderIssue_.timestamp.id;
    private static final int __ID_shiftDate = OrderIssue_.shiftDate.id;
    private static final int __ID_checked = OrderIssue_.checked.id;
    private static final int __ID_orderIssueRegistryId = OrderIssue_.orderIssueRegistryId.id;
    private static final int __ID_missed = OrderIssue_.missed.id;
    private static final int __ID_option = OrderIssue_.option.id;
    private static final int __ID_isContaminated = OrderIssue_.isContaminated.id;
    private static final int __ID_requiresPhoto = OrderIssue_.requiresPhoto.id;
    private static final int __ID_issueName = OrderIssue_.issueName.id;

    @Override
    public long getId(OrderIssue entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(OrderIssue entity) {
        ToOne<OrderIssueRegistry> orderIssueRegistry = entity.orderIssueRegistry;
        // When the relation points to an object that still has to be stored, that target is put
        // through a cursor in the same transaction before this row. The cursor is closed even if
        // that put throws.
        if (orderIssueRegistry != null && orderIssueRegistry.internalRequiresPutTarget()) {
            Cursor<OrderIssueRegistry> targetCursor = getRelationTargetCursor(OrderIssueRegistry.class);
            try {
                orderIssueRegistry.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String description = entity.getDescription();
        // A property id of 0 leaves the slot unused, so a null string is skipped rather than
        // written.
        int __id_description = description != null ? __ID_description : 0;
        String timestamp = entity.getTimestamp();
        int __id_timestamp = timestamp != null ? __ID_timestamp : 0;
        String shiftDate = entity.getShiftDate();
        int __id_shiftDate = shiftDate != null ? __ID_shiftDate : 0;
        String issueName = entity.getIssueName();
        int __id_issueName = issueName != null ? __ID_issueName : 0;

        // Fills the four string slots. Key 0 is passed because only the completing call below
        // supplies the entity's id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id_description, description, __id_timestamp, timestamp, __id_shiftDate, shiftDate, __id_issueName, issueName);
        // No strings this time. The long slots carry orderId, the registry id and missed, and the
        // int slots carry option plus shouldUpdate and checked as 1 or 0.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,  __ID_orderId, entity.getOrderId(), __ID_orderIssueRegistryId, entity.getOrderIssueRegistryId(), __ID_missed, entity.getMissed(), __ID_option, entity.getOption(), __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0, __ID_checked, entity.getChecked() ? 1 : 0, 0, 0, 0, 0);
        Boolean requiresPhoto = entity.getRequiresPhoto();
        // For null, both id and value become 0, and the short-circuit in the next call keeps
        // requiresPhoto from being unboxed. Boolean.TRUE gives __ID_requiresPhoto and 1.
        int __id_requiresPhoto = requiresPhoto != null ? __ID_requiresPhoto : 0;
        // Completes the put and returns the object's id. That id is written back so the entity and
        // the store agree.
        long __id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_isContaminated, entity.isContaminated() ? 1 : 0, __id_requiresPhoto, __id_requiresPhoto != 0 && requiresPhoto ? 1 : 0, 0, 0, 0, 0);
        entity.setId(__id);

        // Sets the store on the entity so its relations can be resolved after the put.
        attachEntity(entity);
        return __id;
    }

    /**
     * Binds to OrderIssue_.__INSTANCE so the base cursor works from this entity's metadata.
     */
    public OrderIssueCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderIssue_.__INSTANCE, boxStore);
    }

    private void attachEntity(OrderIssue entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
