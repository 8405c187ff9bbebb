/*
 * Describes the DriverOrderImage entity to ObjectBox: its names, entity id, property metadata,
 * cursor factory and id getter. These are exposed both as static fields for query building and
 * through the EntityInfo methods. DriverOrderImageCursor reads its property ids from here when it
 * writes an object.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity {@link DriverOrderImage}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class DriverOrderImage_ implements EntityInfo<DriverOrderImage> {

    public static final String __DB_NAME = "DriverOrderImage";

    public static final int __ENTITY_ID = 70;

    public static final String __ENTITY_NAME = "DriverOrderImage";

    public static final Class<DriverOrderImage> __ENTITY_CLASS = DriverOrderImage.class;

    public static final CursorFactory<DriverOrderImage> __CURSOR_FACTORY = new DriverOrderImageCursor.DriverOrderImageCursorFactory();

    public static final DriverOrderImageIdGetter __ID_GETTER = new DriverOrderImageIdGetter();

    /**
     * Static fields initialize in textual order, so __INSTANCE must stay above the properties,
     * which pass it to their constructors; if it were moved below them, they would receive null.
     */
    public final static DriverOrderImage_ __INSTANCE = new DriverOrderImage_();

    /**
     * The Property arguments are the entity info, ordinal, property id, type and name, plus an id
     * flag and db name for the id property. Ordinal and id can differ: url has ordinal 4 but id 8,
     * and the cursor writes it under 8.
     */
    public final static Property<DriverOrderImage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DriverOrderImage> type = new Property<>(__INSTANCE, 1, 2, String.class, "type");

    public final static Property<DriverOrderImage> siteId = new Property<>(__INSTANCE, 2, 3, long.class, "siteId");

    public final static Property<DriverOrderImage> thumbnailUrl = new Property<>(__INSTANCE, 3, 4, String.class, "thumbnailUrl");

    public final static Property<DriverOrderImage> url = new Property<>(__INSTANCE, 4, 8, String.class, "url");

    public final static Property<DriverOrderImage> createdAt = new Property<>(__INSTANCE, 5, 6, String.class, "createdAt");

    public final static Property<DriverOrderImage> orderId = new Property<>(__INSTANCE, 6, 7, long.class, "orderId");

    /**
     * Listed in ordinal order and declared after the properties, so the array holds the properties
     * rather than nulls.
     */
    public final static Property<DriverOrderImage>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            siteId,
            thumbnailUrl,
            url,
            createdAt,
            orderId,
    };

    @Override
    public Property<DriverOrderImage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final static Property<DriverOrderImage> __ID_PROPERTY = id;

    @Override
    public Property<DriverOrderImage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DriverOrderImage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DriverOrderImage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 70, the same value as __ENTITY_ID, so the two must be changed
        // together.
        return 70;
    }

    @Override
    public String getEntityName() {
        return "DriverOrderImage";
    }

    @Override
    public String getDbName() {
        return "DriverOrderImage";
    }

    @Override
    public Class<DriverOrderImage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class DriverOrderImageIdGetter implements IdGetter<DriverOrderImage> {
        @Override
        public long getId(DriverOrderImage object) {
            return object.getId();
        }
    }

}
