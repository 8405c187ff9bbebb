/*
 * Writes HealthAndSafetyCheck objects into an ObjectBox store through a native cursor handle; each
 * object holds five question slots plus driver, order, vehicle and shift details. One collect call
 * carries only a few values, so put splits the thirty fields across seven calls: four batches of
 * four strings, then the long and boolean fields. The first call opens the record and the last one
 * completes it. Each value is tagged with a property id cached from HealthAndSafetyCheck_, and the
 * id returned by the final call is stored back on the object.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HealthAndSafetyCheckCursor extends Cursor<HealthAndSafetyCheck> {
    private static final HealthAndSafetyCheck_.HealthAndSafetyCheckIdGetter ID_GETTER = HealthAndSafetyCheck_.__ID_GETTER;

    /**
     * These property ids are cached once at class load from the HealthAndSafetyCheck_ Property
     * objects. They are not in field order, for example direction is 20 and timestamp is 3, and
     * the cursor always passes each id right next to its value.
     */
    private static final int __ID_direction = HealthAndSafetyCheck_.direction.id;
    private static final int __ID_questionId1 = HealthAndSafetyCheck_.questionId1.id;
    private static final int __ID_question1 = HealthAndSafetyCheck_.question1.id;
    private static final int __ID_answer1 = HealthAndSafetyCheck_.answer1.id;
    private static final int __ID_details1 = HealthAndSafetyCheck_.details1.id;
    private static final int __ID_questionId2 = HealthAndSafetyCheck_.questionId2.id;
    private static final int __ID_question2 = HealthAndSafetyCheck_.question2.id;
    private static final int __ID_answer2 = HealthAndSafetyCheck_.answer2.id;
    private static final int __ID_details2 = HealthAndSafetyCheck_.details2.id;
    private static final int __ID_questionId3 = HealthAndSafetyCheck_.questionId3.id;
    private static final int __ID_question3 = HealthAndSafetyCheck_.question3.id;
    private static final int __ID_answer3 = HealthAndSafetyCheck_.answer3.id;
    private static final int __ID_details3 = HealthAndSafetyCheck_.details3.id;
    private static final int __ID_questionId4 = HealthAndSafetyCheck_.questionId4.id;
    private static final int __ID_question4 = HealthAndSafetyCheck_.question4.id;
    private static final int __ID_answer4 = HealthAndSafetyCheck_.answer4.id;
    private static final int __ID_details4 = HealthAndSafetyCheck_.details4.id;
    private static final int __ID_questionId5 = HealthAndSafetyCheck_.questionId5.id;
    private static final int __ID_question5 = HealthAndSafetyCheck_.question5.id;
    private static final int __ID_answer5 = HealthAndSafetyCheck_.answer5.id;
    private static final int __ID_details5 = HealthAndSafetyCheck_.details5.id;
    private static final int __ID_timestamp = HealthAndSafetyCheck_.timestamp.id;
    private static final int __ID_shiftDate = HealthAndSafetyCheck_.shiftDate.id;
    private static final int __ID_driverName = HealthAndSafetyCheck_.driverName.id;
    private static final int __ID_driverId = HealthAndSafetyCheck_.driverId.id;
    private static final int __ID_orderId = HealthAndSafetyCheck_.orderId.id;
    private static final int __ID_vehicleId = HealthAndSafetyCheck_.vehicleId.id;
    private static final int __ID_customer = HealthAndSafetyCheck_.customer.id;
    private static final int __ID_itinerary = HealthAndSafetyCheck_.itinerary.id;
    private static final int __ID_shouldUpdate = HealthAndSafetyCheck_.shouldUpdate.id;


    @Override
    public long getId(HealthAndSafetyCheck entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(HealthAndSafetyCheck entity) {
        String direction = entity.getDirection();
        // Each null string gets id 0, which marks its slot as unused so the field is left out of
        // the record rather than stored.
        int __id1 = direction != null ? __ID_direction : 0;
        String question1 = entity.getQuestion1();
        int __id3 = question1 != null ? __ID_question1 : 0;
        String details1 = entity.getDetails1();
        int __id5 = details1 != null ? __ID_details1 : 0;
        String question2 = entity.getQuestion2();
        int __id7 = question2 != null ? __ID_question2 : 0;

        // PUT_FLAG_FIRST starts a new record. The key argument is 0 here because only the
        // completing call supplies the entity's id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, direction, __id3, question1, __id5, details1, __id7, question2);

        String details2 = entity.getDetails2();
        int __id9 = details2 != null ? __ID_details2 : 0;
        String question3 = entity.getQuestion3();
        int __id11 = question3 != null ? __ID_question3 : 0;
        String details3 = entity.getDetails3();
        int __id13 = details3 != null ? __ID_details3 : 0;
        String question4 = entity.getQuestion4();
        int __id15 = question4 != null ? __ID_question4 : 0;

        // The middle calls pass flags 0, which adds values to the already opened record without
        // starting or finishing it. They must run after the first call and before the completing
        // one.
        collect400000(cursor, 0, 0, __id9, details2, __id11, question3, __id13, details3, __id15, question4);

        String details4 = entity.getDetails4();
        int __id17 = details4 != null ? __ID_details4 : 0;
        String question5 = entity.getQuestion5();
        int __id19 = question5 != null ? __ID_question5 : 0;
        String details5 = entity.getDetails5();
        int __id21 = details5 != null ? __ID_details5 : 0;
        String timestamp = entity.getTimestamp();
        int __id23 = timestamp != null ? __ID_timestamp : 0;

        collect400000(cursor, 0, 0, __id17, details4, __id19, question5, __id21, details5, __id23, timestamp);

        String shiftDate = entity.getShiftDate();
        int __id25 = shiftDate != null ? __ID_shiftDate : 0;
        String driverName = entity.getDriverName();
        int __id26 = driverName != null ? __ID_driverName : 0;
        String customer = entity.getCustomer();
        int __id28 = customer != null ? __ID_customer : 0;
        String itinerary = entity.getItinerary();
        int __id29 = itinerary != null ? __ID_itinerary : 0;

        // This is the last of the four string batches, and it brings the strings written to
        // sixteen.
        collect400000(cursor, 0, 0, __id25, shiftDate, __id26, driverName, __id28, customer, __id29, itinerary);

        // The string and byte slots are all unused in this call. questionId1 to 3 fill the first
        // numeric slots, answer1 to 3 follow as 1 or 0, and the trailing zeros leave the remaining
        // numeric slots empty.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_questionId1, entity.getQuestionId1(), __ID_questionId2, entity.getQuestionId2(), __ID_questionId3, entity.getQuestionId3(),
                __ID_answer1, entity.getAnswer1() ? 1 : 0, __ID_answer2, entity.getAnswer2() ? 1 : 0, __ID_answer3, entity.getAnswer3() ? 1 : 0,
                0, 0, 0, 0);

        // No flags are passed, so the record stays open. This call and the next together carry the
        // remaining four longs and three booleans.
        collect004000(cursor, 0, 0,
                __ID_questionId4, entity.getQuestionId4(), __ID_questionId5, entity.getQuestionId5(), __ID_driverId, entity.getDriverId(),
                __ID_orderId, entity.getOrderId());

        // PUT_FLAG_COMPLETE closes the record, and only this call passes the entity's id as key,
        // so the returned id is the one the record was stored under. The three booleans travel as
        // longs, 1 for true and 0 for false.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_vehicleId, entity.getVehicleId(),
                __ID_answer4, entity.getAnswer4() ? 1 : 0, __ID_answer5, entity.getAnswer5() ? 1 : 0,
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0);

        // Storing the id back lets a later put of the same object address the same record.
        entity.setId(id);
        return id;
    }

    public HealthAndSafetyCheckCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HealthAndSafetyCheck_.__INSTANCE, boxStore);
    }

    /**
     * Lets HealthAndSafetyCheck_ hand out a fresh cursor for each transaction and native handle it
     * is given.
     */
    public static final class Factory implements CursorFactory<HealthAndSafetyCheck> {
        @Override
        public Cursor<HealthAndSafetyCheck> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HealthAndSafetyCheckCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
