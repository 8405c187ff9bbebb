/*
 * Describes the OrderGrade entity to the ObjectBox runtime: its names, entity id, property table,
 * id property, cursor factory and id getter. All state is static and created once when the class
 * initializes, and the interface methods hand back those shared values. Static fields initialize
 * in textual order. So __INSTANCE must exist before the Property fields that receive it, and each
 * Property must exist before __ALL_PROPERTIES and __ID_PROPERTY read it.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OrderGrade_ implements EntityInfo<OrderGrade> {
    public static final String __DB_NAME = "OrderGrade";
    /**
     * getEntityId returns this number as a separate literal, so the two must be changed together.
     */
    public static final int __ENTITY_ID = 66;
    public static final String __ENTITY_NAME = "OrderGrade";
    public static final Class<OrderGrade> __ENTITY_CLASS = OrderGrade.class;
    public static final CursorFactory<OrderGrade> __CURSOR_FACTORY = new OrderGradeCursor.CursorFactory();
    public static final OrderGradeIdGetter __ID_GETTER = new OrderGradeIdGetter();

    public static final OrderGrade_ __INSTANCE = new OrderGrade_();

    /**
     * The second argument equals the property's position in __ALL_PROPERTIES and the third is its
     * property id. The trailing true marks id as the object id property.
     */
    public static final Property<OrderGrade> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<OrderGrade> orderId = new Property<>(__INSTANCE, 1, 2, long.class, "orderId");
    public static final Property<OrderGrade> gradeId = new Property<>(__INSTANCE, 2, 3, long.class, "gradeId");
    public static final Property<OrderGrade> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
    public static final Property<OrderGrade> classId = new Property<>(__INSTANCE, 4, 5, long.class, "classId");
    public static final Property<OrderGrade> code = new Property<>(__INSTANCE, 5, 6, String.class, "code");
    public static final Property<OrderGrade> isProduct = new Property<>(__INSTANCE, 6, 7, boolean.class, "isProduct");
    public static final Property<OrderGrade> isHazardous = new Property<>(__INSTANCE, 7, 8, boolean.class, "isHazardous");

    /**
     * Positions here must follow each property's second constructor argument, for example name at
     * index 3 and isHazardous at 7.
     */
    @SuppressWarnings("unchecked")
    public static final Property<OrderGrade>[] __ALL_PROPERTIES = new Property[]{
        id,
        orderId,
        gradeId,
        name,
        classId,
        code,
        isProduct,
        isHazardous
    };

    public static final Property<OrderGrade> __ID_PROPERTY = id;

    @Override
    public Property<OrderGrade>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<OrderGrade> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "OrderGrade";
    }

    @Override
    public Class<OrderGrade> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 66;
    }

    @Override
    public String getEntityName() {
        return "OrderGrade";
    }

    @Override
    public Property<OrderGrade> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderGrade> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Delegates to OrderGrade.getId and is shared as the single __ID_GETTER instance that
     * getIdGetter returns.
     */
    public static final class OrderGradeIdGetter implements IdGetter<OrderGrade> {
        @Override
        public long getId(OrderGrade object) {
            return object.getId();
        }
    }
}
