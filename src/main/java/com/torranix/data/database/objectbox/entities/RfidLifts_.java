/*
 * Describes the RfidLifts entity to ObjectBox: a static Property per stored field, the to-many
 * relation rfids, and the store name, entity id, class, cursor factory and id getter returned by
 * the EntityInfo methods. RfidLiftsCursor reads its property ids from here when packing an object.
 * rfids is the reverse side of RfidLift's rfidLifts link, so membership lives in
 * RfidLift_.rfidLiftsId rather than in any property of this entity. All members are static and
 * created when the class loads.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "RfidLifts".
 */
public final class RfidLifts_ implements EntityInfo<RfidLifts> {
    
    public static final String __DB_NAME = "RfidLifts";
     
    /**
     * Entity id returned by getEntityId, distinct from RfidLift_'s 46.
     */
    public final static int __ENTITY_ID = 47;
    public final static String __ENTITY_NAME = "RfidLifts";
    public final static Class<RfidLifts> __ENTITY_CLASS = RfidLifts.class;
    public final static CursorFactory<RfidLifts> __CURSOR_FACTORY = new RfidLiftsCursor.CursorFactory();
    public static final RfidLiftsIdGetter __ID_GETTER = new RfidLiftsIdGetter();
    
    /**
     * Must be declared before every Property and RelationInfo below, because static initializers
     * run in textual order and those fields take this instance as their first argument.
     */
    public final static RfidLifts_ __INSTANCE = new RfidLifts_();
    
    /**
     * The true and "id" arguments make this the key property, aliased below as __ID_PROPERTY.
     */
    public final static Property<RfidLifts> id =
            new Property<RfidLifts>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    
    public final static Property<RfidLifts> orderId =
            new Property<RfidLifts>(__INSTANCE, 1, 2, long.class, "orderId");
    
    public final static Property<RfidLifts> driverId =
            new Property<RfidLifts>(__INSTANCE, 2, 3, long.class, "driverId");
    
    public final static Property<RfidLifts> vehicleId =
            new Property<RfidLifts>(__INSTANCE, 3, 4, long.class, "vehicleId");
    
    /**
     * Declared boolean here, but RfidLiftsCursor writes it into an int slot as 1 or 0.
     */
    public final static Property<RfidLifts> confirmed =
            new Property<RfidLifts>(__INSTANCE, 4, 5, boolean.class, "confirmed");
    
    public final static Property<RfidLifts> actualQuantity =
            new Property<RfidLifts>(__INSTANCE, 5, 6, int.class, "actualQuantity");
    
    public final static Property<RfidLifts> timestamp =
            new Property<RfidLifts>(__INSTANCE, 6, 7, String.class, "timestamp");
    
    public final static Property<RfidLifts> shouldUpdate =
            new Property<RfidLifts>(__INSTANCE, 7, 8, boolean.class, "shouldUpdate");
    
    /**
     * RfidLiftsCursor writes saved in its second collect call as 1L or 0L in a long slot.
     */
    public final static Property<RfidLifts> saved =
            new Property<RfidLifts>(__INSTANCE, 8, 9, boolean.class, "saved");
    
    /**
     * Order must equal each property's ordinal: id at 0 through saved at 8, nine entries in all.
     */
    @SuppressWarnings("unchecked")
    public final static Property<RfidLifts>[] __ALL_PROPERTIES = new Property[]{
            id,
            orderId,
            driverId,
            vehicleId,
            confirmed,
            actualQuantity,
            timestamp,
            shouldUpdate,
            saved
    };
    
    public final static Property<RfidLifts> __ID_PROPERTY = id;
    
    /**
     * To-many list with no column of its own. The getter returns the entity's rfids list, and
     * membership comes from each RfidLift's rfidLiftsId together with its rfidLifts to-one, the
     * same pair RfidLift_.rfidLifts uses. An RfidLift whose rfidLiftsId holds this object's id
     * shows up in the list.
     */
    public final static RelationInfo<RfidLifts, RfidLift> rfids =
            new RelationInfo<>(__INSTANCE, RfidLift_.__INSTANCE,
            new ToManyGetter<RfidLifts>() {
                @Override
                public List<RfidLift> getToMany(RfidLifts entity) {
                    return entity.rfids;
                }
            }, RfidLift_.rfidLiftsId,new ToOneGetter<RfidLift>() {
                
                @Override
                public ToOne<RfidLifts> getToOne(RfidLift entity) {
                    return entity.rfidLifts;
                }
            }
            );
    
    
    @SuppressWarnings("unchecked")
    @Override
    public Property<RfidLifts>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<RfidLifts> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public CursorFactory<RfidLifts> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    
    @Override
    public Class<RfidLifts> getEntityClass() {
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
    public IdGetter<RfidLifts> getIdGetter() {
        return __ID_GETTER;
    }
    
    /**
     * Reads the key through getId; RfidLiftsCursor calls it through its own ID_GETTER copy.
     */
    public static final class RfidLiftsIdGetter implements IdGetter<RfidLifts> {
        @Override
        public long getId(RfidLifts object) {
            return object.getId();
        }
    }
}
