/*
 * Describes FakeLift to ObjectBox: store name, entity id 27, cursor factory, id getter, one
 * Property per column and two to-one relations. The relations tie trailLocationId to TrailLocation
 * and fakeLiftsId to FakeLifts, each with a getter that returns the entity's ToOne field so the
 * library can load or set the target. FakeLiftCursor copies its property ids from here, and
 * FakeLifts_ reuses fakeLiftsId as the back link of its lifts list.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class FakeLift_ implements EntityInfo<FakeLift> {

    public static final String __DB_NAME = "FakeLift";
    public static final int __ENTITY_ID = 27;
    public static final String __ENTITY_NAME = "FakeLift";
    public static final Class<FakeLift> __ENTITY_CLASS = FakeLift.class;
    public static final CursorFactory<FakeLift> __CURSOR_FACTORY = new FakeLiftCursor.FakeLiftCursorFactory();
    public static final FakeLiftIdGetter __ID_GETTER = new FakeLiftIdGetter();
    /**
     * Has to come before every Property and RelationInfo below, because static fields initialize
     * top to bottom and each of them captures this instance.
     */
    public static final FakeLift_ __INSTANCE = new FakeLift_();
    /**
     * Arguments are this info, the ordinal, the property id, the Java type and the name. The id
     * property adds true and its database name to mark it as the key.
     */
    public static final Property<FakeLift> id =
            new Property<FakeLift>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<FakeLift> index =
            new Property<FakeLift>(__INSTANCE, 1, 2, Integer.TYPE, "index");
    public static final Property<FakeLift> timestamp =
            new Property<FakeLift>(__INSTANCE, 2, 3, String.class, "timestamp");
    public static final Property<FakeLift> orderId =
            new Property<FakeLift>(__INSTANCE, 3, 4, Long.TYPE, "orderId");
    public static final Property<FakeLift> doubleLift =
            new Property<FakeLift>(__INSTANCE, 4, 5, Boolean.TYPE, "doubleLift");
    public static final Property<FakeLift> hasDoubleLift =
            new Property<FakeLift>(__INSTANCE, 5, 6, Boolean.TYPE, "hasDoubleLift");
    public static final Property<FakeLift> hasParentLift =
            new Property<FakeLift>(__INSTANCE, 6, 7, Boolean.TYPE, "hasParentLift");
    public static final Property<FakeLift> canEdit =
            new Property<FakeLift>(__INSTANCE, 7, 8, Boolean.TYPE, "canEdit");
    public static final Property<FakeLift> side =
            new Property<FakeLift>(__INSTANCE, 8, 9, Integer.TYPE, "side");
    public static final Property<FakeLift> shouldUpdate =
            new Property<FakeLift>(__INSTANCE, 9, 10, Boolean.TYPE, "shouldUpdate");
    public static final Property<FakeLift> hasSide =
            new Property<FakeLift>(__INSTANCE, 10, 11, Boolean.TYPE, "hasSide");
    public static final Property<FakeLift> locationId =
            new Property<FakeLift>(__INSTANCE, 11, 12, Long.TYPE, "locationId");
    public static final Property<FakeLift> fakeLiftsId =
            new Property<FakeLift>(__INSTANCE, 12, 13, Long.TYPE, "fakeLiftsId");
    /**
     * Unlike the other properties, it is not read through a getter on put. FakeLiftCursor takes
     * its value from entity.trailLocation.getTargetId().
     */
    public static final Property<FakeLift> trailLocationId =
            new Property<FakeLift>(__INSTANCE, 13, 14, Long.TYPE, "trailLocationId", true);
    /**
     * Ordinals run from 0 to 13 in this array order, and each property id is its ordinal plus one;
     * for example, side is ordinal 8 and id 9.
     */
    public static final Property<FakeLift>[] __ALL_PROPERTIES = new Property[]{id, index, timestamp, orderId, doubleLift, hasDoubleLift, hasParentLift, canEdit, side, shouldUpdate, hasSide, locationId, fakeLiftsId, trailLocationId};
    public static final Property<FakeLift> __ID_PROPERTY = id;
    /**
     * Binds the trailLocationId column to TrailLocation_; getToOne hands the library the entity's
     * trailLocation field.
     */
    public static final RelationInfo<FakeLift, TrailLocation> trailLocation = new RelationInfo<>(__INSTANCE, TrailLocation_.__INSTANCE,
            trailLocationId, new ToOneGetter<FakeLift>() {
        @Override
        public ToOne<TrailLocation> getToOne(FakeLift entity) {
            return entity.trailLocation;
        }
    });
    /**
     * Same binding for the fakeLifts field over fakeLiftsId, the column that FakeLifts_.lifts also
     * uses to find a list's members.
     */
    public static final RelationInfo<FakeLift, FakeLifts> fakeLifts = new RelationInfo<>(__INSTANCE, FakeLifts_.__INSTANCE,
            fakeLiftsId, new ToOneGetter<FakeLift>() {
        @Override
        public ToOne<FakeLifts> getToOne(FakeLift entity) {
            return entity.fakeLifts;
        }
    });

    @Override
    public Property<FakeLift>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FakeLift> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<FakeLift> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<FakeLift> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FakeLift> getEntityClass() {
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

    /**
     * Reads the key through the entity's getId accessor; FakeLiftCursor.getId delegates here.
     */
    public static final class FakeLiftIdGetter implements IdGetter<FakeLift> {
        @Override
        public long getId(FakeLift object) {
            return object.getId();
        }
    }
}
