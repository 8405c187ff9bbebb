/*
 * Describes VehicleCheckRegistry to ObjectBox with two properties, id and name, plus the id getter
 * and the cursor factory that builds VehicleCheckRegistryCursor. VehicleCheck_ uses __INSTANCE
 * here as the target side of its relation, so this metadata serves both entities. Every field is a
 * static constant, and each EntityInfo method returns one of them.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VehicleCheckRegistry_ implements EntityInfo<VehicleCheckRegistry> {

    public static final Class<VehicleCheckRegistry> __ENTITY_CLASS = VehicleCheckRegistry.class;
    public static final String __DB_NAME = "VehicleCheckRegistry";
    public static final String __ENTITY_NAME = "VehicleCheckRegistry";
    public static final int __ENTITY_ID = 51;

    public static final CursorFactory<VehicleCheckRegistry> __CURSOR_FACTORY = new VehicleCheckRegistryCursor.VehicleCheckRegistryCursorFactory();

    public static final VehicleCheckRegistryIdGetter __ID_GETTER = new VehicleCheckRegistryIdGetter();

    /**
     * Declared before the properties, because static fields initialise in order and each Property
     * keeps this instance as its owner.
     */
    public static final VehicleCheckRegistry_ __INSTANCE = new VehicleCheckRegistry_();

    /**
     * Position 0, property id 1, marked as the id and stored under the name "id".
     */
    public static final Property<VehicleCheckRegistry> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1, property id 2. VehicleCheckRegistryCursor reads this id as the slot id for name.
     */
    public static final Property<VehicleCheckRegistry> name =
            new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * The order matches the positions 0 and 1 given to the properties, and the array comes after
     * them so neither element is null.
     */
    public static final Property<VehicleCheckRegistry>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };

    /**
     * getIdProperty returns this same id object.
     */
    public static final Property<VehicleCheckRegistry> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<VehicleCheckRegistry> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<VehicleCheckRegistry>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehicleCheckRegistry> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehicleCheckRegistry> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VehicleCheckRegistry> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the key through the entity's getter. VehicleCheckRegistryCursor.getId delegates
     * here.
     */
    public static final class VehicleCheckRegistryIdGetter implements IdGetter<VehicleCheckRegistry> {
        @Override
        public long getId(VehicleCheckRegistry entity) {
            return entity.getId();
        }
    }

}
