/*
 * Writes DailyReport entities with one collect call. Three optional strings, the driver and
 * vehicle ids, and three booleans are packed by type and keyed with property ids cached from
 * DailyReport_. The id the store returns is set on the entity before put returns it, and the
 * Factory supplies a fresh cursor for each transaction handed to it.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Esta clase se genera por objectbox
 */
@SuppressWarnings("all")
public final class DailyReportCursor extends Cursor<DailyReport> {
    private static final DailyReport_.DailyReportIdGetter ID_GETTER = DailyReport_.__ID_GETTER;

    private static final int __ID_driverId = DailyReport_.driverId.id;
    private static final int __ID_vehicleId = DailyReport_.vehicleId.id;
    private static final int __ID_reportedTo = DailyReport_.reportedTo.id;
    private static final int __ID_description = DailyReport_.description.id;
    private static final int __ID_timestamp = DailyReport_.timestamp.id;
    private static final int __ID_accident = DailyReport_.accident.id;
    private static final int __ID_injury = DailyReport_.injury.id;
    private static final int __ID_shouldUpdate = DailyReport_.shouldUpdate.id;

    @Override
    public long getId(DailyReport entity) {
        return ID_GETTER.getId(entity);
    }
    @Override
    public long put(DailyReport entity) {
        String reportedTo = entity.getReportedTo();
        // Passing 0 instead of the property id when the string is null tells collect to write
        // nothing for that field.
        int __id3 = reportedTo != null ? __ID_reportedTo : 0;
        String description = entity.getDescription();
        int __id4 = description != null ? __ID_description : 0;
        String timestamp = entity.getTimestamp();
        int __id5 = timestamp != null ? __ID_timestamp : 0;

        // accident lands in the third long slot, while injury and shouldUpdate take int slots,
        // each as 1 or 0; the last int, float and double pairs are empty. For example, accident
        // false and injury true give 0 and 1.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, reportedTo, __id4, description, __id5, timestamp, 0, null,
                __ID_driverId, entity.getDriverId(),
                __ID_vehicleId, entity.getVehicleId(),
                __ID_accident, entity.getAccident() ? 1 : 0,
                __ID_injury, entity.getInjury() ? 1 : 0,
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }
    public DailyReportCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DailyReport_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<DailyReport> {
        @Override
        public Cursor<DailyReport> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DailyReportCursor(tx, cursor, boxStore);
        }
    }
}
