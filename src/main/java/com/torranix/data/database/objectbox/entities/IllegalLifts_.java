/*
 * Registers the IllegalLifts entity, entity id 31, with ObjectBox: eight properties, the cursor
 * factory and the id getter. The store calls the EntityInfo getters to learn the schema and to
 * open IllegalLiftsCursor, which in turn copies the property ids below into its own static fields.
 * The position and id arguments of each Property differ for time, weightString and shouldUpdate,
 * so the two must not be confused when editing.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IllegalLifts". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IllegalLifts_ implements EntityInfo<IllegalLifts> {

    public static final String __DB_NAME = "IllegalLifts";

    public static final int __ENTITY_ID = 31;

    public static final String __ENTITY_NAME = "IllegalLifts";

    public static final Class<IllegalLifts> __ENTITY_CLASS = IllegalLifts.class;

    public static final CursorFactory<IllegalLifts> __CURSOR_FACTORY = new IllegalLiftsCursor.Factory();

    public static final IllegalLiftsIdGetter __ID_GETTER = new IllegalLiftsIdGetter();

    /**
     * Must precede every Property field, which receive it as owner during static initialisation;
     * placed lower it would still be null when they are built.
     */
    public static final IllegalLifts_ __INSTANCE = new IllegalLifts_();

    /**
     * The true argument marks id as the identifier property; no other property here sets it.
     */
    public static final Property<IllegalLifts> id = new Property<IllegalLifts>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<IllegalLifts> driverId = new Property<IllegalLifts>(__INSTANCE, 1, 2, long.class, "driverId");

    public static final Property<IllegalLifts> vehicleId = new Property<IllegalLifts>(__INSTANCE, 2, 3, long.class, "vehicleId");

    public static final Property<IllegalLifts> binRoundId = new Property<IllegalLifts>(__INSTANCE, 3, 4, long.class, "binRoundId");

    public static final Property<IllegalLifts> dateTime = new Property<IllegalLifts>(__INSTANCE, 4, 5, String.class, "dateTime");

    /**
     * Position 5 but property id 8, while weightString has id 6 and shouldUpdate id 7; the stored
     * data is keyed by the id, so renumbering any of these would send writes to a different
     * property.
     */
    public static final Property<IllegalLifts> time = new Property<IllegalLifts>(__INSTANCE, 5, 8, String.class, "time");

    public static final Property<IllegalLifts> weightString = new Property<IllegalLifts>(__INSTANCE, 6, 6, String.class, "weightString");

    public static final Property<IllegalLifts> shouldUpdate = new Property<IllegalLifts>(__INSTANCE, 7, 7, boolean.class, "shouldUpdate");

    /**
     * Listed by position, not by id: time comes before weightString although its id is higher.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IllegalLifts>[] __ALL_PROPERTIES = new Property[]{
            id,
            driverId,
            vehicleId,
            binRoundId,
            dateTime,
            time,
            weightString,
            shouldUpdate
    };

    public static final Property<IllegalLifts> __ID_PROPERTY = id;

    @Override
    public Property<IllegalLifts>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IllegalLifts> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<IllegalLifts> getEntityClass() {
        return __ENTITY_CLASS;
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
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<IllegalLifts> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<IllegalLifts> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class IllegalLiftsIdGetter implements IdGetter<IllegalLifts> {
        @Override
        public long getId(IllegalLifts object) {
            return object.getId();
        }
    }
}
