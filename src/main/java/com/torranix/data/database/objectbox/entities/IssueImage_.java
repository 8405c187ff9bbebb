/*
 * Registers the IssueImage entity, entity id 32, with ObjectBox: five properties, the cursor
 * factory and the id getter, handed out by the EntityInfo getters. IssueImageCursor reads its
 * property ids and id getter from the static fields here, so these values decide where each field
 * is written.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IssueImage". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IssueImage_ implements EntityInfo<IssueImage> {

    public static final String __DB_NAME = "IssueImage";

    public static final int __ENTITY_ID = 32;

    public static final String __ENTITY_NAME = "IssueImage";

    public static final Class<IssueImage> __ENTITY_CLASS = IssueImage.class;

    public static final CursorFactory<IssueImage> __CURSOR_FACTORY = new IssueImageCursor.Factory();

    public static final IssueImageIdGetter __ID_GETTER = new IssueImageIdGetter();

    /**
     * Declared before the properties because each Property takes it as owner while static fields
     * initialise in order.
     */
    public static final IssueImage_ __INSTANCE = new IssueImage_();

    /**
     * Only id sets the identifier flag, which __ID_PROPERTY and getIdProperty rely on.
     */
    public static final Property<IssueImage> id = new Property<IssueImage>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<IssueImage> imageUrl = new Property<IssueImage>(__INSTANCE, 1, 2, String.class, "imageUrl");

    public static final Property<IssueImage> shouldUpdate = new Property<IssueImage>(__INSTANCE, 2, 3, boolean.class, "shouldUpdate");

    /**
     * Position 3 but property id 5, and orderId has position 4 with id 4; the cursor sends the id,
     * so shouldResize is stored under 5.
     */
    public static final Property<IssueImage> shouldResize = new Property<IssueImage>(__INSTANCE, 3, 5, boolean.class, "shouldResize");

    public static final Property<IssueImage> orderId = new Property<IssueImage>(__INSTANCE, 4, 4, long.class, "orderId");

    /**
     * Ordered by the position argument, 0 to 4, not by property id.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IssueImage>[] __ALL_PROPERTIES = new Property[]{
            id,
            imageUrl,
            shouldUpdate,
            shouldResize,
            orderId
    };

    public static final Property<IssueImage> __ID_PROPERTY = id;

    @Override
    public Property<IssueImage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IssueImage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<IssueImage> getEntityClass() {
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
    public CursorFactory<IssueImage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<IssueImage> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class IssueImageIdGetter implements IdGetter<IssueImage> {
        @Override
        public long getId(IssueImage object) {
            // Backs IssueImageCursor.getId; whatever the object reports, including 0, is passed
            // through unchanged.
            return object.getId();
        }
    }
}
