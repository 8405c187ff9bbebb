/*
 * Describes the ServiceRegistry entity to ObjectBox: static Property objects for id, name and
 * onlyQuantity, a many-to-many relation to ProgressFlagRegistry, and the store name, entity id,
 * class, cursor factory and id getter returned by the EntityInfo methods. ServiceRegistryCursor
 * reads its property ids from here. The relation pairs this entity's progressFlags list with the
 * services list on ProgressFlagRegistry.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "ServiceRegistry".
 */
public final class ServiceRegistry_ implements EntityInfo<ServiceRegistry> {
    
    public static final String __DB_NAME = "ServiceRegistry";
     
    /**
     * Entity id returned by getEntityId.
     */
    public final static int __ENTITY_ID = 6;
    public final static String __ENTITY_NAME = "ServiceRegistry";
    public final static Class<ServiceRegistry> __ENTITY_CLASS = ServiceRegistry.class;
    public final static CursorFactory<ServiceRegistry> __CURSOR_FACTORY = new ServiceRegistryCursor.CursorFactory();
    public static final ServiceRegistryIdGetter __ID_GETTER = new ServiceRegistryIdGetter();
    
    /**
     * Must stay above the Property and RelationInfo fields, since static initializers run in
     * textual order and each of them takes this instance.
     */
    public final static ServiceRegistry_ __INSTANCE = new ServiceRegistry_();
    
    /**
     * The true and "id" arguments mark the key property aliased by __ID_PROPERTY.
     */
    public final static Property<ServiceRegistry> id =
            new Property<ServiceRegistry>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    
    public final static Property<ServiceRegistry> name =
            new Property<ServiceRegistry>(__INSTANCE, 1, 2, String.class, "name");
    
    /**
     * Stored through ServiceRegistryCursor as a long, 1L when true and 0L when false.
     */
    public final static Property<ServiceRegistry> onlyQuantity =
            new Property<ServiceRegistry>(__INSTANCE, 2, 3, boolean.class, "onlyQuantity");
    
    /**
     * Array index equals ordinal: id 0, name 1, onlyQuantity 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ServiceRegistry>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            onlyQuantity
    };
    
    public final static Property<ServiceRegistry> __ID_PROPERTY = id;
    
    /**
     * Many-to-many relation with getters for both ends. The first returns this entity's
     * progressFlags list and the second returns the services list on ProgressFlagRegistry, so
     * either side can be read from the same relation. The trailing 6 is passed as the relation's
     * id.
     */
    public final static RelationInfo<ServiceRegistry, ProgressFlagRegistry> progressFlags =
            new RelationInfo<>(__INSTANCE, ProgressFlagRegistry_.__INSTANCE,
            new ToManyGetter<ServiceRegistry>() {
                @Override
                public List<ProgressFlagRegistry> getToMany(ServiceRegistry entity) {
                    return entity.progressFlags;
                }
            }, new ToManyGetter<ProgressFlagRegistry>() {
                // Reverse side: from a ProgressFlagRegistry it yields the ServiceRegistry objects
                // linked to it.
                @Override
                public List<ServiceRegistry> getToMany(ProgressFlagRegistry entity) {
                    return entity.services;
                }
            }, 6
            );
    
    
    @SuppressWarnings("unchecked")
    @Override
    public Property<ServiceRegistry>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<ServiceRegistry> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public CursorFactory<ServiceRegistry> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    
    @Override
    public Class<ServiceRegistry> getEntityClass() {
        return __ENTITY_CLASS;
    }
    
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
    
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }
    
    @Override
    public IdGetter<ServiceRegistry> getIdGetter() {
        return __ID_GETTER;
    }
    
    /**
     * Returns getId from the object; shared as __ID_GETTER.
     */
    public static final class ServiceRegistryIdGetter implements IdGetter<ServiceRegistry> {
        @Override
        public long getId(ServiceRegistry object) {
            return object.getId();
        }
    }
}
