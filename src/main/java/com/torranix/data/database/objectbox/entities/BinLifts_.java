/*
 * Describes BinLifts to ObjectBox: entity ID 3, nine properties with ordinals 0 to 8 and property
 * IDs 1 to 9, and the lifts to-many relation. The to-many has no column of its own. It resolves
 * through BinLift_.binLiftsId and BinLift's binLifts ToOne, so a BinLift belongs to the BinLifts
 * whose ID it stores. BinLiftsCursor takes its property IDs from here, and the EntityInfo methods
 * return the static constants.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;

import java.util.List;


/**
 * Entity info for {@link BinLifts}: its properties and relations.
 */
public final class BinLifts_ implements EntityInfo<BinLifts> {

    public static final String __DB_NAME = "BinLifts";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "BinLifts";

    public static final Class<BinLifts> __ENTITY_CLASS = BinLifts.class;

    public static final CursorFactory<BinLifts> __CURSOR_FACTORY = new BinLiftsCursor.CursorFactory();

    public static final BinLifts_.IdGetter __ID_GETTER = new BinLifts_.IdGetter();

    /**
     * Must precede the Property and RelationInfo fields that pass it as owner, since static fields
     * initialize top to bottom.
     */
    public static final BinLifts_ __INSTANCE = new BinLifts_();


    /**
     * Ordinal 0 and property ID 1; true marks it as the ID property, and "id" is its database
     * name.
     */
    public static final Property<BinLifts> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<BinLifts> orderId = new Property<>(__INSTANCE, 1, 2, long.class, "orderId");
    public static final Property<BinLifts> driverId = new Property<>(__INSTANCE, 2, 3, long.class, "driverId");
    public static final Property<BinLifts> vehicleId = new Property<>(__INSTANCE, 3, 4, long.class, "vehicleId");
    public static final Property<BinLifts> actualQuantity = new Property<>(__INSTANCE, 4, 5, int.class, "actualQuantity");

    public static final Property<BinLifts> confirmed = new Property<>(__INSTANCE, 5, 6, boolean.class, "confirmed");

    /**
     * The only string property. BinLiftsCursor writes it in its first collect call and skips it
     * when null.
     */
    public static final Property<BinLifts> connectionData = new Property<>(__INSTANCE, 6, 7, String.class, "connectionData");

    public static final Property<BinLifts> shouldUpdate = new Property<>(__INSTANCE, 7, 8, boolean.class, "shouldUpdate");

    /**
     * Written on its own in BinLiftsCursor's closing long-slot collect call.
     */
    public static final Property<BinLifts> saved = new Property<>(__INSTANCE, 8, 9, boolean.class, "saved");

    /**
     * Kept in ordinal order, so each property's index here equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<BinLifts>[] __ALL_PROPERTIES = new Property[]{
            id,
            orderId,
            driverId,
            vehicleId,
            actualQuantity,
            confirmed,
            connectionData,
            shouldUpdate,
            saved
    };

    public static final Property<BinLifts> __ID_PROPERTY = id;

    /**
     * Backlink to-many: getToMany returns entity.lifts, BinLift_.binLiftsId holds the owning
     * BinLifts ID on each BinLift, and the ToOne getter reaches BinLift's side. Both ends
     * therefore stay on that one column.
     */
    public static final RelationInfo<BinLifts, BinLift> lifts =
            new RelationInfo<>(__INSTANCE, BinLift_.__INSTANCE,
                    new ToManyGetter<BinLifts>() {
                        @Override
                        public List<BinLift> getToMany(BinLifts entity) {
                            return entity.lifts;
                        }
                    }, BinLift_.binLiftsId,
                    new ToOneGetter<BinLift>() {
                        @Override
                        public ToOne<BinLifts> getToOne(BinLift entity) {
                            return entity.binLifts;
                        }
                    });


    @Override
    public Property<BinLifts>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BinLifts> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<BinLifts> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BinLifts> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BinLifts> getEntityClass() {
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
     * Reads the ID through the entity's getId(); returned by getIdGetter and cached by
     * BinLiftsCursor.
     */
    public static final class IdGetter implements io.objectbox.internal.IdGetter<BinLifts> {
        @Override
        public long getId(BinLifts object) {
            return object.getId();
        }
    }

}
