/*
 * Describes the VehicleOrderNextDay entity to ObjectBox: its names, model entity id, every
 * property with its ordinal and model id, and five to-one relations. The static fields form one
 * shared metadata set. VehicleOrderNextDayCursor reads the property ids from it to write records,
 * and the getters of the EntityInfo interface return the same static objects. __INSTANCE is
 * created before the Property and RelationInfo fields that take it as their owner.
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
 * Properties and relations of entity "VehicleOrderNextDay".
 */
public final class VehicleOrderNextDay_ implements EntityInfo<VehicleOrderNextDay> {

    /**
     * Name of the stored entity, returned by getDbName; it equals __ENTITY_NAME.
     */
    public static final String __DB_NAME = "VehicleOrderNextDay";

    /**
     * Model entity id reported by getEntityId.
     */
    public static final int __ENTITY_ID = 56;
    public static final String __ENTITY_NAME = "VehicleOrderNextDay";

    public static final Class<VehicleOrderNextDay> __ENTITY_CLASS = VehicleOrderNextDay.class;

    /**
     * The store uses this factory to build a VehicleOrderNextDayCursor for each transaction that
     * accesses this entity.
     */
    public static final CursorFactory<VehicleOrderNextDay> __CURSOR_FACTORY = new VehicleOrderNextDayCursor.VehicleOrderNextDayCursorFactory();

    /**
     * Shared with VehicleOrderNextDayCursor through its ID_GETTER constant.
     */
    public static final VehicleOrderNextDayIdGetter __ID_GETTER = new VehicleOrderNextDayIdGetter();

    /**
     * Static fields initialize in textual order, so this instance must stay above every Property
     * and RelationInfo that takes it; moved below them, they would receive null.
     */
    public final static VehicleOrderNextDay_ __INSTANCE = new VehicleOrderNextDay_();

    /**
     * The arguments are the owner, the ordinal (position in __ALL_PROPERTIES), the model property
     * id, the Java type, and the name. This one also carries the id flag and a database name, and
     * __ID_PROPERTY points back to it.
     */
    public final static Property<VehicleOrderNextDay> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<VehicleOrderNextDay> driverId = new Property<>(__INSTANCE, 1, 2, long.class, "driverId");

    public final static Property<VehicleOrderNextDay> vehicleId = new Property<>(__INSTANCE, 2, 3, long.class, "vehicleId");

    public final static Property<VehicleOrderNextDay> regNumber = new Property<>(__INSTANCE, 3, 4, String.class, "regNumber");

    public final static Property<VehicleOrderNextDay> vehicleStart = new Property<>(__INSTANCE, 4, 5, String.class, "vehicleStart");

    public final static Property<VehicleOrderNextDay> jobDate = new Property<>(__INSTANCE, 5, 6, String.class, "jobDate");

    public final static Property<VehicleOrderNextDay> customer = new Property<>(__INSTANCE, 6, 7, String.class, "customer");

    /**
     * Declared as boolean; the cursor stores it as an int, 1 or 0.
     */
    public final static Property<VehicleOrderNextDay> account = new Property<>(__INSTANCE, 7, 8, boolean.class, "account");

    public final static Property<VehicleOrderNextDay> prefTime = new Property<>(__INSTANCE, 8, 9, String.class, "prefTime");

    public final static Property<VehicleOrderNextDay> itinerary = new Property<>(__INSTANCE, 9, 10, String.class, "itinerary");

    public final static Property<VehicleOrderNextDay> grade = new Property<>(__INSTANCE, 10, 11, String.class, "grade");

    public final static Property<VehicleOrderNextDay> orderNotes = new Property<>(__INSTANCE, 11, 12, String.class, "orderNotes");

    public final static Property<VehicleOrderNextDay> po = new Property<>(__INSTANCE, 12, 13, String.class, "po");

    public final static Property<VehicleOrderNextDay> tip = new Property<>(__INSTANCE, 13, 14, String.class, "tip");

