/*
 * Supplies ObjectBox with the metadata of the Vehicle entity: store name, entity id 43, cursor
 * factory, id reader and 23 property descriptors. The interface methods only hand back static
 * constants, which Java builds in textual order, so __INSTANCE precedes the properties, and the
 * array and __ID_PROPERTY follow them. Property positions run 0 to 22 in declaration order, while
 * the property ids do not follow that sequence.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Vehicle_ implements EntityInfo<Vehicle> {

    @Override
    public Property<Vehicle>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public CursorFactory<Vehicle> getCursorFactory() { return __CURSOR_FACTORY; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public IdGetter<Vehicle> getIdGetter() { return __ID_GETTER; }

    @Override
    public Property<Vehicle> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public Class<Vehicle> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    @Override
    public String getEntityName() { return __ENTITY_NAME; }

    /**
     * Returns Vehicle.getId(), the value behind the property at position 0; a null object cannot
     * be passed, because getId is called on it directly.
     */
    public final static class VehicleIdGetter implements IdGetter<Vehicle> {
        @Override
        public long getId(Vehicle object) { return object.getId(); }
    }

    public static final String __DB_NAME = "Vehicle";
    public static final int __ENTITY_ID = 43;
    public static final String __ENTITY_NAME = "Vehicle";
    public static final Class<Vehicle> __ENTITY_CLASS = Vehicle.class;
    public static final CursorFactory<Vehicle> __CURSOR_FACTORY = new VehicleCursor.VehicleCursorFactory();
    public final static VehicleIdGetter __ID_GETTER = new VehicleIdGetter();
    /**
     * Declared before any Property so that each receives a built instance rather than null.
     */
    public static final Vehicle_ __INSTANCE = new Vehicle_();

    /**
     * Only this property passes the true key flag, and __ID_PROPERTY below refers to this same
     * object.
     */
    public static final Property<Vehicle> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * A separate long field from the key id above; it carries no key flag.
     */
    public static final Property<Vehicle> vehicleId = new Property<>(__INSTANCE, 1, 2, long.class, "vehicleId");

    public static final Property<Vehicle> driverName = new Property<>(__INSTANCE, 2, 3, String.class, "driverName");
    public static final Property<Vehicle> regNumber = new Property<>(__INSTANCE, 3, 4, String.class, "regNumber");

    public static final Property<Vehicle> equipment = new Property<>(__INSTANCE, 4, 5, String.class, "equipment");

    public static final Property<Vehicle> trafficLight = new Property<>(__INSTANCE, 5, 6, int.class, "trafficLight");

    public static final Property<Vehicle> shiftDate = new Property<>(__INSTANCE, 6, 7, String.class, "shiftDate");

    public static final Property<Vehicle> startMileage = new Property<>(__INSTANCE, 7, 8, long.class, "startMileage");
    public static final Property<Vehicle> endMileage = new Property<>(__INSTANCE, 8, 9, long.class, "endMileage");

    public static final Property<Vehicle> binRoundId = new Property<>(__INSTANCE, 9, 10, long.class, "binRoundId");
    /**
     * Position and id differ here: dsRoundId sits at position 10 but has property id 21, while
     * roundName at position 11 keeps id 11. Changing an id to match the order would point the
     * field at a different stored property.
     */
    public static final Property<Vehicle> dsRoundId = new Property<>(__INSTANCE, 10, 21, long.class, "dsRoundId");

    public static final Property<Vehicle> roundName = new Property<>(__INSTANCE, 11, 11, String.class, "roundName");

    public static final Property<Vehicle> bufferCleared = new Property<>(__INSTANCE, 12, 12, boolean.class, "bufferCleared");
    public static final Property<Vehicle> illegalsChecked = new Property<>(__INSTANCE, 13, 13, boolean.class, "illegalsChecked");

    /**
     * fuelDouble (id 22) and adBlue (id 24) hold double values; like vehicleType's id 23 below,
     * their ids are out of step with their positions 14, 15 and 17.
     */
    public static final Property<Vehicle> fuelDouble = new Property<>(__INSTANCE, 14, 22, double.class, "fuelDouble");
    public static final Property<Vehicle> adBlue = new Property<>(__INSTANCE, 15, 24, double.class, "adBlue");

    public static final Property<Vehicle> enableTipVisits = new Property<>(__INSTANCE, 16, 15, boolean.class, "enableTipVisits");
    public static final Property<Vehicle> vehicleType = new Property<>(__INSTANCE, 17, 23, int.class, "vehicleType");

    public static final Property<Vehicle> allowManualEntry = new Property<>(__INSTANCE, 18, 16, boolean.class, "allowManualEntry");

    public static final Property<Vehicle> shouldSyncOrders = new Property<>(__INSTANCE, 19, 17, boolean.class, "shouldSyncOrders");
    public static final Property<Vehicle> shouldSyncDailyUpdate = new Property<>(__INSTANCE, 20, 18, boolean.class, "shouldSyncDailyUpdate");
    public static final Property<Vehicle> shouldSyncIssues = new Property<>(__INSTANCE, 21, 19, boolean.class, "shouldSyncIssues");
    public static final Property<Vehicle> shouldUpdate = new Property<>(__INSTANCE, 22, 20, boolean.class, "shouldUpdate");

    /**
     * Listed in position order 0 to 22, so each Property's index in this array equals its first
     * constructor number.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Vehicle>[] __ALL_PROPERTIES = new Property[]{
            id,
            vehicleId,
            driverName,
            regNumber,
            equipment,
            trafficLight,
            shiftDate,
            startMileage,
            endMileage,
            binRoundId,
            dsRoundId,
            roundName,
            bufferCleared,
            illegalsChecked,
            fuelDouble,
            adBlue,
            enableTipVisits,
            vehicleType,
            allowManualEntry,
            shouldSyncOrders,
            shouldSyncDailyUpdate,
            shouldSyncIssues,
            shouldUpdate
    };

    public static final Property<Vehicle> __ID_PROPERTY = id;

}
