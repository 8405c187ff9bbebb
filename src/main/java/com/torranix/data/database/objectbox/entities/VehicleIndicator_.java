/*
 * Describes the VehicleIndicator entity to ObjectBox. It holds entity id 67, six properties with
 * ordinals 0 to 5 and ids 1 to 6, the id getter, the cursor factory, and a to-one relation to
 * Vehicle. VehicleIndicatorCursor reads its property ids and id getter from the static fields
 * here. The store reaches the rest through the EntityInfo methods.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VehicleIndicator_ implements EntityInfo<VehicleIndicator> {

    public static final String __DB_NAME = "VehicleIndicator";

    public static final int __ENTITY_ID = 67;

    public static final String __ENTITY_NAME = "VehicleIndicator";

    public static final Class<VehicleIndicator> __ENTITY_CLASS = VehicleIndicator.class;

    public static final CursorFactory<VehicleIndicator> __CURSOR_FACTORY = new VehicleIndicatorCursor.Factory();

    public static final VehicleIndicatorIdGetter __ID_GETTER = new VehicleIndicatorIdGetter();

    /**
     * Declared before the Property fields because static fields initialize in order and each
     * Property takes this instance as its owner.
     */
    public final static VehicleIndicator_ __INSTANCE = new VehicleIndicator_();

    public final static Property<VehicleIndicator> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<VehicleIndicator> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public final static Property<VehicleIndicator> connectionType = new Property<>(__INSTANCE, 2, 3, String.class, "connectionType");
    public final static Property<VehicleIndicator> morningBufferCleared = new Property<>(__INSTANCE, 3, 4, boolean.class, "morningBufferCleared");
    public final static Property<VehicleIndicator> eveningIllegalsChecked = new Property<>(__INSTANCE, 4, 5, boolean.class, "eveningIllegalsChecked");
    /**
     * The column behind the vehicle relation; the RelationInfo at the end names it as the target
     * id property.
     */
    public final static Property<VehicleIndicator> vehicleId = new Property<>(__INSTANCE, 5, 6, long.class, "vehicleId");

    /**
     * Index i holds the property whose ordinal is i, from id at 0 to vehicleId at 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VehicleIndicator>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            connectionType,
            morningBufferCleared,
            eveningIllegalsChecked,
            vehicleId
    };

    public final static Property<VehicleIndicator> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<VehicleIndicator>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehicleIndicator> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehicleIndicator> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VehicleIndicator> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID but written as a literal, so keep the two equal.
        return 67;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<VehicleIndicator> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class VehicleIndicatorIdGetter implements IdGetter<VehicleIndicator> {

        @Override
        public long getId(VehicleIndicator object) {
            return object.getId();
        }
    }

    /** To-one relation "vehicle" to target entity "Vehicle". Properties are defined for the source (relation owner). */
    public final static RelationInfo<VehicleIndicator, Vehicle> vehicle = new RelationInfo<>(__INSTANCE, Vehicle_.__INSTANCE,
            vehicleId,
            new ToOneGetter<VehicleIndicator>() {
                // Hands the library the entity's vehicle ToOne, linking it to Vehicle_ through
                // vehicleId.
                @Override
                public ToOne<Vehicle> getToOne(VehicleIndicator entity) {
                    return entity.vehicle;
                }
            });

}
