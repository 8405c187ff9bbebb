/*
 * Describes the VehicleDailyProgressStatus entity to ObjectBox: its name, entity id 52, each
 * property's ordinal, id, Java type and name, plus the id property, the id getter and the cursor
 * factory. VehicleDailyProgressStatusCursor reads its property ids and id getter from the static
 * fields here. The store reaches the rest through the EntityInfo methods.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VehicleDailyProgressStatus_ implements EntityInfo<VehicleDailyProgressStatus> {

    public static final String __DB_NAME = "VehicleDailyProgressStatus";

    public static final int __ENTITY_ID = 52;

    public static final String __ENTITY_NAME = "VehicleDailyProgressStatus";

    public static final Class<VehicleDailyProgressStatus> __ENTITY_CLASS = VehicleDailyProgressStatus.class;

    /**
     * Returned by getCursorFactory, through which the store creates a
     * VehicleDailyProgressStatusCursor for a transaction.
     */
    public static final CursorFactory<VehicleDailyProgressStatus> __CURSOR_FACTORY = new VehicleDailyProgressStatusCursor.Factory();

    public static final VehicleDailyProgressStatusIdGetter __ID_GETTER = new VehicleDailyProgressStatusIdGetter();

    /**
     * Must stay above the Property fields: static fields initialize top to bottom, and each
     * Property takes this instance as its owner, so moving it below would hand them null.
     */
    public final static VehicleDailyProgressStatus_ __INSTANCE = new VehicleDailyProgressStatus_();

    /**
     * Arguments are owner, ordinal, property id, Java type and name; the id property also passes
     * true and its database name. Ordinal and id differ in places: startMileage is ordinal 6 with
     * id 18, and shouldUpdate is ordinal 16 with id 11.
     */
    public final static Property<VehicleDailyProgressStatus> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<VehicleDailyProgressStatus> checkedOut = new Property<>(__INSTANCE, 1, 2, boolean.class, "checkedOut");
    public final static Property<VehicleDailyProgressStatus> checkedIn = new Property<>(__INSTANCE, 2, 3, boolean.class, "checkedIn");
    public final static Property<VehicleDailyProgressStatus> vehicleId = new Property<>(__INSTANCE, 3, 4, long.class, "vehicleId");
    /**
     * A wrapper type such as Long marks a property that the cursor leaves unset when null.
     * Primitive ones such as vehicleId, checkedOut, checkedIn and reported are written on every
     * put.
     */
    public final static Property<VehicleDailyProgressStatus> driverId = new Property<>(__INSTANCE, 4, 5, Long.class, "driverId");
    public final static Property<VehicleDailyProgressStatus> shiftDate = new Property<>(__INSTANCE, 5, 6, String.class, "shiftDate");
    public final static Property<VehicleDailyProgressStatus> startMileage = new Property<>(__INSTANCE, 6, 18, Long.class, "startMileage");
    public final static Property<VehicleDailyProgressStatus> endMileage = new Property<>(__INSTANCE, 7, 8, Long.class, "endMileage");
    public final static Property<VehicleDailyProgressStatus> fuel = new Property<>(__INSTANCE, 8, 9, Double.class, "fuel");
    public final static Property<VehicleDailyProgressStatus> adBlue = new Property<>(__INSTANCE, 9, 10, Double.class, "adBlue");
    public final static Property<VehicleDailyProgressStatus> trafficLight = new Property<>(__INSTANCE, 10, 12, Integer.class, "trafficLight");
    public final static Property<VehicleDailyProgressStatus> enableTipVisits = new Property<>(__INSTANCE, 11, 13, Boolean.class, "enableTipVisits");
    public final static Property<VehicleDailyProgressStatus> bufferCleared = new Property<>(__INSTANCE, 12, 14, Boolean.class, "bufferCleared");
    public final static Property<VehicleDailyProgressStatus> illegalsChecked = new Property<>(__INSTANCE, 13, 15, Boolean.class, "illegalsChecked");
    public final static Property<VehicleDailyProgressStatus> allowManualEntry = new Property<>(__INSTANCE, 14, 16, Boolean.class, "allowManualEntry");
    public final static Property<VehicleDailyProgressStatus> equipment = new Property<>(__INSTANCE, 15, 17, String.class, "equipment");
    public final static Property<VehicleDailyProgressStatus> shouldUpdate = new Property<>(__INSTANCE, 16, 11, Boolean.class, "shouldUpdate");
    public final static Property<VehicleDailyProgressStatus> reported = new Property<>(__INSTANCE, 17, 19, boolean.class, "reported");

    /**
     * Ordered by ordinal from 0 to 17, so index i holds the property whose ordinal is i; a new
     * property must keep that match.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VehicleDailyProgressStatus>[] __ALL_PROPERTIES = new Property[]{
            id,
            checkedOut,
            checkedIn,
            vehicleId,
            driverId,
            shiftDate,
            startMileage,
            endMileage,
            fuel,
            adBlue,
            trafficLight,
            enableTipVisits,
            bufferCleared,
            illegalsChecked,
            allowManualEntry,
            equipment,
            shouldUpdate,
            reported
    };

    public final static Property<VehicleDailyProgressStatus> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<VehicleDailyProgressStatus>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehicleDailyProgressStatus> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehicleDailyProgressStatus> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VehicleDailyProgressStatus> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the literal rather than __ENTITY_ID, so the two must be changed together.
        return 52;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<VehicleDailyProgressStatus> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class VehicleDailyProgressStatusIdGetter implements IdGetter<VehicleDailyProgressStatus> {

        @Override
        public long getId(VehicleDailyProgressStatus object) {
            return object.getId();
        }
    }

}
