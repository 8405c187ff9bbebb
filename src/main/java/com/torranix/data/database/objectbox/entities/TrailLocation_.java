/*
 * Describes the TrailLocation entity to ObjectBox: its name, numeric entity ID, class, cursor
 * factory, ID getter and ten Property fields, each with an ordinal and a model property ID.
 * TrailLocationCursor reads those IDs when writing. The accessor methods return either these
 * constants or the same values as literals. No relations are declared for this entity.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TrailLocation".
 */
public final class TrailLocation_ implements EntityInfo<TrailLocation> {

    /**
     * getEntityName and getDbName return this same string as literals.
     */
    public static final String __ENTITY_NAME = "TrailLocation";

    /**
     * getEntityId returns this same value as a literal.
     */
    public static final int __ENTITY_ID = 2;

    public static final Class<TrailLocation> __ENTITY_CLASS = TrailLocation.class;

    public static final String __DB_NAME = "TrailLocation";

    /**
     * Returned by getCursorFactory so the store can create a TrailLocationCursor per native
     * cursor.
     */
    public static final CursorFactory<TrailLocation> __CURSOR_FACTORY = new TrailLocationCursor.TrailLocationCursorFactory();

    public static final TrailLocationIdGetter __ID_GETTER = new TrailLocationIdGetter();

    /**
     * Must stay above the Property fields that pass it as their owner, because static fields
     * initialise in textual order.
     */
    public final static TrailLocation_ __INSTANCE = new TrailLocation_();

    /**
     * Each property passes owner, ordinal, property ID, Java type and name. Here the ID is always
     * the ordinal plus one, from ordinal 0 with ID 1 up to serverId at ordinal 9 with ID 10. id
     * passes two extra arguments and is also __ID_PROPERTY.
     */
    public final static Property<TrailLocation> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<TrailLocation> vehicleId = new Property<>(__INSTANCE, 1, 2, long.class, "vehicleId");
    public final static Property<TrailLocation> driverId = new Property<>(__INSTANCE, 2, 3, long.class, "driverId");
    public final static Property<TrailLocation> binRoundId = new Property<>(__INSTANCE, 3, 4, long.class, "binRoundId");
    public final static Property<TrailLocation> shiftDate = new Property<>(__INSTANCE, 4, 5, String.class, "shiftDate");
    public final static Property<TrailLocation> timestamp = new Property<>(__INSTANCE, 5, 6, String.class, "timestamp");
    public final static Property<TrailLocation> latitude = new Property<>(__INSTANCE, 6, 7, double.class, "latitude");
    public final static Property<TrailLocation> longitude = new Property<>(__INSTANCE, 7, 8, double.class, "longitude");
    public final static Property<TrailLocation> shouldUpdate = new Property<>(__INSTANCE, 8, 9, boolean.class, "shouldUpdate");
    public final static Property<TrailLocation> serverId = new Property<>(__INSTANCE, 9, 10, long.class, "serverId");

    @Override
    public Property<TrailLocation>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Kept in ordinal order, so each property's index in this array equals its ordinal.
     */
    public final static Property<TrailLocation>[] __ALL_PROPERTIES = new Property[]{
            id,
            vehicleId,
            driverId,
            binRoundId,
            shiftDate,
            timestamp,
            latitude,
            longitude,
            shouldUpdate,
            serverId
    };

    public final static Property<TrailLocation> __ID_PROPERTY = id;

    @Override
    public CursorFactory<TrailLocation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "TrailLocation";
    }

    @Override
    public Class<TrailLocation> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID.
        return 2;
    }

    @Override
    public String getEntityName() {
        return "TrailLocation";
    }

    @Override
    public IdGetter<TrailLocation> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<TrailLocation> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Reads the ID through the entity's getter. TrailLocationCursor.getId calls it through
     * __ID_GETTER.
     */
    public static final class TrailLocationIdGetter implements IdGetter<TrailLocation> {
        @Override
        public long getId(TrailLocation object) {
            return object.getId();
        }
    }

}
