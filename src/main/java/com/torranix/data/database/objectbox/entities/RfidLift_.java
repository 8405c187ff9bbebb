/*
 * Describes the RfidLift entity to ObjectBox through static members built once when the class
 * loads. It holds a Property for each stored field, two to-one relations, and the store name,
 * entity id, class, cursor factory and id getter that the EntityInfo methods at the bottom return.
 * Queries use the Property fields as conditions. The RelationInfo fields tie RfidLift to
 * TrailLocation and to RfidLifts through the stored id properties trailLocationId and rfidLiftsId.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "RfidLift".
 */
public final class RfidLift_ implements EntityInfo<RfidLift> {
    
    public static final String __DB_NAME = "RfidLift";
     
    /**
     * Numeric entity id returned by getEntityId. Each entity class keeps its own value: RfidLifts_
     * uses 47 and SWPGradeRegistry_ uses 41.
     */
    public final static int __ENTITY_ID = 46;
    public final static String __ENTITY_NAME = "RfidLift";
    public final static Class<RfidLift> __ENTITY_CLASS = RfidLift.class;
    public final static CursorFactory<RfidLift> __CURSOR_FACTORY = new RfidLiftCursor.CursorFactory();
    /**
     * One shared getter, returned by getIdGetter and copied by cursors into their own ID_GETTER
     * field.
     */
    public static final RfidLiftIdGetter __ID_GETTER = new RfidLiftIdGetter();
    
    /**
     * Must stay above the Property and RelationInfo fields. Java runs static initializers in
     * textual order, so those fields would receive null here if this line moved below them.
     */
    public final static RfidLift_ __INSTANCE = new RfidLift_();
    
    /**
     * The arguments are the owning entity info, the ordinal (index in __ALL_PROPERTIES), the
     * property id, the Java type, the name and, here, true plus the database name, which mark this
     * as the id property that __ID_PROPERTY points to.
     */
    public final static Property<RfidLift> id =
            new Property<RfidLift>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    
    public final static Property<RfidLift> orderId =
            new Property<RfidLift>(__INSTANCE, 1, 2, long.class, "orderId");
    
    public final static Property<RfidLift> tag =
            new Property<RfidLift>(__INSTANCE, 2, 3, String.class, "tag");
    
    public final static Property<RfidLift> timestamp =
            new Property<RfidLift>(__INSTANCE, 3, 4, String.class, "timestamp");
    
    public final static Property<RfidLift> locationId =
            new Property<RfidLift>(__INSTANCE, 4, 5, long.class, "locationId");
    
    public final static Property<RfidLift> weight =
            new Property<RfidLift>(__INSTANCE, 5, 6, int.class, "weight");
    
    public final static Property<RfidLift> inOrOut =
            new Property<RfidLift>(__INSTANCE, 6, 7, int.class, "inOrOut");
    
    public final static Property<RfidLift> shouldUpdate =
            new Property<RfidLift>(__INSTANCE, 7, 8, boolean.class, "shouldUpdate");
    
    /**
     * Ordinal and id differ here. The ordinal 8 follows its index in __ALL_PROPERTIES, while the
     * property id is 11, so the two numbers must not be swapped when editing. RfidLifts_.rfids
     * also reads this property as its backlink.
     */
    public final static Property<RfidLift> rfidLiftsId =
            new Property<RfidLift>(__INSTANCE, 8, 11, long.class, "rfidLiftsId");
    
    /**
     * Built with the six-argument constructor and a trailing true, unlike orderId or tag. The
     * trailLocation relation below keeps its target id in this property.
     */
    public final static Property<RfidLift> trailLocationId =
            new Property<RfidLift>(__INSTANCE, 9, 9, long.class, "trailLocationId", true);
    
    /**
     * Entry n must be the property built with ordinal n, from id at 0 up to trailLocationId at 9.
     */
    @SuppressWarnings("unchecked")
    public final static Property<RfidLift>[] __ALL_PROPERTIES = new Property[]{
            id,
            orderId,
            tag,
            timestamp,
            locationId,
            weight,
            inOrOut,
            shouldUpdate,
            rfidLiftsId,
            trailLocationId
    };
    
    /**
     * getIdProperty returns this alias, so asking the entity info for its key yields the same
     * object as RfidLift_.id.
     */
    public final static Property<RfidLift> __ID_PROPERTY = id;
    
    /**
     * To-one link from RfidLift to TrailLocation. The target id is stored in trailLocationId, and
     * the anonymous getter hands the library the entity's trailLocation field so it can read or
     * set the related object.
     */
    public final static RelationInfo<RfidLift, TrailLocation> trailLocation =
            new RelationInfo<>(__INSTANCE, TrailLocation_.__INSTANCE,
                trailLocationId,new ToOneGetter<RfidLift>() {
                    
                    @Override
                    public ToOne<TrailLocation> getToOne(RfidLift entity) {
                        return entity.trailLocation;
                    }
                }
                    );
    
    /**
     * Same pattern for RfidLifts, with rfidLiftsId as the stored target id. RfidLifts_.rfids
     * reuses this property and the rfidLifts field as its backlink, so both sides describe one
     * link.
     */
    public final static RelationInfo<RfidLift, RfidLifts> rfidLifts =
            new RelationInfo<>(__INSTANCE, RfidLifts_.__INSTANCE,
                rfidLiftsId,new ToOneGetter<RfidLift>() {
                    
                    @Override
                    public ToOne<RfidLifts> getToOne(RfidLift entity) {
                        return entity.rfidLifts;
                    }
                }
                    );
    
    
    @SuppressWarnings("unchecked")
    @Override
    public Property<RfidLift>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<RfidLift> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public CursorFactory<RfidLift> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    
    @Override
    public Class<RfidLift> getEntityClass() {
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
    public IdGetter<RfidLift> getIdGetter() {
        return __ID_GETTER;
    }
    
    /**
     * Reads the key through getId on the object, so passing a null object throws
     * NullPointerException.
     */
    public static final class RfidLiftIdGetter implements IdGetter<RfidLift> {
        @Override
        public long getId(RfidLift object) {
            return object.getId();
        }
    }
}
