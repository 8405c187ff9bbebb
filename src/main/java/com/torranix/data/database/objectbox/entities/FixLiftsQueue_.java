/*
 * Describes FixLiftsQueue to ObjectBox with entity id 29, three properties (id, liftsMissing and
 * orders) and no relations. FixLiftsQueueCursor reads the property ids 2 and 3 from here when it
 * writes an object. The store reaches the cursor factory and id getter through the EntityInfo
 * getters.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class FixLiftsQueue_ implements EntityInfo<FixLiftsQueue> {

    public static final String __DB_NAME = "FixLiftsQueue";
    public static final int __ENTITY_ID = 29;
    public static final String __ENTITY_NAME = "FixLiftsQueue";
    public static final Class<FixLiftsQueue> __ENTITY_CLASS = FixLiftsQueue.class;
    public static final CursorFactory<FixLiftsQueue> __CURSOR_FACTORY = new FixLiftsQueueCursor.FixLiftsQueueCursorFactory();
    public static final FixLiftsQueueIdGetter __ID_GETTER = new FixLiftsQueueIdGetter();
    /**
     * Created before the properties because each Property captures it while static fields
     * initialize in order.
     */
    public static final FixLiftsQueue_ __INSTANCE = new FixLiftsQueue_();
    /**
     * Arguments are this info, the ordinal, the property id, the type and the name; true plus the
     * database name marks id as the key.
     */
    public static final Property<FixLiftsQueue> id =
            new Property<FixLiftsQueue>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<FixLiftsQueue> liftsMissing =
            new Property<FixLiftsQueue>(__INSTANCE, 1, 2, Integer.TYPE, "liftsMissing");
    public static final Property<FixLiftsQueue> orders =
            new Property<FixLiftsQueue>(__INSTANCE, 2, 3, String.class, "orders");
    /**
     * Ordinals 0 to 2 follow this array order.
     */
    public static final Property<FixLiftsQueue>[] __ALL_PROPERTIES = new Property[]{id, liftsMissing, orders};
    public static final Property<FixLiftsQueue> __ID_PROPERTY = id;

    @Override
    public Property<FixLiftsQueue>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FixLiftsQueue> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<FixLiftsQueue> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<FixLiftsQueue> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FixLiftsQueue> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the key via getId; FixLiftsQueueCursor.getId delegates to this instance.
     */
    public static final class FixLiftsQueueIdGetter implements IdGetter<FixLiftsQueue> {
        @Override
        public long getId(FixLiftsQueue object) {
            return object.getId();
        }
    }
}
