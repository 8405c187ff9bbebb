/*
 * Static metadata the ObjectBox runtime uses for OrderIssue: names, entity id, thirteen
 * properties, the id property, a to-one relation to OrderIssueRegistry, the cursor factory and the
 * id getter. OrderIssueCursor reads its property ids from here when it writes an issue. Static
 * fields are initialized top to bottom. So __INSTANCE precedes the properties, and
 * orderIssueRegistryId must be defined before the relation that uses it as its key property.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OrderIssue_ implements EntityInfo<OrderIssue> {
    public static final String __DB_NAME = "OrderIssue";
    /**
     * getEntityId repeats this value as a separate literal.
     */
    public static final int __ENTITY_ID = 18;
    public static final String __ENTITY_NAME = "OrderIssue";
    public static final Class<OrderIssue> __ENTITY_CLASS = OrderIssue.class;
    public static final CursorFactory<OrderIssue> __CURSOR_FACTORY = new OrderIssueCursor.OrderIssueCursorFactory();
    public static final OrderIssueIdGetter __ID_GETTER = new OrderIssueIdGetter();

    public static final OrderIssue_ __INSTANCE = new OrderIssue_();

    public static final Property<OrderIssue> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<OrderIssue> description = new Property<>(__INSTANCE, 1, 2, String.class, "description");
    public static final Property<OrderIssue> shouldUpdate = new Property<>(__INSTANCE, 2, 3, boolean.class, "shouldUpdate");
    public static final Property<OrderIssue> orderId = new Property<>(__INSTANCE, 3, 4, long.class, "orderId");
    public static final Property<OrderIssue> timestamp = new Property<>(__INSTANCE, 4, 5, String.class, "timestamp");
    public static final Property<OrderIssue> shiftDate = new Property<>(__INSTANCE, 5, 6, String.class, "shiftDate");
    public static final Property<OrderIssue> checked = new Property<>(__INSTANCE, 6, 7, boolean.class, "checked");
    /**
     * Holds the target id of the orderIssueRegistry relation below. OrderIssueCursor writes it as
     * a long.
     */
    public static final Property<OrderIssue> orderIssueRegistryId = new Property<>(__INSTANCE, 7, 8, long.class, "orderIssueRegistryId");
    public static final Property<OrderIssue> missed = new Property<>(__INSTANCE, 8, 9, int.class, "missed");
    public static final Property<OrderIssue> option = new Property<>(__INSTANCE, 9, 10, int.class, "option");
    public static final Property<OrderIssue> isContaminated = new Property<>(__INSTANCE, 10, 11, boolean.class, "isContaminated");
    /**
     * The ordinal 11 follows array position, while the property id is 14, so ids here are not
     * contiguous. OrderIssueCursor uses .id, which is 14 for this property.
     */
    public static final Property<OrderIssue> requiresPhoto = new Property<>(__INSTANCE, 11, 14, Boolean.class, "requiresPhoto");
    public static final Property<OrderIssue> issueName = new Property<>(__INSTANCE, 12, 15, String.class, "issueName");

    /**
     * Array positions follow the second constructor argument, from id at 0 to issueName at 12.
     */
    @SuppressWarnings("unchecked")
    public static final Property<OrderIssue>[] __ALL_PROPERTIES = new Property[]{
        id,
        description,
        shouldUpdate,
        orderId,
        timestamp,
        shiftDate,
        checked,
        orderIssueRegistryId,
        missed,
        option,
        isContaminated,
        requiresPhoto,
        issueName
    };

    public static final Property<OrderIssue> __ID_PROPERTY = id;

    /** To-one relation to the issue's registry entry, backed by {@code orderIssueRegistryId}. */
    public static final RelationInfo<OrderIssue, OrderIssueRegistry> orderIssueRegistry = new RelationInfo<>(__INSTANCE, OrderIssueRegistry_.__INSTANCE, orderIssueRegistryId, new ToOneGetter<OrderIssue>() {
        // Returns the entity's own ToOne field. That is the same field OrderIssueCursor.put checks
        // for a target that still has to be stored.
        @Override
        public ToOne<OrderIssueRegistry> getToOne(OrderIssue entity) {
            return entity.orderIssueRegistry;
        }
    });

    @Override
    public Property<OrderIssue>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<OrderIssue> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "OrderIssue";
    }

    @Override
    public Class<OrderIssue> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 18;
    }

    @Override
    public String getEntityName() {
        return "OrderIssue";
    }

    @Override
    public Property<OrderIssue> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderIssue> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Delegates to OrderIssue.getId. OrderIssueCursor.getId goes through this shared instance.
     */
    public static final class OrderIssueIdGetter implements IdGetter<OrderIssue> {
        @Override
        public long getId(OrderIssue object) {
            return object.getId();
        }
    }

}
