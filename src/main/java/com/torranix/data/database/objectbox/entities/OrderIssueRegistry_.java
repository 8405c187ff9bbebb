/*
 * Static metadata the ObjectBox runtime uses for OrderIssueRegistry: names, entity id, six
 * properties, the id property, cursor factory and id getter. OrderIssue_ uses this __INSTANCE as
 * the target of its registry relation. Fields initialize in textual order. So __INSTANCE comes
 * before the properties that take it, and the properties come before __ALL_PROPERTIES and
 * __ID_PROPERTY.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OrderIssueRegistry_ implements EntityInfo<OrderIssueRegistry> {
    public static final String __DB_NAME = "OrderIssueRegistry";
    /**
     * Repeated as a literal in getEntityId, so keep the two equal.
     */
    public static final int __ENTITY_ID = 19;
    public static final String __ENTITY_NAME = "OrderIssueRegistry";
    public static final Class<OrderIssueRegistry> __ENTITY_CLASS = OrderIssueRegistry.class;
    public static final CursorFactory<OrderIssueRegistry> __CURSOR_FACTORY = new OrderIssueRegistryCursor.OrderIssueRegistryCursorFactory();
    public static final OrderIssueRegistryIdGetter __ID_GETTER = new OrderIssueRegistryIdGetter();

    public static final OrderIssueRegistry_ __INSTANCE = new OrderIssueRegistry_();

    public static final Property<OrderIssueRegistry> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<OrderIssueRegistry> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<OrderIssueRegistry> missed = new Property<>(__INSTANCE, 2, 3, int.class, "missed");
    public static final Property<OrderIssueRegistry> option = new Property<>(__INSTANCE, 3, 4, int.class, "option");
    public static final Property<OrderIssueRegistry> isContaminated = new Property<>(__INSTANCE, 4, 5, boolean.class, "isContaminated");
    /**
     * Typed Boolean rather than boolean, so the value may be null. OrderIssueRegistryCursor leaves
     * it unwritten in that case.
     */
    public static final Property<OrderIssueRegistry> requiresPhoto = new Property<>(__INSTANCE, 5, 6, Boolean.class, "requiresPhoto");

    /**
     * Positions must match each property's second constructor argument, from id at 0 to
     * requiresPhoto at 5.
     */
    @SuppressWarnings("unchecked")
    public static final Property<OrderIssueRegistry>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        missed,
        option,
        isContaminated,
        requiresPhoto
    };

    public static final Property<OrderIssueRegistry> __ID_PROPERTY = id;

    @Override
    public Property<OrderIssueRegistry>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<OrderIssueRegistry> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns the same text as __DB_NAME. The two are separate and must be changed together.
        return "OrderIssueRegistry";
    }

    @Override
    public Class<OrderIssueRegistry> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 19;
    }

    @Override
    public String getEntityName() {
        return "OrderIssueRegistry";
    }

    @Override
    public Property<OrderIssueRegistry> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderIssueRegistry> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Delegates to OrderIssueRegistry.getId. OrderIssueRegistryCursor.getId goes through this
     * shared instance.
     */
    public static final class OrderIssueRegistryIdGetter implements IdGetter<OrderIssueRegistry> {
        @Override
        public long getId(OrderIssueRegistry object) {
            return object.getId();
        }
    }
}
