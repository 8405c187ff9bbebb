/*
 * Writes Notification entities into ObjectBox by handing their fields to the native cursor in a
 * single collect call, each value tagged with a property id read from Notification_. A
 * CursorFactory builds a NotificationCursor for a transaction and a native cursor handle, and
 * Notification_ hands that factory to the store.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class NotificationCursor extends Cursor<Notification> {
    private final static Notification_.IdGetter ID_GETTER = Notification_.__ID_GETTER;

    private final static int __ID_title = Notification_.title.id;
    private final static int __ID_subtitle = Notification_.subtitle.id;
    private final static int __ID_hidden = Notification_.hidden.id;
    private final static int __ID_timestamp = Notification_.timestamp.id;
    private final static int __ID_type = Notification_.type.id;
    private final static int __ID_unixTimestamp = Notification_.unixTimestamp.id;

    @Override
    public long getId(Notification entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Notification entity) {
        String title = entity.getTitle();
        // A null string gets property id 0, which the native side skips, so the field is left
        // absent rather than written.
        int __id1 = title != null ? __ID_title : 0;
        String subtitle = entity.getSubtitle();
        int __id2 = subtitle != null ? __ID_subtitle : 0;
        String timestamp = entity.getTimestamp();
        int __id4 = timestamp != null ? __ID_timestamp : 0;

        // Flag 3 makes this both the first and the completing call, so the whole entity goes over
        // at once with entity.getId() as key; for example hidden true is sent as 1 and a null
        // subtitle goes as the pair (0, null).
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, title, __id2, subtitle, __id4, timestamp, 0, null,
                __ID_unixTimestamp, entity.getUnixTimestamp(), __ID_type, entity.getType(), __ID_hidden, entity.getHidden() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public NotificationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Notification_.__INSTANCE, boxStore);
    }

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<Notification> {
            @Override
            public Cursor<Notification> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
                return new NotificationCursor(tx, cursorHandle, boxStoreForEntities);
            }

    }

}
