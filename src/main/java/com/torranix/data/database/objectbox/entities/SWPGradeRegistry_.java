/*
 * Describes the SWPGradeRegistry entity to ObjectBox: three static Property objects (id, name,
 * def) plus the store name, entity id, class, cursor factory and id getter returned by the
 * EntityInfo methods. SWPGradeRegistryCursor reads the property ids from here when it writes an
 * object. No relations are declared, so the entity is stored on its own.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SWPGradeRegistry".
 */
public final class SWPGradeRegistry_ implements EntityInfo<SWPGradeRegistry> {
    
    public static final String __DB_NAME = "SWPGradeRegistry";
     
    /**
     * Entity id returned by getEntityId, separate from the ids of the other entity classes.
     */
    public final static int __ENTITY_ID = 41;
    public final static String __ENTITY_NAME = "SWPGradeRegistry";
    public final static Class<SWPGradeRegistry> __ENTITY_CLASS = SWPGradeRegistry.class;
    public final static CursorFactory<SWPGradeRegistry> __CURSOR_FACTORY = new SWPGradeRegistryCursor.CursorFactory();
    public static final SWPGradeRegistryIdGetter __ID_GETTER = new SWPGradeRegistryIdGetter();
    
    /**
     * Must stay above id, name and def, which take this instance as their first argument. Java
     * runs static initializers in textual order, so moving it below them would hand them null.
     */
    public final static SWPGradeRegistry_ __INSTANCE = new SWPGradeRegistry_();
    
    /**
     * The true and "id" arguments mark the key property that __ID_PROPERTY aliases.
     */
    public final static Property<SWPGradeRegistry> id =
            new Property<SWPGradeRegistry>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    
    public final static Property<SWPGradeRegistry> name =
            new Property<SWPGradeRegistry>(__INSTANCE, 1, 2, String.class, "name");
    
    /**
     * Declared boolean, but SWPGradeRegistryCursor writes def as a long, 1L or 0L.
     */
    public final static Property<SWPGradeRegistry> def =
            new Property<SWPGradeRegistry>(__INSTANCE, 2, 3, boolean.class, "def");
    
    /**
     * Array order follows the ordinals 0, 1 and 2 given in the constructors above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SWPGradeRegistry>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            def
    };
    
    public final static Property<SWPGradeRegistry> __ID_PROPERTY = id;
    
    
    @SuppressWarnings("unchecked")
    @Override
    public Property<SWPGradeRegistry>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<SWPGradeRegistry> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public CursorFactory<SWPGradeRegistry> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    
    @Override
    public Class<SWPGradeRegistry> getEntityClass() {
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
    public IdGetter<SWPGradeRegistry> getIdGetter() {
        return __ID_GETTER;
    }
    
    /**
     * Returns getId from the object; SWPGradeRegistryCursor uses it through ID_GETTER.
     */
    public static final class SWPGradeRegistryIdGetter implements IdGetter<SWPGradeRegistry> {
        @Override
        public long getId(SWPGradeRegistry object) {
            return object.getId();
        }
    }
}
