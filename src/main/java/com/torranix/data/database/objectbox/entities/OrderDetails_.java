/*
 * Describes the OrderDetails entity to ObjectBox: its names, its model entity id, thirty-one
 * properties with their ordinals and property ids, the id property, and two to-one relations. The
 * store reads these through the EntityInfo getters, gets OrderDetailsCursor objects from the
 * factory held here, and reads entity ids through IdGetter. OrderDetailsCursor copies each
 * Property's id into its own constants and sends every value under those ids. The RelationInfo
 * fields tie the driverOrderId and progressFlagRegistryId columns to the DriverOrder and
 * ProgressFlagRegistry entities.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;


public final class OrderDetails_ implements EntityInfo<OrderDetails> {

    public static final String __DB_NAME = "OrderDetails";

    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "OrderDetails";
    public static final Class<OrderDetails> __ENTITY_CLASS = OrderDetails.class;

    public static final CursorFactory<OrderDetails> __CURSOR_FACTORY = new OrderDetailsCursor.CursorFactory();
    public final static IdGetter __ID_GETTER = new IdGetter();

    /**
     * Must stay above the Property and RelationInfo fields, because static fields initialize in
     * textual order and all of them receive __INSTANCE; declared lower, they would be handed null.
     */
    public final static OrderDetails_ __INSTANCE = new OrderDetails_();

    /**
     * Arguments are the owning entity info, the ordinal, the property id that the cursor sends
     * with each value, the Java type and the name; the trailing true and name mark this as the id
     * property.
     */
    public final static Property<OrderDetails> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<OrderDetails> orderId = new Property<>(__INSTANCE, 1, 2, long.class, "orderId");
    public final static Property<OrderDetails> orderDate = new Property<>(__INSTANCE, 2, 3, String.class, "orderDate");
    public final static Property<OrderDetails> progressFlagId = new Property<>(__INSTANCE, 3, 4, long.class, "progressFlagId");
    public final static Property<OrderDetails> updateDateTime = new Property<>(__INSTANCE, 4, 5, String.class, "updateDateTime");
    public final static Property<OrderDetails> timestamp = new Property<>(__INSTANCE, 5, 6, String.class, "timestamp");
    public final static Property<OrderDetails> paymentAmount = new Property<>(__INSTANCE, 6, 7, float.class, "paymentAmount");
    public final static Property<OrderDetails> paymentMethodId = new Property<>(__INSTANCE, 7, 8, long.class, "paymentMethodId");
    public final static Property<OrderDetails> printName = new Property<>(__INSTANCE, 8, 9, String.class, "printName");
    public final static Property<OrderDetails> driverNotes = new Property<>(__INSTANCE, 9, 10, String.class, "driverNotes");
    public final static Property<OrderDetails> signatureUrl = new Property<>(__INSTANCE, 10, 11, String.class, "signatureUrl");
    public final static Property<OrderDetails> signature = new Property<>(__INSTANCE, 11, 12, byte[].class, "signature");
    public final static Property<OrderDetails> acceptedSignatureTerms = new Property<>(__INSTANCE, 12, 13, boolean.class, "acceptedSignatureTerms");
    public final static Property<OrderDetails> swpNeedsUpdate = new Property<>(__INSTANCE, 13, 14, boolean.class, "swpNeedsUpdate");
    public final static Property<OrderDetails> issuesNeedsUpdate = new Property<>(__INSTANCE, 14, 15, boolean.class, "issuesNeedsUpdate");
    public final static Property<OrderDetails> shouldUpdateSignature = new Property<>(__INSTANCE, 15, 16, boolean.class, "shouldUpdateSignature");
    public final static Property<OrderDetails> containerInIdNew = new Property<>(__INSTANCE, 16, 17, long.class, "containerInIdNew");
    public final static Property<OrderDetails> containerOutIdNew = new Property<>(__INSTANCE, 17, 18, long.class, "containerOutIdNew");
    public final static Property<OrderDetails> wasJobStarted = new Property<>(__INSTANCE, 18, 19, boolean.class, "wasJobStarted");
    public final static Property<OrderDetails> wasArrivedOnSite = new Property<>(__INSTANCE, 19, 20, boolean.class, "wasArrivedOnSite");
    public final static Property<OrderDetails> clearedTimestamp = new Property<>(__INSTANCE, 20, 21, long.class, "clearedTimestamp");
    public final static Property<OrderDetails> shouldUpdate = new Property<>(__INSTANCE, 21, 22, boolean.class, "shouldUpdate");
    /**
     * From here the ordinal and the property id differ: ordinals 22 to 28 carry ids 25 to 31,
     * while the relation columns at ordinals 29 and 30 carry ids 23 and 24. The cursor sends the
     * .id value, never the ordinal.
     */
    public final static Property<OrderDetails> driverName = new Property<>(__INSTANCE, 22, 25, String.class, "driverName");
    /**
     * Boxed types such as Long and Boolean here match the nullable fields, for which the cursor
     * sends id 0 when the value is null.
     */
    public final static Property<OrderDetails> driverId = new Property<>(__INSTANCE, 23, 26, Long.class, "driverId");
    public final static Property<OrderDetails> account = new Property<>(__INSTANCE, 24, 27, Boolean.class, "account");
    public final static Property<OrderDetails> transactionType = new Property<>(__INSTANCE, 25, 28, String.class, "transactionType");
    public final static Property<OrderDetails> containerOutId = new Property<>(__INSTANCE, 26, 29, Long.class, "containerOutId");
    public final static Property<OrderDetails> containerInId = new Property<>(__INSTANCE, 27, 30, Long.class, "containerInId");
    public final static Property<OrderDetails> vehicleId = new Property<>(__INSTANCE, 28, 31, Long.class, "vehicleId");
    /**
     * Columns holding the target ids of the driverOrder and progressFlagRegistry relations below;
     * the cursor fills them from each ToOne's getTargetId().
     */
    public final static Property<OrderDetails> driverOrderId = new Property<>(__INSTANCE, 29, 23, long.class, "driverOrderId", true);
    public final static Property<OrderDetails> progressFlagRegistryId = new Property<>(__INSTANCE, 30, 24, long.class, "progressFlagRegistryId", true);

    /**
     * Kept in ordinal order, so each entry's index equals its ordinal; a new property takes the
     * next ordinal and goes at the end.
     */
    @SuppressWarnings("unchecked")
    public final static Property<OrderDetails>[] __ALL_PROPERTIES = new Property[]{
        id,
        orderId,
        orderDate,
        progressFlagId,
        updateDateTime,
        timestamp,
        paymentAmount,
        paymentMethodId,
        printName,
        driverNotes,
        signatureUrl,
        signature,
        acceptedSignatureTerms,
        swpNeedsUpdate,
        issuesNeedsUpdate,
        shouldUpdateSignature,
        containerInIdNew,
        containerOutIdNew,
        wasJobStarted,
        wasArrivedOnSite,
        clearedTimestamp,
        shouldUpdate,
        driverName,
        driverId,
        account,
        transactionType,
        containerOutId,
        containerInId,
        vehicleId,
        driverOrderId,
        progressFlagRegistryId
    };

    public final static Property<OrderDetails> __ID_PROPERTY = id;

    @Override
    public Property<OrderDetails>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OrderDetails> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<OrderDetails> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<OrderDetails> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public io.objectbox.internal.IdGetter<OrderDetails> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Declared after __INSTANCE and driverOrderId because it reads both as it initializes. It
     * links this entity to DriverOrder_ through the driverOrderId column, and its getter returns
     * the entity's driverOrder ToOne.
     */
    public final static RelationInfo<OrderDetails, DriverOrder> driverOrder = new RelationInfo<>(__INSTANCE,
            DriverOrder_.__INSTANCE, driverOrderId, new ToOneGetter<OrderDetails>() {
        @Override
        public ToOne<DriverOrder> getToOne(OrderDetails entity) {
            return entity.driverOrder;
        }
    });

    /**
     * Same wiring for the progressFlagRegistry relation, with progressFlagRegistryId as the column
     * holding the target id.
     */
    public final static RelationInfo<OrderDetails, ProgressFlagRegistry> progressFlagRegistry = new RelationInfo<>(__INSTANCE,
            ProgressFlagRegistry_.__INSTANCE, progressFlagRegistryId, new ToOneGetter<OrderDetails>() {
        @Override
        public ToOne<ProgressFlagRegistry> getToOne(OrderDetails entity) {
            return entity.progressFlagRegistry;
        }
    });


    /**
     * OrderDetailsCursor.getId goes through this getter, which reads the id straight off the
     * entity.
     */
    public static final class IdGetter implements io.objectbox.internal.IdGetter<OrderDetails> {
        @Override
        public long getId(OrderDetails object) {
            return object.getId();
        }
    }

}