    public final static Property<VehicleOrderNextDay> quantity = new Property<>(__INSTANCE, 14, 15, int.class, "quantity");

    public final static Property<VehicleOrderNextDay> serviceId = new Property<>(__INSTANCE, 15, 16, long.class, "serviceId");

    public final static Property<VehicleOrderNextDay> serviceName = new Property<>(__INSTANCE, 16, 17, String.class, "serviceName");

    public final static Property<VehicleOrderNextDay> sort = new Property<>(__INSTANCE, 17, 18, int.class, "sort");

    public final static Property<VehicleOrderNextDay> categoryUrl = new Property<>(__INSTANCE, 18, 19, String.class, "categoryUrl");

    public final static Property<VehicleOrderNextDay> categoryName = new Property<>(__INSTANCE, 19, 20, String.class, "categoryName");

    public final static Property<VehicleOrderNextDay> shouldUpdate = new Property<>(__INSTANCE, 20, 21, boolean.class, "shouldUpdate");

    public final static Property<VehicleOrderNextDay> containerOutId = new Property<>(__INSTANCE, 21, 22, long.class, "containerOutId");

    public final static Property<VehicleOrderNextDay> containerInId = new Property<>(__INSTANCE, 22, 23, long.class, "containerInId");

    public final static Property<VehicleOrderNextDay> categoryId = new Property<>(__INSTANCE, 23, 24, long.class, "categoryId");

    public final static Property<VehicleOrderNextDay> itineraryCategoryId1 = new Property<>(__INSTANCE, 24, 25, long.class, "itineraryCategoryId1");

    public final static Property<VehicleOrderNextDay> itineraryCategoryId2 = new Property<>(__INSTANCE, 25, 26, long.class, "itineraryCategoryId2");

    /**
     * The model id here jumps from 26 to 30 while the ordinal stays sequential at 26, because ids
     * 27 to 29 belong to the three relation-id properties at the end.
     */
    public final static Property<VehicleOrderNextDay> phoneNumber = new Property<>(__INSTANCE, 26, 30, String.class, "phoneNumber");

    public final static Property<VehicleOrderNextDay> tonnage = new Property<>(__INSTANCE, 27, 31, String.class, "tonnage");

    public final static Property<VehicleOrderNextDay> contaminated = new Property<>(__INSTANCE, 28, 32, boolean.class, "contaminated");

    public final static Property<VehicleOrderNextDay> onStop = new Property<>(__INSTANCE, 29, 33, boolean.class, "onStop");

    public final static Property<VehicleOrderNextDay> priorityId = new Property<>(__INSTANCE, 30, 34, long.class, "priorityId");

    public final static Property<VehicleOrderNextDay> notTipped = new Property<>(__INSTANCE, 31, 35, boolean.class, "notTipped");

    public final static Property<VehicleOrderNextDay> isOnRoad = new Property<>(__INSTANCE, 32, 36, boolean.class, "isOnRoad");

    public final static Property<VehicleOrderNextDay> currentReqFor = new Property<>(__INSTANCE, 33, 37, String.class, "currentReqFor");

    /**
     * The Boolean wrapper type allows null, which the cursor writes as an absent value rather than
     * as false.
     */
    public final static Property<VehicleOrderNextDay> weightDependant = new Property<>(__INSTANCE, 34, 38, Boolean.class, "weightDependant");

    /**
     * These three hold the target ids of the category relations declared below: ordinals 35 to 37,
     * model ids 27 to 29. The cursor fills them from each ToOne's getTargetId.
     */
    public final static Property<VehicleOrderNextDay> mainCategoryId = new Property<>(__INSTANCE, 35, 27, long.class, "mainCategoryId", true);

    public final static Property<VehicleOrderNextDay> itineraryCategory1Id = new Property<>(__INSTANCE, 36, 28, long.class, "itineraryCategory1Id", true);

    public final static Property<VehicleOrderNextDay> itineraryCategory2Id = new Property<>(__INSTANCE, 37, 29, long.class, "itineraryCategory2Id", true);

