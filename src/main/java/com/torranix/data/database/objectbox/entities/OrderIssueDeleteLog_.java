/*
 * Static metadata the ObjectBox runtime uses to handle OrderIssueDeleteLog: names, entity id, two
 * properties, the id property, cursor factory and id getter. The interface methods return these
 * shared values without computing anything. Static initializers run top to bottom. So __INSTANCE
 * has to precede the Property fields that receive it, and id and orderId have to precede the array
 * and __ID_PROPERTY that reference them.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OrderIssueDeleteLog_ implements EntityInfo<OrderIssueDeleteLog> {
    public static final String __DB_NAME = "OrderIssueDeleteLog";
    /**
     * getEntityId returns the same value as a separate literal, so both must change together.
     */
    public static final int __ENTITY_ID = 37;
    public static final String __ENTITY_NAME = "OrderIssueDeleteLog";
    public static final Class<OrderIssueDeleteLog> __ENTITY_CLASS = OrderIssueDeleteLog.class;
    /**
     * The runtime calls this factory to create OrderIssueDeleteLogCursor instances for a
     * transaction.
     */
    public static final CursorFactory<OrderIssueDeleteLog> __CURSOR_FACTORY = new OrderIssueDeleteLogCursor.OrderIssueDeleteLogCursorFactory();
    public static final OrderIssueDeleteLogIdGetter __ID_GETTER = new OrderIssueDeleteLogIdGetter();

    public static final OrderIssueDeleteLog_ __INSTANCE = new OrderIssueDeleteLog_();

    public static final Property<OrderIssueDeleteLog> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * OrderIssueDeleteLogCursor reads this property's id when it writes orderId.
     */
    public static final Property<OrderIssueDeleteLog> orderId = new Property<>(__INSTANCE, 1, 2, long.class, "orderId");

    @SuppressWarnings("unchecked")
    public static final Property<OrderIssueDeleteLog>[] __ALL_PROPERTIES = new Property[]{
        id,
        orderId
    };

    public static final Property<OrderIssueDeleteLog> __ID_PROPERTY = id;

    @Override
    public Property<OrderIssueDeleteLog>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<OrderIssueDeleteLog> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Same text as __DB_NAME but not linked to it.
        return "OrderIssueDeleteLog";
    }

    @Override
    public Class<OrderIssueDeleteLog> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 37;
    }

    @Override
    public String getEntityName() {
        return "OrderIssueDeleteLog";
    }

    @Override
    public Property<OrderIssueDeleteLog> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderIssueDeleteLog> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class OrderIssueDeleteLogIdGetter implements IdGetter<OrderIssueDeleteLog> {
        @Override
        public long getId(OrderIssueDeleteLog object) {
            return object.getId();
        }
    }
}
