/*
 * Describes the GradeRegistry entity to ObjectBox: its name, entity id 14, the Property objects
 * used in queries, and the hooks for reading ids and making cursors. GradeRegistryCursor reads the
 * numeric id of these Property fields when it writes values. The store reaches that cursor through
 * the factory returned by getCursorFactory.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GradeRegistry". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GradeRegistry_ implements EntityInfo<GradeRegistry> {

    public static final String __DB_NAME = "GradeRegistry";

    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "GradeRegistry";

    public static final Class<GradeRegistry> __ENTITY_CLASS = GradeRegistry.class;

    /**
     * A single shared factory, where each createCursor call makes a new GradeRegistryCursor bound
     * to the given transaction and native handle.
     */
    public static final CursorFactory<GradeRegistry> __CURSOR_FACTORY = new GradeRegistryCursor.Factory();

    public static final GradeRegistryIdGetter __ID_GETTER = new GradeRegistryIdGetter();

    /**
     * This must stay above the Property fields, because static fields initialize in textual order.
     * Each Property is built with this instance and would receive null if it were declared later.
     */
    public static final GradeRegistry_ __INSTANCE = new GradeRegistry_();

    /**
     * The constructor arguments are owner, ordinal (its index in __ALL_PROPERTIES), property id,
     * Java type and name. The extra true and "id" mark this one as the id property with database
     * name id.
     */
    public static final Property<GradeRegistry> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<GradeRegistry> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<GradeRegistry> classId = new Property<>(__INSTANCE, 2, 3, long.class, "classId");

    public static final Property<GradeRegistry> code = new Property<>(__INSTANCE, 3, 4, String.class, "code");

    public static final Property<GradeRegistry> isProduct = new Property<>(__INSTANCE, 4, 5, boolean.class, "isProduct");

    public static final Property<GradeRegistry> isHazardous = new Property<>(__INSTANCE, 5, 6, boolean.class, "isHazardous");

    /**
     * The array follows the ordinals 0 to 5 given in each Property constructor, so a property's
     * index here equals its second argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<GradeRegistry>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            classId,
            code,
            isProduct,
            isHazardous
    };

    public static final Property<GradeRegistry> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "GradeRegistry";
    }

    @Override
    public int getEntityId() {
        return 14;
    }

    @Override
    public Class<GradeRegistry> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "GradeRegistry";
    }

    /**
     * Returns the shared static array itself rather than a copy, so changing an element changes it
     * for every caller.
     */
    @Override
    public Property<GradeRegistry>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GradeRegistry> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GradeRegistry> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GradeRegistry> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity's getter, and GradeRegistryCursor.getId delegates
     * here.
     */
    public static final class GradeRegistryIdGetter implements IdGetter<GradeRegistry> {
        @Override
        public long getId(GradeRegistry object) {
            return object.getId();
        }
    }
}
