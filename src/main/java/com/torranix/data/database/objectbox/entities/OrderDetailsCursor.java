/*
 * Writes OrderDetails entities into ObjectBox: it first saves any related DriverOrder or
 * ProgressFlagRegistry that still needs a put, then sends the thirty non-id fields to the native
 * cursor across six collect calls. The first call carries flag 1 to open the record, the middle
 * ones carry 0 to add fields, and the last carries flag 2 with the entity's id to complete it and
 * return the stored id. Property ids come from OrderDetails_, and after the put the entity
 * receives this cursor's box store.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

public final class OrderDetailsCursor extends Cursor<OrderDetails> {
    private final static OrderDetails_.IdGetter ID_GETTER = OrderDetails_.__ID_GETTER;

    private final static int __ID_orderId = OrderDetails_.orderId.id;
    private final static int __ID_orderDate = OrderDetails_.orderDate.id;
    private final static int __ID_progressFlagId = OrderDetails_.progressFlagId.id;
    private final static int __ID_updateDateTime = OrderDetails_.updateDateTime.id;
    private final static int __ID_timestamp = OrderDetails_.timestamp.id;
    private final static int __ID_paymentAmount = OrderDetails_.paymentAmount.id;
    private final static int __ID_paymentMethodId = OrderDetails_.paymentMethodId.id;
    private final static int __ID_printName = OrderDetails_.printName.id;
    private final static int __ID_driverNotes = OrderDetails_.driverNotes.id;
    private final static int __ID_signatureUrl = OrderDetails_.signatureUrl.id;
    private final static int __ID_signature = OrderDetails_.signature.id;
    private final static int __ID_acceptedSignatureTerms = OrderDetails_.acceptedSignatureTerms.id;
    private final static int __ID_swpNeedsUpdate = OrderDetails_.swpNeedsUpdate.id;
    private final static int __ID_issuesNeedsUpdate = OrderDetails_.issuesNeedsUpdate.id;
    private final static int __ID_shouldUpdateSignature = OrderDetails_.shouldUpdateSignature.id;
    private final static int __ID_containerInIdNew = OrderDetails_.containerInIdNew.id;
    private final static int __ID_containerOutIdNew = OrderDetails_.containerOutIdNew.id;
    private final static int __ID_wasJobStarted = OrderDetails_.wasJobStarted.id;
    private final static int __ID_wasArrivedOnSite = OrderDetails_.wasArrivedOnSite.id;
    private final static int __ID_clearedTimestamp = OrderDetails_.clearedTimestamp.id;
    private final static int __ID_shouldUpdate = OrderDetails_.shouldUpdate.id;
    private final static int __ID_driverName = OrderDetails_.driverName.id;
    private final static int __ID_driverId = OrderDetails_.driverId.id;
    private final static int __ID_account = OrderDetails_.account.id;
    private final static int __ID_transactionType = OrderDetails_.transactionType.id;
    private final static int __ID_containerOutId = OrderDetails_.containerOutId.id;
    private final static int __ID_containerInId = OrderDetails_.containerInId.id;
    private final static int __ID_vehicleId = OrderDetails_.vehicleId.id;
    private final static int __ID_driverOrderId = OrderDetails_.driverOrderId.id;
    private final static int __ID_progressFlagRegistryId = OrderDetails_.progressFlagRegistryId.id;

    @Override
    public long getId(OrderDetails entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(OrderDetails entity) {
        // Relations
        ToOne<DriverOrder> relationToOne = entity.driverOrder;
        // A target that still needs a put is saved first, so that getTargetId in the last collect
        // call yields its real id; the target cursor is closed in finally even if that put throws.
        if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
            Cursor<DriverOrder> targetCursor = getRelationTargetCursor(DriverOrder.class);
            try {
                relationToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same step for the progressFlagRegistry relation, using a cursor of its own.
        ToOne<ProgressFlagRegistry> relationToOne2 = entity.progressFlagRegistry;
        if (relationToOne2 != null && relationToOne2.internalRequiresPutTarget()) {
            Cursor<ProgressFlagRegistry> targetCursor2 = getRelationTargetCursor(ProgressFlagRegistry.class);
            try {
                relationToOne2.internalPutTarget(targetCursor2);
            } finally {
                targetCursor2.close();
            }
        }

        String orderDate = entity.getOrderDate();
        // Null strings and a null signature array get property id 0, which the native side skips,
        // so those fields are left absent.
        int __id2 = orderDate != null ? __ID_orderDate : 0;
        String updateDateTime = entity.getUpdateDateTime();
        int __id3 = updateDateTime != null ? __ID_updateDateTime : 0;
        String timestamp = entity.getTimestamp();
        int __id4 = timestamp != null ? __ID_timestamp : 0;
        String printName = entity.getPrintName();
        int __id7 = printName != null ? __ID_printName : 0;
        byte[] signature = entity.getSignature();
        int __id9 = signature != null ? __ID_signature : 0;

        // Opening call (flag 1, key 0): four strings plus the signature in the first byte-array
        // slot; the other two byte-array slots stay unused as (0, null).
        collect430000(cursor, 0, 1,
                __id2, orderDate, __id3, updateDateTime, __id4, timestamp, __id7, printName, __id9, signature, 0, null, 0, null);

        String driverNotes = entity.getDriverNotes();
        int __id8 = driverNotes != null ? __ID_driverNotes : 0;
        String signatureUrl = entity.getSignatureUrl();
        int __id10 = signatureUrl != null ? __ID_signatureUrl : 0;
        String driverName = entity.getDriverName();
        int __id22 = driverName != null ? __ID_driverName : 0;
        String transactionType = entity.getTransactionType();
        int __id25 = transactionType != null ? __ID_transactionType : 0;

        // Adds the other four strings to the same record; flag 0 continues it.
        collect400000(cursor, 0, 0,
                __id8, driverNotes, __id10, signatureUrl, __id22, driverName, __id25, transactionType);

        // The long slots take orderId, progressFlagId and paymentMethodId, the int slots take the
        // three booleans as 1 or 0, and the float slot takes paymentAmount; the double slot is
        // unused.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_orderId, entity.getOrderId(), __ID_progressFlagId, entity.getProgressFlagId(),__ID_paymentMethodId, entity.getPaymentMethodId(),
                __ID_acceptedSignatureTerms, entity.getAcceptedSignatureTerms() ? 1 : 0, __ID_swpNeedsUpdate, entity.getSwpNeedsUpdate() ? 1 : 0,
                __ID_issuesNeedsUpdate, entity.getIssuesNeedsUpdate() ? 1 : 0, __ID_paymentAmount, entity.getPaymentAmount(),0,0);

        // Same layout for the next batch: two container ids and clearedTimestamp in the long
        // slots, three booleans in the int slots, and float and double unused.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_containerInIdNew, entity.getContainerInIdNew(), __ID_containerOutIdNew, entity.getContainerOutIdNew(),
                __ID_clearedTimestamp, entity.getClearedTimestamp(), __ID_shouldUpdateSignature, entity.getShouldUpdateSignature() ? 1 : 0,
                __ID_wasJobStarted, entity.getWasJobStarted() ? 1 : 0, __ID_wasArrivedOnSite, entity.getWasArrivedOnSite() ? 1 : 0,0,0,0,0);
        // For the nullable Long and Boolean fields, a null value gets id 0 and the value getter is
        // unboxed only when the id is non-zero, so a null never reaches unboxing; for example a
        // null containerOutId is sent as (0, 0) and stays absent.
        int __id26 = (entity.getDriverId() != null) ? __ID_driverId : 0 ;
        int __id29 = (entity.getContainerOutId() != null) ? __ID_containerOutId : 0 ;
        int __id30 = (entity.getContainerInId() != null) ? __ID_containerInId : 0 ;
        int __id27 = (entity.getAccount() != null) ? __ID_account : 0 ;
        // account is sent as 1 only when it is present and true; when present and false it goes
        // out with a real id and 0, so it is stored as false, not absent.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id26, (__id26 != 0) ? entity.getDriverId() : 0, __id29, (__id29 != 0) ? entity.getContainerOutId() : 0,
                __id30,(__id30 != 0) ? entity.getContainerInId() : 0, __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                __id27, (__id27 != 0 && entity.getAccount()) ? 1 : 0,0,0,0,0,0,0);

        Long vehicleId = entity.getVehicleId();
        int __id31 = vehicleId != null ? __ID_vehicleId : 0;
        // Completing call (flag 2) keyed by the entity's id: vehicleId follows the same null rule,
        // and the two relation columns take the target ids of the ToOne fields; the returned id is
        // then written back to the entity.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __id31, (__id31 != 0) ? vehicleId : 0, __ID_driverOrderId,
                entity.driverOrder.getTargetId(),
                __ID_progressFlagRegistryId, entity.progressFlagRegistry.getTargetId(),0,0,0,0,0,0,0,0,0,0);
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    public OrderDetailsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderDetails_.__INSTANCE, boxStore);
    }

    /**
     * Reached through OrderDetails_.__CURSOR_FACTORY; each call wraps a native cursor handle for
     * the given transaction.
     */
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<OrderDetails> {
            @Override
            public Cursor<OrderDetails> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
                return new OrderDetailsCursor(tx, cursorHandle, boxStoreForEntities);
            }

    }

    /**
     * Gives the entity the box store this cursor was opened with, so its relation fields can reach
     * the store after the put.
     */
    private void attachEntity(OrderDetails entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
