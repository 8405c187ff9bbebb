/*
 * Describes the HerebyRegistry entity to ObjectBox: its name, entity id 30, its three properties
 * with their ids and types, the cursor factory and the id getter. The store reads these through
 * the EntityInfo getters, and HerebyRegistryCursor takes its property ids and id getter straight
 * from the static fields, so a property id changed here changes where the cursor writes.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HerebyRegistry". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HerebyRegistry_ implements EntityInfo<HerebyRegistry> {

    public static final String __DB_NAME = "HerebyRegistry";

    public static final int __ENTITY_ID = 30;

    public static final String __ENTITY_NAME = "HerebyRegistry";

    public static final Class<HerebyRegistry> __ENTITY_CLASS = HerebyRegistry.class;

    public static final CursorFactory<HerebyRegistry> __CURSOR_FACTORY = new HerebyRegistryCursor.Factory();

    public static final HerebyRegistryIdGetter __ID_GETTER = new HerebyRegistryIdGetter();

    /**
     * Keep this above the Property fields: static fields initialise top to bottom and each
     * Property receives __INSTANCE as its owner, so declaring it later would hand them null.
     */
    public static final HerebyRegistry_ __INSTANCE = new HerebyRegistry_();

    /**
     * Arguments are owner, position, property id, type, name, an id flag and the stored name; only
     * this property sets the flag, which is why __ID_PROPERTY points here.
     */
    public static final Property<HerebyRegistry> id = new Property<HerebyRegistry>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<HerebyRegistry> wasteParty = new Property<HerebyRegistry>(__INSTANCE, 1, 2, String.class, "wasteParty");

    public static final Property<HerebyRegistry> message = new Property<HerebyRegistry>(__INSTANCE, 2, 3, String.class, "message");

    @SuppressWarnings("unchecked")
    public static final Property<HerebyRegistry>[] __ALL_PROPERTIES = new Property[]{
            id,
            wasteParty,
            message
    };

    public static final Property<HerebyRegistry> __ID_PROPERTY = id;

    @Override
    public Property<HerebyRegistry>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HerebyRegistry> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<HerebyRegistry> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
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
    public CursorFactory<HerebyRegistry> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<HerebyRegistry> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class HerebyRegistryIdGetter implements IdGetter<HerebyRegistry> {
        @Override
        public long getId(HerebyRegistry object) {
            // Backs HerebyRegistryCursor.getId.
            return object.getId();
        }
    }
}
