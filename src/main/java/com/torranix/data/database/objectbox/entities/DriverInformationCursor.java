/*
 * Writes DriverInformation objects to the store in a single native collect call, then copies the
 * assigned id back onto the object. The nested factory gives the library one such cursor per
 * transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "DriverInformation".
 */
public final class DriverInformationCursor extends Cursor<DriverInformation> {
    private final static DriverInformation_.DriverInformationIdGetter ID_GETTER = DriverInformation_.__ID_GETTER;

    private final static int __ID_nextVehicleId = DriverInformation_.nextVehicleId.id;
    private final static int __ID_nextShiftDate = DriverInformation_.nextShiftDate.id;
    private final static int __ID_checkSetup = DriverInformation_.checkSetup.id;

    public DriverInformationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DriverInformation_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DriverInformation entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(DriverInformation entity) {
        String nextShiftDate = entity.getNextShiftDate();
        // A null nextShiftDate gets slot id 0, so the string slot is skipped rather than written.
        int __id2 = nextShiftDate != null ? __ID_nextShiftDate : 0;

        // Flag 3 marks this call as both first and complete, so one call is enough. The boolean
        // goes into a long slot as 1 or 0, and the returned id becomes both the object's id and
        // the result of put.
        long __assignedId = collect313311(
                cursor, entity.getId(), 3,
                __id2, nextShiftDate, 0, null, 0, null, 0, null,
                __ID_nextVehicleId, entity.getNextVehicleId(),
                __ID_checkSetup, entity.getCheckSetup() ? 1L : 0L,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0
        );
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class DriverInformationCursorFactory implements CursorFactory<DriverInformation> {
        @Override
        public Cursor<DriverInformation> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DriverInformationCursor(tx, cursor, boxStore);
        }
    }
}
