/*
 * Describes the HealthAndSafetyCheck entity to ObjectBox: entity id 71, thirty-one Property
 * objects usable in queries, the id getter and the cursor factory. HealthAndSafetyCheckCursor
 * caches the numeric id of each Property here and sends it with every value it writes. The third
 * constructor argument of each Property is therefore what ties a Java field to its stored slot.
 * The getters return the same shared static objects on every call.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HealthAndSafetyCheck". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HealthAndSafetyCheck_ implements EntityInfo<HealthAndSafetyCheck> {

    /**
     * getDbName and getEntityName return their own literals rather than reading this field or
     * __ENTITY_NAME.
     */
    public static final String __DB_NAME = "HealthAndSafetyCheck";

    /**
     * getEntityId returns the literal 71 rather than this field, so changing one leaves the other
     * unchanged.
     */
    public static final int __ENTITY_ID = 71;

    public static final String __ENTITY_NAME = "HealthAndSafetyCheck";

    public static final Class<HealthAndSafetyCheck> __ENTITY_CLASS = HealthAndSafetyCheck.class;

    public static final CursorFactory<HealthAndSafetyCheck> __CURSOR_FACTORY = new HealthAndSafetyCheckCursor.Factory();

    public static final HealthAndSafetyCheckIdGetter __ID_GETTER = new HealthAndSafetyCheckIdGetter();

    /**
     * This is declared before every Property field because static fields initialize in textual
     * order and each Property is built with this instance. Placed lower, the Property fields would
     * receive null.
     */
    public static final HealthAndSafetyCheck_ __INSTANCE = new HealthAndSafetyCheck_();

    /**
     * The arguments are owner, ordinal, property id, Java type and name, and true with "id" marks
     * the id property and its database name. Ordinal 0 matches its index in __ALL_PROPERTIES.
     */
    public static final Property<HealthAndSafetyCheck> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The property ids here do not follow the ordinals. Direction is ordinal 1 but id 20, and
     * timestamp further down is ordinal 22 but id 3.
     */
    public static final Property<HealthAndSafetyCheck> direction = new Property<>(__INSTANCE, 1, 20, String.class, "direction");

    /**
     * Each question slot n is a group of four: questionIdn as a long, questionn as a string,
     * answern as a boolean and detailsn as a string. Together these groups cover ordinals 2 to 21.
     */
    public static final Property<HealthAndSafetyCheck> questionId1 = new Property<>(__INSTANCE, 2, 22, long.class, "questionId1");

    public static final Property<HealthAndSafetyCheck> question1 = new Property<>(__INSTANCE, 3, 10, String.class, "question1");

    public static final Property<HealthAndSafetyCheck> answer1 = new Property<>(__INSTANCE, 4, 11, boolean.class, "answer1");

    public static final Property<HealthAndSafetyCheck> details1 = new Property<>(__INSTANCE, 5, 23, String.class, "details1");

    public static final Property<HealthAndSafetyCheck> questionId2 = new Property<>(__INSTANCE, 6, 24, long.class, "questionId2");

    public static final Property<HealthAndSafetyCheck> question2 = new Property<>(__INSTANCE, 7, 12, String.class, "question2");

    public static final Property<HealthAndSafetyCheck> answer2 = new Property<>(__INSTANCE, 8, 13, boolean.class, "answer2");

    public static final Property<HealthAndSafetyCheck> details2 = new Property<>(__INSTANCE, 9, 25, String.class, "details2");

    public static final Property<HealthAndSafetyCheck> questionId3 = new Property<>(__INSTANCE, 10, 26, long.class, "questionId3");

    public static final Property<HealthAndSafetyCheck> question3 = new Property<>(__INSTANCE, 11, 14, String.class, "question3");

    public static final Property<HealthAndSafetyCheck> answer3 = new Property<>(__INSTANCE, 12, 15, boolean.class, "answer3");

    public static final Property<HealthAndSafetyCheck> details3 = new Property<>(__INSTANCE, 13, 27, String.class, "details3");

    public static final Property<HealthAndSafetyCheck> questionId4 = new Property<>(__INSTANCE, 14, 28, long.class, "questionId4");

    public static final Property<HealthAndSafetyCheck> question4 = new Property<>(__INSTANCE, 15, 16, String.class, "question4");

    public static final Property<HealthAndSafetyCheck> answer4 = new Property<>(__INSTANCE, 16, 17, boolean.class, "answer4");

    public static final Property<HealthAndSafetyCheck> details4 = new Property<>(__INSTANCE, 17, 29, String.class, "details4");

    public static final Property<HealthAndSafetyCheck> questionId5 = new Property<>(__INSTANCE, 18, 30, long.class, "questionId5");

    public static final Property<HealthAndSafetyCheck> question5 = new Property<>(__INSTANCE, 19, 18, String.class, "question5");

    public static final Property<HealthAndSafetyCheck> answer5 = new Property<>(__INSTANCE, 20, 19, boolean.class, "answer5");

    public static final Property<HealthAndSafetyCheck> details5 = new Property<>(__INSTANCE, 21, 31, String.class, "details5");

    /**
     * timestamp and shiftDate are typed as String, so the cursor writes them in its string batches
     * alongside the question text.
     */
    public static final Property<HealthAndSafetyCheck> timestamp = new Property<>(__INSTANCE, 22, 3, String.class, "timestamp");

    public static final Property<HealthAndSafetyCheck> shiftDate = new Property<>(__INSTANCE, 23, 21, String.class, "shiftDate");

    public static final Property<HealthAndSafetyCheck> driverName = new Property<>(__INSTANCE, 24, 5, String.class, "driverName");

    /**
     * driverId, orderId and vehicleId are longs. vehicleId is written in the cursor's completing
     * call, while the other two go in the call before it.
     */
    public static final Property<HealthAndSafetyCheck> driverId = new Property<>(__INSTANCE, 25, 6, long.class, "driverId");

    public static final Property<HealthAndSafetyCheck> orderId = new Property<>(__INSTANCE, 26, 7, long.class, "orderId");

    public static final Property<HealthAndSafetyCheck> vehicleId = new Property<>(__INSTANCE, 27, 32, long.class, "vehicleId");

    public static final Property<HealthAndSafetyCheck> customer = new Property<>(__INSTANCE, 28, 33, String.class, "customer");

    public static final Property<HealthAndSafetyCheck> itinerary = new Property<>(__INSTANCE, 29, 34, String.class, "itinerary");

    /**
     * shouldUpdate has the last ordinal, 30, but carries property id 9.
     */
    public static final Property<HealthAndSafetyCheck> shouldUpdate = new Property<>(__INSTANCE, 30, 9, boolean.class, "shouldUpdate");

    /**
     * The array is listed in ordinal order 0 to 30, so each property's index here equals its
     * second constructor argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HealthAndSafetyCheck>[] __ALL_PROPERTIES = new Property[]{
            id,
            direction,
            questionId1,
            question1,
            answer1,
            details1,
            questionId2,
            question2,
            answer2,
            details2,
            questionId3,
            question3,
            answer3,
            details3,
            questionId4,
            question4,
            answer4,
            details4,
            questionId5,
            question5,
            answer5,
            details5,
            timestamp,
            shiftDate,
            driverName,
            driverId,
            orderId,
            vehicleId,
            customer,
            itinerary,
            shouldUpdate
    };

    public static final Property<HealthAndSafetyCheck> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "HealthAndSafetyCheck";
    }

    @Override
    public int getEntityId() {
        return 71;
    }

    @Override
    public Class<HealthAndSafetyCheck> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "HealthAndSafetyCheck";
    }

    /**
     * Returns the shared static array itself, so changing an element here changes it for every
     * caller.
     */
    @Override
    public Property<HealthAndSafetyCheck>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HealthAndSafetyCheck> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HealthAndSafetyCheck> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the single shared factory, and each createCursor call on it builds a new
     * HealthAndSafetyCheckCursor.
     */
    @Override
    public CursorFactory<HealthAndSafetyCheck> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from getId on the entity, and HealthAndSafetyCheckCursor.getId
     * delegates to it.
     */
    public static final class HealthAndSafetyCheckIdGetter implements IdGetter<HealthAndSafetyCheck> {
        @Override
        public long getId(HealthAndSafetyCheck object) {
            return object.getId();
        }
    }
}
