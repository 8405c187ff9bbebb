/*
 * Describes the BinLift entity to ObjectBox: its name and entity ID, each stored property with its
 * ordinal and property ID, the ID property, and two to-one relations to TrailLocation and
 * BinLifts. BinLiftCursor reads its property IDs from these constants. The EntityInfo methods
 * return the static fields, so ObjectBox can reach the cursor factory and ID getter through one
 * instance. Static fields initialize in textual order, so __INSTANCE is created before the
 * Property and RelationInfo fields that take it as owner.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;

/**
 * Entity info for {@link BinLift}: its properties and relations.
 */
public final class BinLift_ implements EntityInfo<BinLift> {

    public static final String __DB_NAME = "BinLift";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "BinLift";

    public static final Class<BinLift> __ENTITY_CLASS = BinLift.class;

    public static final CursorFactory<BinLift> __CURSOR_FACTORY = new BinLiftCursor.CursorFactory();

    public static final BinLift_.IdGetter __ID_GETTER = new BinLift_.IdGetter();

    /**
     * Must stay above the Property fields: each passes it as owner, and static initializers run
     * top to bottom, so moving it lower would hand them null.
     */
    public static final BinLift_ __INSTANCE = new BinLift_();

    /**
     * Ordinal 0 and property ID 1; the true flag marks it as the ID property and the last argument
     * is its database name. Each later property takes the next ordinal and ID, and the ordinal
     * equals its position in __ALL_PROPERTIES.
     */
    public static final Property<BinLift> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    public static final Property<BinLift> weight = new Property<>(__INSTANCE, 1, 2, String.class, "weight");

    public static final Property<BinLift> weightString = new Property<>(__INSTANCE, 2, 3, String.class, "weightString");

    public static final Property<BinLift> shouldUpdate = new Property<>(__INSTANCE, 3, 4, boolean.class, "shouldUpdate");

    public static final Property<BinLift> index = new Property<>(__INSTANCE, 4, 5, long.class, "index");

    public static final Property<BinLift> labelIndex = new Property<>(__INSTANCE, 5, 6, int.class, "labelIndex");

    public static final Property<BinLift> binLiftsId = new Property<>(__INSTANCE, 6, 7, long.class, "binLiftsId");
    public static final Property<BinLift> transaction = new Property<>(__INSTANCE, 7, 8, int.class, "transaction");
    public static final Property<BinLift> timestamp = new Property<>(__INSTANCE, 8, 9, String.class, "timestamp");
    public static final Property<BinLift> locationId = new Property<>(__INSTANCE, 9, 10, long.class, "locationId");
    /**
     * The trailing true marks a virtual property with no field on the entity, which is why
     * BinLiftCursor fills it from trailLocation's target ID.
     */
    public static final Property<BinLift> trailLocationId = new Property<>(__INSTANCE, 10, 11, long.class, "trailLocationId", true);

    /**
     * Listed in ordinal order, from id at index 0 to trailLocationId at index 10; getAllProperties
     * returns this array as is.
     */
    @SuppressWarnings("unchecked")
    public static final Property<BinLift>[] __ALL_PROPERTIES = new Property[]{
            id,
            weight,
            weightString,
            shouldUpdate,
            index,
            labelIndex,
            binLiftsId,
            transaction,
            timestamp,
            locationId,
            trailLocationId
    };

    public static final Property<BinLift> __ID_PROPERTY = id;

    /**
     * To-one relation whose target ID lives in trailLocationId. The getter lets ObjectBox reach
     * the entity's ToOne field directly.
     */
    public static final RelationInfo<BinLift, TrailLocation> trailLocation =
            new RelationInfo<>(__INSTANCE, TrailLocation_.__INSTANCE,
            trailLocationId,
                    new ToOneGetter<BinLift>() {
                        @Override
                        public ToOne<TrailLocation> getToOne(BinLift entity) {
                            return entity.trailLocation;
                        }
                    });

    /**
     * To-one relation to BinLifts kept in binLiftsId. BinLifts_.lifts uses the same property and
     * the same ToOne as the reverse side of its to-many link, so both directions share one column.
     */
    public static final RelationInfo<BinLift, BinLifts> binLifts =
            new RelationInfo<>(__INSTANCE, BinLifts_.__INSTANCE,
            binLiftsId,
            new ToOneGetter<BinLift>() {
                @Override
                public ToOne<BinLifts> getToOne(BinLift entity) {
                    return entity.binLifts;
                }
            });

    @Override
    public Property<BinLift>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BinLift> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<BinLift> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BinLift> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BinLift> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the ID through the entity's getId(). getIdGetter returns this instance and
     * BinLiftCursor caches it.
     */
    public static final class IdGetter implements io.objectbox.internal.IdGetter<BinLift> {
        @Override
        public long getId(BinLift object) {
            return object.getId();
        }
    }

}
