/*
 * Describes the HealthAndSafetyRegistry entity to ObjectBox: entity id 72, an id property and one
 * string property named question. HealthAndSafetyRegistryCursor reads question's property id from
 * here when writing. ObjectBox reaches that cursor through getCursorFactory and reads ids through
 * getIdGetter.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HealthAndSafetyRegistry". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HealthAndSafetyRegistry_ implements EntityInfo<HealthAndSafetyRegistry> {

    public static final String __DB_NAME = "HealthAndSafetyRegistry";

    public static final int __ENTITY_ID = 72;

    public static final String __ENTITY_NAME = "HealthAndSafetyRegistry";

    public static final Class<HealthAndSafetyRegistry> __ENTITY_CLASS = HealthAndSafetyRegistry.class;

    public static final CursorFactory<HealthAndSafetyRegistry> __CURSOR_FACTORY = new HealthAndSafetyRegistryCursor.Factory();

    public static final HealthAndSafetyRegistryIdGetter __ID_GETTER = new HealthAndSafetyRegistryIdGetter();

    /**
     * This must be declared above id and question, since static fields initialize in textual order
     * and each Property is built with this instance.
     */
    public static final HealthAndSafetyRegistry_ __INSTANCE = new HealthAndSafetyRegistry_();

    /**
     * Ordinal 0 and property id 1, and true with "id" marks it as the id property with database
     * name id.
     */
    public static final Property<HealthAndSafetyRegistry> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and property id 2, and the cursor sends 2 alongside each non-null question value.
     */
    public static final Property<HealthAndSafetyRegistry> question = new Property<>(__INSTANCE, 1, 2, String.class, "question");

    /**
     * The array is ordered by ordinal, so each index equals the second constructor argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HealthAndSafetyRegistry>[] __ALL_PROPERTIES = new Property[]{
            id,
            question
    };

    public static final Property<HealthAndSafetyRegistry> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "HealthAndSafetyRegistry";
    }

    @Override
    public int getEntityId() {
        return 72;
    }

    @Override
    public Class<HealthAndSafetyRegistry> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "HealthAndSafetyRegistry";
    }

    /**
     * Hands out the shared static array itself, not a copy.
     */
    @Override
    public Property<HealthAndSafetyRegistry>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HealthAndSafetyRegistry> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HealthAndSafetyRegistry> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HealthAndSafetyRegistry> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final class HealthAndSafetyRegistryIdGetter implements IdGetter<HealthAndSafetyRegistry> {
        @Override
        public long getId(HealthAndSafetyRegistry object) {
            return object.getId();
        }
    }
}
