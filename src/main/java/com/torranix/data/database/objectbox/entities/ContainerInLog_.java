/*
 * Describes the ContainerInLog entity to ObjectBox: its names, numeric entity id, Java class, its
 * two properties, and the factory and id getter the store uses to build cursors and read ids.
 * Everything is held in static finals and the EntityInfo getters hand those back, so one shared
 * __INSTANCE serves every caller.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;


/**
 * Esta classe se genera por objectbox
 */
public final class ContainerInLog_ implements EntityInfo<ContainerInLog> {

    // Internal DB name
    public static final String __DB_NAME = "ContainerInLog";


    public static final String __ENTITY_NAME = "ContainerInLog";
    public static final int __ENTITY_ID = 10;
    public static final Class<ContainerInLog> __ENTITY_CLASS = ContainerInLog.class;
    public static final CursorFactory<ContainerInLog> __CURSOR_FACTORY = new ContainerInLogCursor.Factory();
    public static final ContainerInLog_.ContainerInLogIdGetter __ID_GETTER = new ContainerInLog_.ContainerInLogIdGetter();
    /**
     * Must be created before the Property fields below, which pass it to their constructors. Moved
     * lower, it would still be null when they are built.
     */
    public static final ContainerInLog_ __INSTANCE = new ContainerInLog_();

    /**
     * Arguments are ordinal 0 and property id 1. The true flag marks this as the id property,
     * whose value the cursor's put writes back after storing.
     */
    public static final Property<ContainerInLog> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ContainerInLog> containerInId = new Property<>(__INSTANCE, 1, 2, long.class, "containerInId");
    public static final Property<ContainerInLog> [] __ALL_PROPERTIES = new Property[]{
            id,
            containerInId

    };

    public static final Property<ContainerInLog> __ID_PROPERTY = id;

    @Override
    public Property<ContainerInLog>[] getAllProperties(){
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ContainerInLog> getIdProperty() {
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
    public CursorFactory<ContainerInLog> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<ContainerInLog> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<ContainerInLog> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id straight from the entity; the cursor's getId delegates here.
     */
    public static final class ContainerInLogIdGetter implements IdGetter<ContainerInLog> {
        @Override
        public long getId(ContainerInLog object) {
            return object.getId();
        }
    }
}
