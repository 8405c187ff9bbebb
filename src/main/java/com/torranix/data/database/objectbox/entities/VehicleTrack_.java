/*
 * Describes the VehicleTrack entity to the ObjectBox runtime: its store name, entity id 57, cursor
 * factory, id reader and six property descriptors. Each interface method returns one of the static
 * constants below, so every instance reports the same metadata. The constants depend on Java
 * initializing statics in textual order: __INSTANCE is built before the Property fields that point
 * to it, and __ALL_PROPERTIES and __ID_PROPERTY come after the properties they hold.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VehicleTrack_ implements EntityInfo<VehicleTrack> {

    @Override
    public Property<VehicleTrack>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public CursorFactory<VehicleTrack> getCursorFactory() { return __CURSOR_FACTORY; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public IdGetter<VehicleTrack> getIdGetter() { return __ID_GETTER; }

    @Override
    public Property<VehicleTrack> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public Class<VehicleTrack> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    @Override
    public String getEntityName() { return __ENTITY_NAME; }

    /**
     * Reads the key through VehicleTrack.getId(); the object passed in must not be null, because
     * the getter is called on it directly.
     */
    public final static class VehicleTrackIdGetter implements IdGetter<VehicleTrack> {
        @Override
        public long getId(VehicleTrack object) { return object.getId(); }
    }

    public static final String __DB_NAME = "VehicleTrack";
    public static final int __ENTITY_ID = 57;
    public static final String __ENTITY_NAME = "VehicleTrack";
    public static final Class<VehicleTrack> __ENTITY_CLASS = VehicleTrack.class;
    public static final CursorFactory<VehicleTrack> __CURSOR_FACTORY = new VehicleTrackCursor.VehicleTrackCursorFactory();
    public final static VehicleTrackIdGetter __ID_GETTER = new VehicleTrackIdGetter();
    /**
     * Must stay above the Property fields: statics initialize top to bottom, so moving it lower
     * would hand each Property a null entity.
     */
    public static final VehicleTrack_ __INSTANCE = new VehicleTrack_();

    /**
     * In each Property the first number is its position in __ALL_PROPERTIES and the second is its
     * property id; the extra true flag marks this one as the key.
     */
    public static final Property<VehicleTrack> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<VehicleTrack> shiftDate = new Property<>(__INSTANCE, 1, 2, String.class, "shiftDate");

    public static final Property<VehicleTrack> driverId = new Property<>(__INSTANCE, 2, 3, long.class, "driverId");

    public static final Property<VehicleTrack> vehicleId = new Property<>(__INSTANCE, 3, 4, long.class, "vehicleId");

    public static final Property<VehicleTrack> binRoundId = new Property<>(__INSTANCE, 4, 5, long.class, "binRoundId");

    public static final Property<VehicleTrack> dsRoundId = new Property<>(__INSTANCE, 5, 6, long.class, "dsRoundId");

    /**
     * Order must match each property's first constructor number, 0 to 5, so that array index and
     * position agree.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VehicleTrack>[] __ALL_PROPERTIES = new Property[]{
            id,
            shiftDate,
            driverId,
            vehicleId,
            binRoundId,
            dsRoundId
    };

    public static final Property<VehicleTrack> __ID_PROPERTY = id;

}
