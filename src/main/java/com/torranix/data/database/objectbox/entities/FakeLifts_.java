/*
 * Describes FakeLifts to ObjectBox: store name, entity id 28, cursor factory, id getter, seven
 * properties and the lifts to-many relation. lifts has no column of its own here. It finds its
 * FakeLift members through FakeLift_.fakeLiftsId, the same column FakeLift_.fakeLifts uses, so the
 * list and each member's fakeLifts ToOne read the same stored value.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class FakeLifts_ implements EntityInfo<FakeLifts> {

    public static final String __DB_NAME = "FakeLifts";
    public static final int __ENTITY_ID = 28;
    public static final String __ENTITY_NAME = "FakeLifts";
    public static final Class<FakeLifts> __ENTITY_CLASS = FakeLifts.class;
    public static final CursorFactory<FakeLifts> __CURSOR_FACTORY = new FakeLiftsCursor.FakeLiftsCursorFactory();
    public static final FakeLiftsIdGetter __ID_GETTER = new FakeLiftsIdGetter();
    /**
     * Declared before the properties and the relation, since each of them captures it during
     * static initialization, which runs in textual order.
     */
    public static final FakeLifts_ __INSTANCE = new FakeLifts_();
    /**
     * Arguments are this info, the ordinal, the property id, the Java type and the name. The id
     * property adds true and its database name as the key marker.
     */
    public static final Property<FakeLifts> id =
            new Property<FakeLifts>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<FakeLifts> orderId =
            new Property<FakeLifts>(__INSTANCE, 1, 2, Long.TYPE, "orderId");
    public static final Property<FakeLifts> actualQuantity =
            new Property<FakeLifts>(__INSTANCE, 2, 3, Integer.TYPE, "actualQuantity");
    public static final Property<FakeLifts> confirmed =
            new Property<FakeLifts>(__INSTANCE, 3, 4, Boolean.TYPE, "confirmed");
    public static final Property<FakeLifts> shouldUpdate =
            new Property<FakeLifts>(__INSTANCE, 4, 5, Boolean.TYPE, "shouldUpdate");
    public static final Property<FakeLifts> hasSide =
            new Property<FakeLifts>(__INSTANCE, 5, 6, Boolean.TYPE, "hasSide");
    public static final Property<FakeLifts> saved =
            new Property<FakeLifts>(__INSTANCE, 6, 7, Boolean.TYPE, "saved");
    /**
     * Array order is ordinal order, from 0 for id to 6 for saved.
     */
    public static final Property<FakeLifts>[] __ALL_PROPERTIES = new Property[]{id, orderId, actualQuantity, confirmed, shouldUpdate, hasSide, saved};
    public static final Property<FakeLifts> __ID_PROPERTY = id;
    /**
     * Backlink relation: getToMany returns the entity's lifts list, and the ToOneGetter returns
     * each FakeLift's fakeLifts field. That field is the side whose stored parent id lives in
     * fakeLiftsId.
     */
    public static final RelationInfo<FakeLifts, FakeLift> lifts = new RelationInfo<>(__INSTANCE, FakeLift_.__INSTANCE,
            new ToManyGetter<FakeLifts>() {
                @Override
                public List<FakeLift> getToMany(FakeLifts entity) {
                    return entity.lifts;
                }
            }, FakeLift_.fakeLiftsId, new ToOneGetter<FakeLift>() {
        @Override
        public ToOne<FakeLifts> getToOne(FakeLift entity) {
            return entity.fakeLifts;
        }
    });

    @Override
    public Property<FakeLifts>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FakeLifts> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<FakeLifts> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<FakeLifts> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FakeLifts> getEntityClass() {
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
     * Lets the store read a FakeLifts key through getId; FakeLiftsCursor.getId delegates here.
     */
    public static final class FakeLiftsIdGetter implements IdGetter<FakeLifts> {
        @Override
        public long getId(FakeLifts object) {
            return object.getId();
        }
    }
}
