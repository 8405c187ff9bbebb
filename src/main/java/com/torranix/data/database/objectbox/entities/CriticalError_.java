/*
 * Supplies ObjectBox with CriticalError's metadata: names, entity id 69, class, ten properties,
 * the cursor factory and the id getter. All are static finals returned by the EntityInfo
 * overrides. CriticalErrorCursor reads each property's id field from here rather than its
 * position, so the gap between ordinals and ids seen below does not change what put writes.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;


/**
 * Esta classe se genera por objectbox
 */
public final class CriticalError_ implements EntityInfo<CriticalError> {

    // Internal DB name
    public static final String __DB_NAME = "CriticalError";


    public static final String __ENTITY_NAME = "CriticalError";
    public static final int __ENTITY_ID = 69;
    public static final Class<CriticalError> __ENTITY_CLASS = CriticalError.class;
    public static final CursorFactory<CriticalError> __CURSOR_FACTORY = new CriticalErrorCursor.Factory();
    public static final CriticalError_.CriticalErrorIdGetter __ID_GETTER = new CriticalError_.CriticalErrorIdGetter();
    /**
     * Placed above the properties because every Property constructor takes this instance, and
     * static fields initialise in declaration order.
     */
    public static final CriticalError_ __INSTANCE = new CriticalError_();

    public static final Property<CriticalError> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CriticalError> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");
    public static final Property<CriticalError> message = new Property<>(__INSTANCE, 2, 3, String.class, "message");
    public static final Property<CriticalError> payload = new Property<>(__INSTANCE, 3, 4, String.class, "payload");
    public static final Property<CriticalError> code = new Property<>(__INSTANCE, 4, 5, int.class, "code");
    public static final Property<CriticalError> driverId = new Property<>(__INSTANCE, 5, 6, long.class, "driverId");
    public static final Property<CriticalError> driverName = new Property<>(__INSTANCE, 6, 7, String.class, "driverName");
    /**
     * Ordinal and id differ from here on: date has ordinal 7 but property id 10, while datetime
     * and shouldUpdate keep ids 8 and 9. Lookups by ordinal use 7 and the cursor's writes use 10,
     * so anything assuming id equals ordinal plus one breaks at this property.
     */
    public static final Property<CriticalError> date = new Property<>(__INSTANCE, 7, 10, String.class, "date");
    public static final Property<CriticalError> datetime = new Property<>(__INSTANCE, 8, 8, String.class, "datetime");
    public static final Property<CriticalError> shouldUpdate = new Property<>(__INSTANCE, 9, 9, boolean.class, "shouldUpdate");
    /**
     * Array order follows ordinals 0 to 9, so date precedes datetime even though its property id
     * is higher.
     */
    public static final Property<CriticalError> [] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            message,
            payload,
            code,
            driverId,
            driverName,
            date,
            datetime,
            shouldUpdate

    };

    public static final Property<CriticalError> __ID_PROPERTY = id;

    @Override
    public Property<CriticalError>[] getAllProperties(){
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CriticalError> getIdProperty() {
        return __ID_PROPERTY;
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
    public CursorFactory<CriticalError> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<CriticalError> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<CriticalError> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the entity's stored id; CriticalErrorCursor's getId delegates to this instance.
     */
    public static final class CriticalErrorIdGetter implements IdGetter<CriticalError> {
        @Override
        public long getId(CriticalError object) {
            return object.getId();
        }
    }
}
