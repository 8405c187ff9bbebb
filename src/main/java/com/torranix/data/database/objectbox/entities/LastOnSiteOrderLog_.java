/*
 * Registers the LastOnSiteOrderLog entity, entity id 33, with ObjectBox by exposing its six
 * properties, cursor factory and id getter through the EntityInfo getters.
 * LastOnSiteOrderLogCursor copies the property ids and id getter from the static fields here, so a
 * changed id moves where the cursor writes. Every property id here is its position plus one, from
 * id at 0 and 1 to shiftDate at 5 and 6.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LastOnSiteOrderLog". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LastOnSiteOrderLog_ implements EntityInfo<LastOnSiteOrderLog> {

    public static final String __DB_NAME = "LastOnSiteOrderLog";

    public static final int __ENTITY_ID = 33;

    public static final String __ENTITY_NAME = "LastOnSiteOrderLog";

    public static final Class<LastOnSiteOrderLog> __ENTITY_CLASS = LastOnSiteOrderLog.class;

    public static final CursorFactory<LastOnSiteOrderLog> __CURSOR_FACTORY = new LastOnSiteOrderLogCursor.Factory();

    public static final LastOnSiteOrderLogIdGetter __ID_GETTER = new LastOnSiteOrderLogIdGetter();

    /**
     * Must come before the Property fields, which take it as owner during in-order static
     * initialisation; moved below them it would still be null.
     */
    public static final LastOnSiteOrderLog_ __INSTANCE = new LastOnSiteOrderLog_();

    /**
     * Only this property passes true for the identifier flag, so it is the one __ID_PROPERTY and
     * getIdProperty return.
     */
    public static final Property<LastOnSiteOrderLog> id = new Property<LastOnSiteOrderLog>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<LastOnSiteOrderLog> orderId = new Property<LastOnSiteOrderLog>(__INSTANCE, 1, 2, long.class, "orderId");

    /**
     * Declared boolean; the cursor writes it as 1 or 0.
     */
    public static final Property<LastOnSiteOrderLog> shouldCancel = new Property<LastOnSiteOrderLog>(__INSTANCE, 2, 3, boolean.class, "shouldCancel");

    public static final Property<LastOnSiteOrderLog> driverId = new Property<LastOnSiteOrderLog>(__INSTANCE, 3, 4, long.class, "driverId");

    public static final Property<LastOnSiteOrderLog> vehicleId = new Property<LastOnSiteOrderLog>(__INSTANCE, 4, 5, long.class, "vehicleId");

    public static final Property<LastOnSiteOrderLog> shiftDate = new Property<LastOnSiteOrderLog>(__INSTANCE, 5, 6, String.class, "shiftDate");

    /**
     * Ordered by position 0 to 5, which here also matches ascending property id.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LastOnSiteOrderLog>[] __ALL_PROPERTIES = new Property[]{
            id,
            orderId,
            shouldCancel,
            driverId,
            vehicleId,
            shiftDate
    };

    public static final Property<LastOnSiteOrderLog> __ID_PROPERTY = id;

    @Override
    public Property<LastOnSiteOrderLog>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LastOnSiteOrderLog> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<LastOnSiteOrderLog> getEntityClass() {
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
    public CursorFactory<LastOnSiteOrderLog> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LastOnSiteOrderLog> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class LastOnSiteOrderLogIdGetter implements IdGetter<LastOnSiteOrderLog> {
        @Override
        public long getId(LastOnSiteOrderLog object) {
            // Backs LastOnSiteOrderLogCursor.getId, passing the object's id through unchanged.
            return object.getId();
        }
    }
}
