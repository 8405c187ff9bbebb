/*
 * Describes the VehicleAccepts entity to ObjectBox: its names, model entity ID, the ID property
 * and three long properties, the cursor factory and the ID getter. Each EntityInfo method returns
 * one of these static fields. VehicleAcceptsCursor reads the property IDs from here when it writes
 * a record.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VehicleAccepts_ implements EntityInfo<VehicleAccepts> {
    
    public static final String __DB_NAME = "VehicleAccepts";
    
    public static final int __ENTITY_ID = 45;
    
    public static final String __ENTITY_NAME = "VehicleAccepts";
    
    public static final Class<VehicleAccepts> __ENTITY_CLASS = VehicleAccepts.class;
    
    /**
     * getCursorFactory returns this instance, which creates a VehicleAcceptsCursor for a given
     * transaction and store.
     */
    public static final CursorFactory<VehicleAccepts> __CURSOR_FACTORY = new VehicleAcceptsCursor.VehicleAcceptsCursorFactory();
    
    public static final VehicleAcceptsIdGetter __ID_GETTER = new VehicleAcceptsIdGetter();
    
    /**
     * Must come before the Property fields, which pass it to their constructors during static
     * initialization.
     */
    public final static VehicleAccepts_ __INSTANCE = new VehicleAccepts_();
    
    /**
     * The arguments are owner, ordinal, property ID, type and name, and true flags the ID
     * property. Each later property's ID is its ordinal plus one.
     */
    public final static Property<VehicleAccepts> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    
    public final static Property<VehicleAccepts> sizeId = new Property<>(__INSTANCE, 1, 2, long.class, "sizeId");
    
    public final static Property<VehicleAccepts> vehicleId = new Property<>(__INSTANCE, 2, 3, long.class, "vehicleId");
    
    public final static Property<VehicleAccepts> serviceId = new Property<>(__INSTANCE, 3, 4, long.class, "serviceId");
    /**
     * Unchecked generic array, ordered by ordinal. getAllProperties returns this same array, not a
     * copy.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VehicleAccepts>[] __ALL_PROPERTIES = new Property[]{
            id,
            sizeId,
            vehicleId,
            serviceId
    };
    
    public final static Property<VehicleAccepts> __ID_PROPERTY = id;
    
    @Override
    public Property<VehicleAccepts>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<VehicleAccepts> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public IdGetter<VehicleAccepts> getIdGetter() {
        return __ID_GETTER;
    }
    
    @Override
    public CursorFactory<VehicleAccepts> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }
    
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
    
    @Override
    public Class<VehicleAccepts> getEntityClass() {
        return __ENTITY_CLASS;
    }
    
    /**
     * Reads the ID straight from the entity; VehicleAcceptsCursor.getId delegates to this.
     */
    public static final class VehicleAcceptsIdGetter implements IdGetter<VehicleAccepts> {
        @Override
        public long getId(VehicleAccepts object) {
            return object.getId();
        }
    }
}