    /**
     * The order must match the ordinals, 0 to 37, 38 entries in all. A new Property needs the next
     * ordinal and a matching place in this array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VehicleOrderNextDay>[] __ALL_PROPERTIES = new Property[] {
        id,
        driverId,
        vehicleId,
        regNumber,
        vehicleStart,
        jobDate,
        customer,
        account,
        prefTime,
        itinerary,
        grade,
        orderNotes,
        po,
        tip,
        quantity,
        serviceId,
        serviceName,
        sort,
        categoryUrl,
        categoryName,
        shouldUpdate,
        containerOutId,
        containerInId,
        categoryId,
        itineraryCategoryId1,
        itineraryCategoryId2,
        phoneNumber,
        tonnage,
        contaminated,
        onStop,
        priorityId,
        notTipped,
        isOnRoad,
        currentReqFor,
        weightDependant,
        mainCategoryId,
        itineraryCategory1Id,
        itineraryCategory2Id
    };

    /**
     * The same object as id, returned by getIdProperty.
     */
    public final static Property<VehicleOrderNextDay> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    public final static RelationInfo<VehicleOrderNextDay, CategoryRegistry> mainCategory = new RelationInfo(__INSTANCE, CategoryRegistry_.__INSTANCE,
            mainCategoryId, new ToOneGetter<VehicleOrderNextDay>() {
        @Override
        public ToOne<CategoryRegistry> getToOne(VehicleOrderNextDay entity) {
            return entity.mainCategory;
        }
    }
    );

    @SuppressWarnings("unchecked")
    public final static RelationInfo<VehicleOrderNextDay, CategoryRegistry> itineraryCategory1 = new RelationInfo(__INSTANCE, CategoryRegistry_.__INSTANCE,
            itineraryCategory1Id, new ToOneGetter<VehicleOrderNextDay>() {
        @Override
        public ToOne<CategoryRegistry> getToOne(VehicleOrderNextDay entity) {
            return entity.itineraryCategory1;
        }
    }
    );

    @SuppressWarnings("unchecked")
    public final static RelationInfo<VehicleOrderNextDay, CategoryRegistry> itineraryCategory2 = new RelationInfo(__INSTANCE, CategoryRegistry_.__INSTANCE,
            itineraryCategory2Id, new ToOneGetter<VehicleOrderNextDay>() {
        @Override
        public ToOne<CategoryRegistry> getToOne(VehicleOrderNextDay entity) {
            return entity.itineraryCategory2;
        }
    }
    );

    @SuppressWarnings("unchecked")
    public final static RelationInfo<VehicleOrderNextDay, ContainerRegistry> containerOut = new RelationInfo(__INSTANCE, ContainerRegistry_.__INSTANCE,
            containerOutId, new ToOneGetter<VehicleOrderNextDay>() {
        @Override
        public ToOne<ContainerRegistry> getToOne(VehicleOrderNextDay entity) {
            return entity.containerOut;
        }
    }
    );

    @SuppressWarnings("unchecked")
    public final static RelationInfo<VehicleOrderNextDay, ContainerRegistry> containerIn = new RelationInfo(__INSTANCE, ContainerRegistry_.__INSTANCE,
            containerInId, new ToOneGetter<VehicleOrderNextDay>() {
        @Override
        public ToOne<ContainerRegistry> getToOne(VehicleOrderNextDay entity) {
            return entity.containerIn;
        }
    }
    );

    @Override
    public Property<VehicleOrderNextDay>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<VehicleOrderNextDay> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<VehicleOrderNextDay> getEntityClass() {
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
    public IdGetter<VehicleOrderNextDay> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<VehicleOrderNextDay> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Stateless reader: one shared instance serves every cursor.
     */
    public static final class VehicleOrderNextDayIdGetter implements IdGetter<VehicleOrderNextDay> {
        @Override
        public long getId(VehicleOrderNextDay object) {
            return object.getId();
        }
    }

}
