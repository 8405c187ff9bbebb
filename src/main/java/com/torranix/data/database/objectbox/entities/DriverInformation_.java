/*
 * Describes the DriverInformation entity to ObjectBox: names, model entity id, class, cursor
 * factory, id reader and four properties. The EntityInfo getters return the static fields.
 * DriverInformationCursor reads the property ids to address columns, so changing an id here moves
 * where put writes that field.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DriverInformation". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DriverInformation_ implements EntityInfo<DriverInformation> {

    public static final String __DB_NAME = "DriverInformation";

    public static final int __ENTITY_ID = 15;
    public static final String __ENTITY_NAME = "DriverInformation";

    public static final Class<DriverInformation> __ENTITY_CLASS = DriverInformation.class;
    public static final CursorFactory<DriverInformation> __CURSOR_FACTORY = new DriverInformationCursor.DriverInformationCursorFactory();
    public static final DriverInformationIdGetter __ID_GETTER = new DriverInformationIdGetter();
    /**
     * Created before the properties because each one is built with it, and statics initialise top
     * to bottom.
     */
    public static final DriverInformation_ __INSTANCE = new DriverInformation_();

    public static final Property<DriverInformation> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DriverInformation> nextVehicleId = new Property<>(__INSTANCE, 1, 2, long.class, "nextVehicleId");
    /**
     * Ordinal 2, property id 3: the cursor writes this string under id 3, or skips it when it is
     * null.
     */
    public static final Property<DriverInformation> nextShiftDate = new Property<>(__INSTANCE, 2, 3, String.class, "nextShiftDate");
    public static final Property<DriverInformation> checkSetup = new Property<>(__INSTANCE, 3, 4, boolean.class, "checkSetup");
    
    /**
     * Same order as the ordinals. getAllProperties hands out this one array, so any change to it
     * is seen by every caller.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DriverInformation>[] __ALL_PROPERTIES = new Property[]{
        id,
        nextVehicleId,
        nextShiftDate,
        checkSetup
    };
    
    /**
     * Must follow the declaration of id, or it would capture null.
     */
    public static final Property<DriverInformation> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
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
    public Class<DriverInformation> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<DriverInformation>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DriverInformation> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DriverInformation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DriverInformation> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * The cursor passes this id to collect, then overwrites it with the id the store returned.
     */
    public static final class DriverInformationIdGetter implements IdGetter<DriverInformation> {
        @Override
        public long getId(DriverInformation object) {
            return object.getId();
        }
    }

}
