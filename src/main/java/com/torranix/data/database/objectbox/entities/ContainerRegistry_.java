/*
 * Declares the ObjectBox schema for ContainerRegistry as static constants: names, entity id 11,
 * the entity class, nine properties, and the shared cursor factory and id getter. Each Property
 * records an ordinal, a property id, a Java type and a name. ContainerRegistryCursor copies those
 * ids into its put call. The EntityInfo overrides just return the constants, so the store can find
 * the cursor factory and id property from one __INSTANCE.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;


/**
 * Esta classe se genera por objectbox
 */
public final class ContainerRegistry_ implements EntityInfo<ContainerRegistry> {

    // Internal DB name
    public static final String __DB_NAME = "ContainerRegistry";


    public static final String __ENTITY_NAME = "ContainerRegistry";
    public static final int __ENTITY_ID = 11;
    public static final Class<ContainerRegistry> __ENTITY_CLASS = ContainerRegistry.class;
    public static final CursorFactory<ContainerRegistry> __CURSOR_FACTORY = new ContainerRegistryCursor.Factory();
    public static final ContainerRegistry_.ContainerRegistryIdGetter __ID_GETTER = new ContainerRegistry_.ContainerRegistryIdGetter();
    /**
     * Initialised before the Property fields, which pass it to their constructors. Static
     * initialisers run top to bottom, so it would be null if declared after them.
     */
    public static final ContainerRegistry_ __INSTANCE = new ContainerRegistry_();

    /**
     * Only id carries the true flag, making it the key property that getIdProperty reports.
     */
    public static final Property<ContainerRegistry> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ContainerRegistry> serialNumber = new Property<>(__INSTANCE, 1, 2, String.class, "serialNumber");
    public static final Property<ContainerRegistry> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
    public static final Property<ContainerRegistry> dummy = new Property<>(__INSTANCE, 3, 4, boolean.class, "dummy");
    public static final Property<ContainerRegistry> bag = new Property<>(__INSTANCE, 4, 5, boolean.class, "bag");
    public static final Property<ContainerRegistry> sizeId = new Property<>(__INSTANCE, 5, 6, long.class, "sizeId");
    /**
     * A float property; the cursor writes it in the float slot of its collect call.
     */
    public static final Property<ContainerRegistry> size = new Property<>(__INSTANCE, 6, 7, float.class, "size");
    public static final Property<ContainerRegistry> rfid = new Property<>(__INSTANCE, 7, 8, String.class, "rfid");
    public static final Property<ContainerRegistry> classId = new Property<>(__INSTANCE, 8, 9, long.class, "classId");
    /**
     * Listed in ordinal order, from 0 for id through 8 for classId. Each property's id here is its
     * ordinal plus one.
     */
    public static final Property<ContainerRegistry> [] __ALL_PROPERTIES = new Property[]{
            id,
            serialNumber,
            name,
            dummy,
            bag,
            sizeId,
            size,
            rfid,
            classId

    };

    public static final Property<ContainerRegistry> __ID_PROPERTY = id;

    @Override
    public Property<ContainerRegistry>[] getAllProperties(){
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ContainerRegistry> getIdProperty() {
        return __ID_PROPERTY;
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
    public CursorFactory<ContainerRegistry> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<ContainerRegistry> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<ContainerRegistry> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id from the entity for callers that go through getIdGetter.
     */
    public static final class ContainerRegistryIdGetter implements IdGetter<ContainerRegistry> {
        @Override
        public long getId(ContainerRegistry object) {
            return object.getId();
        }
    }
}
