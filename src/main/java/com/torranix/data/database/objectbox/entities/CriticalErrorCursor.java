/*
 * Stores CriticalError entities, whose six string fields exceed the string slots of a single
 * collect call, so put writes them in two steps within one cursor operation. The first call opens
 * the record and carries four strings. The second adds the remaining strings and the numeric
 * fields, closes the record and returns the assigned id, which is set back on the entity.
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
public final class CriticalErrorCursor extends Cursor<CriticalError> {
    private static final CriticalError_.CriticalErrorIdGetter ID_GETTER = CriticalError_.__ID_GETTER;

    private static final int __ID_url = CriticalError_.url.id;
    private static final int __ID_message = CriticalError_.message.id;
    private static final int __ID_payload = CriticalError_.payload.id;
    private static final int __ID_code = CriticalError_.code.id;
    private static final int __ID_driverId = CriticalError_.driverId.id;
    private static final int __ID_driverName = CriticalError_.driverName.id;
    private static final int __ID_date = CriticalError_.date.id;
    private static final int __ID_datetime = CriticalError_.datetime.id;
    private static final int __ID_shouldUpdate = CriticalError_.shouldUpdate.id;

    @Override
    public long getId(CriticalError entity) {
        return ID_GETTER.getId(entity);
    }
    @Override
    public long put(CriticalError entity) {
        String url = entity.getUrl();
        // Null strings map to property id 0, so no value is written for them.
        int __id2 = url != null ? __ID_url : 0;
        String message = entity.getMessage();
        int __id3 = message != null ? __ID_message : 0;
        String payload = entity.getPayload();
        int __id4 = payload != null ? __ID_payload : 0;
        String driverName = entity.getDriverName();
        int __id7 = driverName != null ? __ID_driverName : 0;

        // PUT_FLAG_FIRST without COMPLETE leaves the record open. Key 0 is passed here; the entity
        // id is supplied by the closing call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, url, __id3, message, __id4, payload, __id7, driverName);
        String date = entity.getDate();
        int __id8 = date != null ? __ID_date : 0;
        String datetime = entity.getDatetime();
        int __id9 = datetime != null ? __ID_datetime : 0;

        // PUT_FLAG_COMPLETE finishes what the first call started. The code int and the
        // shouldUpdate boolean (as 1 or 0) ride in long slots, and every int, float and double
        // slot is unused.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id8, date, __id9, datetime, 0, null, 0, null,
                __ID_driverId, entity.getDriverId(),
                __ID_code, entity.getCode(),
                __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }
    public CriticalErrorCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CriticalError_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<CriticalError> {
        @Override
        public Cursor<CriticalError> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CriticalErrorCursor(tx, cursor, boxStore);
        }
    }
}
