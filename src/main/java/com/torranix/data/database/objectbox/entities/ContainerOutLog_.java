/*
 * Holds the static ObjectBox metadata for ContainerOutLog: database and entity names, entity id
 * 59, the class, the id and containerOutId properties, and the shared cursor factory and id
 * getter. The EntityInfo methods return these constants unchanged. ContainerOutLogCursor reads its
 * property ids and id getter from here, so this class is initialised before any of those cursors
 * writes.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;


/**
 * Esta classe se genera por objectbox
 */
public final class ContainerOutLog_ implements EntityInfo<ContainerOutLog> {

    // Internal DB name
    public static final String __DB_NAME = "ContainerOutLog";


    public static final String __ENTITY_NAME = "ContainerOutLog";
    public static final int __ENTITY_ID = 59;
    public static final Class<ContainerOutLog> __ENTITY_CLASS = ContainerOutLog.class;
    public static final CursorFactory<ContainerOutLog> __CURSOR_FACTORY = new ContainerOutLogCursor.Factory();
    public static final ContainerOutLog_.ContainerOutLogIdGetter __ID_GETTER = new ContainerOutLog_.ContainerOutLogIdGetter();
    /**
     * Built ahead of the properties because each Property constructor receives this instance, so
     * the declaration order of these static fields matters.
     */
    public static final ContainerOutLog_ __INSTANCE = new ContainerOutLog_();

    public static final Property<ContainerOutLog> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ContainerOutLog> containerOutId = new Property<>(__INSTANCE, 1, 2, long.class, "containerOutId");
    /**
     * Positions in the array match each property's ordinal: id at 0, containerOutId at 1.
     */
    public static final Property<ContainerOutLog> [] __ALL_PROPERTIES = new Property[]{
            id,
            containerOutId

    };

    public static final Property<ContainerOutLog> __ID_PROPERTY = id;

    @Override
    public Property<ContainerOutLog>[] getAllProperties(){
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ContainerOutLog> getIdProperty() {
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
    public CursorFactory<ContainerOutLog> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<ContainerOutLog> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<ContainerOutLog> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns whatever getId on the entity holds; the cursor's getId uses this same instance
     * through __ID_GETTER.
     */
    public static final class ContainerOutLogIdGetter implements IdGetter<ContainerOutLog> {
        @Override
        public long getId(ContainerOutLog object) {
            return object.getId();
        }
    }
}
