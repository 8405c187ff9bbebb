/*
 * Describes the VehicleIssueRegistry entity to ObjectBox: entity id 55, four properties including
 * the id, the id getter and the cursor factory. All of these are held in static fields, and the
 * EntityInfo methods return those same fields. VehicleIssueRegistryCursor takes its property ids
 * and id getter from here.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VehicleIssueRegistry". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VehicleIssueRegistry_ implements EntityInfo<VehicleIssueRegistry> {
    public static final String __DB_NAME = "VehicleIssueRegistry";

    public static final int __ENTITY_ID = 55;

    public static final String __ENTITY_NAME = "VehicleIssueRegistry";

    public static final Class<VehicleIssueRegistry> __ENTITY_CLASS = VehicleIssueRegistry.class;

    public static final CursorFactory<VehicleIssueRegistry> __CURSOR_FACTORY = new VehicleIssueRegistryCursor.Factory();

    public static final VehicleIssueRegistryIdGetter __ID_GETTER = new VehicleIssueRegistryIdGetter();

    /**
     * Declared before the properties because each Property constructor takes it, and static fields
     * initialise in textual order.
     */
    public static final VehicleIssueRegistry_ __INSTANCE = new VehicleIssueRegistry_();

    /**
     * Ordinals run from 0 to 3 and property ids from 1 to 4, one apart. The cursor writes with the
     * ids, so name is stored under id 2 although its ordinal is 1.
     */
    public static final Property<VehicleIssueRegistry> id = new Property<>(__INSTANCE, 0, 1, long.class ,"id", true, "id");
    public static final Property<VehicleIssueRegistry> name = new Property<>(__INSTANCE, 1, 2, String.class ,"name");
    public static final Property<VehicleIssueRegistry> responsibility = new Property<>(__INSTANCE, 2, 3, int.class ,"responsibility");
    public static final Property<VehicleIssueRegistry> checkId = new Property<>(__INSTANCE, 3, 4, long.class ,"checkId");

    /**
     * Array order matches the ordinals: id, name, responsibility, checkId.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VehicleIssueRegistry>[] __ALL_PROPERTIES = new Property[]{
        id
        ,name
        ,responsibility
        ,checkId
    };

    public final static Property<VehicleIssueRegistry> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "VehicleIssueRegistry";
    }

    /**
     * Returns 55, the same value as __ENTITY_ID, so the two have to change together.
     */
    @Override
    public int getEntityId() {
        return 55;
    }

    @Override
    public Class<VehicleIssueRegistry> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Repeats the text of __DB_NAME and of the entity name, so all three must stay in step.
     */
    @Override
    public String getDbName() {
        return "VehicleIssueRegistry";
    }

    @Override
    public Property<VehicleIssueRegistry>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehicleIssueRegistry> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehicleIssueRegistry> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VehicleIssueRegistry> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Shared with VehicleIssueRegistryCursor.getId, so both read the id through the entity's
     * getter.
     */
    public static final class VehicleIssueRegistryIdGetter implements IdGetter<VehicleIssueRegistry> {
        @Override
        public long getId(VehicleIssueRegistry object) {
            return object.getId();
        }
    }
}
