/*
 * Describes VehicleCheck to ObjectBox: nine properties, the id getter, the cursor factory and a
 * to-one relation to VehicleCheckRegistry. The relation binds this entity's vehicleCheckRegistryId
 * property to VehicleCheckRegistry_.__INSTANCE and reaches the entity's ToOne field through an
 * anonymous getter. VehicleCheckCursor reads each property's id from here when it loads. These
 * numbers therefore decide which slot each value lands in on every put.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VehicleCheck_ implements EntityInfo<VehicleCheck> {

    public static final Class<VehicleCheck> __ENTITY_CLASS = VehicleCheck.class;
    public static final String __DB_NAME = "VehicleCheck";
    public static final String __ENTITY_NAME = "VehicleCheck";
    public static final int __ENTITY_ID = 50;

    public static final CursorFactory<VehicleCheck> __CURSOR_FACTORY = new VehicleCheckCursor.VehicleCheckCursorFactory();

    public static final VehicleCheckIdGetter __ID_GETTER = new VehicleCheckIdGetter();

    /**
     * Must come before the Property and RelationInfo fields, which capture it as their owner when
     * the class initialises in declaration order.
     */
    public static final VehicleCheck_ __INSTANCE = new VehicleCheck_();

    /**
     * Position 0, property id 1, marked as the id and stored under the name "id".
     */
    public static final Property<VehicleCheck> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<VehicleCheck> driverId =
            new Property<>(__INSTANCE, 1, 2, long.class, "driverId");

    public static final Property<VehicleCheck> vehicleId =
            new Property<>(__INSTANCE, 2, 3, long.class, "vehicleId");

    public static final Property<VehicleCheck> date =
            new Property<>(__INSTANCE, 3, 4, String.class, "date");

    public static final Property<VehicleCheck> checked =
            new Property<>(__INSTANCE, 4, 5, boolean.class, "checked");

    public static final Property<VehicleCheck> shouldUpdate =
            new Property<>(__INSTANCE, 5, 6, boolean.class, "shouldUpdate");

    public static final Property<VehicleCheck> vehicleCheckId =
            new Property<>(__INSTANCE, 6, 7, long.class, "vehicleCheckId");

    /**
     * Position 7 but property id 9. Code that needs the stored slot must use the id field, not the
     * position.
     */
    public static final Property<VehicleCheck> name =
            new Property<>(__INSTANCE, 7, 9, String.class, "name");

    /**
     * Position 8, property id 8. It holds the key of the related VehicleCheckRegistry, which
     * VehicleCheckCursor fills from the ToOne's target id.
     */
    public static final Property<VehicleCheck> vehicleCheckRegistryId =
            new Property<>(__INSTANCE, 8, 8, long.class, "vehicleCheckRegistryId", true);

    /**
     * Listed in position order, so name comes before vehicleCheckRegistryId even though its
     * property id is larger.
     */
    public static final Property<VehicleCheck>[] __ALL_PROPERTIES = new Property[]{
            id,
            driverId,
            vehicleId,
            date,
            checked,
            shouldUpdate,
            vehicleCheckId,
            name,
            vehicleCheckRegistryId
    };

    public static final Property<VehicleCheck> __ID_PROPERTY = id;

    /**
     * Declared after vehicleCheckRegistryId, so the property it links is already built. The getter
     * returns the same ToOne field that VehicleCheckCursor.put stores first.
     */
    public static final RelationInfo<VehicleCheck, VehicleCheckRegistry> vehicleCheckRegistry = new RelationInfo<>(__INSTANCE,
            VehicleCheckRegistry_.__INSTANCE,
            vehicleCheckRegistryId,
            new ToOneGetter<VehicleCheck>() {
                @Override
                public ToOne<VehicleCheckRegistry> getToOne(VehicleCheck entity) {
                    return entity.vehicleCheckRegistry;
                }
            });

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<VehicleCheck> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<VehicleCheck>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehicleCheck> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehicleCheck> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VehicleCheck> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the key through the entity's getter. VehicleCheckCursor.getId delegates here.
     */
    public static final class VehicleCheckIdGetter implements IdGetter<VehicleCheck> {
        @Override
        public long getId(VehicleCheck entity) {
            return entity.getId();
        }
    }

}
