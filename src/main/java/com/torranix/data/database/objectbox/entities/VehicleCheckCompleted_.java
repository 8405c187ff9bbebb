/*
 * Describes the VehicleCheckCompleted entity to the ObjectBox library: its database and entity
 * names, entity id, nine properties, id property, id getter and cursor factory. All values are
 * static constants built once when the class loads. Each EntityInfo method returns one of them.
 * The Property objects keep __INSTANCE as their owner, so the order in which the static fields are
 * declared matters.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VehicleCheckCompleted_ implements EntityInfo<VehicleCheckCompleted> {

    public static final Class<VehicleCheckCompleted> __ENTITY_CLASS = VehicleCheckCompleted.class;
    public static final String __DB_NAME = "VehicleCheckCompleted";
    public static final String __ENTITY_NAME = "VehicleCheckCompleted";
    /**
     * Returned by getEntityId. Each entity class in this package has its own value: 73 here, 51
     * for the registry and 50 for the check.
     */
    public static final int __ENTITY_ID = 73;

    public static final CursorFactory<VehicleCheckCompleted> __CURSOR_FACTORY = new VehicleCheckCompletedCursor.VehicleCheckCompletedCursorFactory();

    public static final VehicleCheckCompletedIdGetter __ID_GETTER = new VehicleCheckCompletedIdGetter();

    /**
     * Must be declared before the Property fields. Static fields initialise top to bottom, so a
     * Property built earlier would capture a null owner.
     */
    public static final VehicleCheckCompleted_ __INSTANCE = new VehicleCheckCompleted_();

    /**
     * The arguments are position 0, property id 1, the Java type, the name, the id flag set to
     * true and the stored name. The other properties use the shorter form without the id flag.
     */
    public static final Property<VehicleCheckCompleted> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position and property id differ by one for every property in this class: driverId sits at
     * position 1 with id 2, and type at position 8 with id 9.
     */
    public static final Property<VehicleCheckCompleted> driverId =
            new Property<>(__INSTANCE, 1, 2, long.class, "driverId");

    public static final Property<VehicleCheckCompleted> vehicleId =
            new Property<>(__INSTANCE, 2, 3, long.class, "vehicleId");

    public static final Property<VehicleCheckCompleted> date =
            new Property<>(__INSTANCE, 3, 4, String.class, "date");

    public static final Property<VehicleCheckCompleted> checked =
            new Property<>(__INSTANCE, 4, 5, boolean.class, "checked");

    public static final Property<VehicleCheckCompleted> shouldUpdate =
            new Property<>(__INSTANCE, 5, 6, boolean.class, "shouldUpdate");

    public static final Property<VehicleCheckCompleted> vehicleCheckId =
            new Property<>(__INSTANCE, 6, 7, long.class, "vehicleCheckId");

    public static final Property<VehicleCheckCompleted> name =
            new Property<>(__INSTANCE, 7, 8, String.class, "name");

    public static final Property<VehicleCheckCompleted> type =
            new Property<>(__INSTANCE, 8, 9, String.class, "type");

    /**
     * The array order must match each property's position argument, 0 to 8. It is declared after
     * the properties so that every element is already built.
     */
    public static final Property<VehicleCheckCompleted>[] __ALL_PROPERTIES = new Property[]{
            id,
            driverId,
            vehicleId,
            date,
            checked,
            shouldUpdate,
            vehicleCheckId,
            name,
            type
    };

    /**
     * The same object as id, so getIdProperty and getAllProperties()[0] return one instance.
     */
    public static final Property<VehicleCheckCompleted> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<VehicleCheckCompleted> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<VehicleCheckCompleted>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehicleCheckCompleted> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehicleCheckCompleted> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VehicleCheckCompleted> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key through the entity's own getId. VehicleCheck_ and VehicleCheckRegistry_ use
     * getters of the same form.
     */
    public static final class VehicleCheckCompletedIdGetter implements IdGetter<VehicleCheckCompleted> {
        @Override
        public long getId(VehicleCheckCompleted entity) {
            return entity.getId();
        }
    }

}
