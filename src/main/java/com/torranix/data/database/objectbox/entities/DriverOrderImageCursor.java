/*
 * Writes DriverOrderImage objects into an ObjectBox store. The nested factory builds a cursor for
 * a given transaction. put sends the object's four nullable strings in one collect400000 call that
 * opens the record, then its two long ids in a collect004000 call that completes the record and
 * returns the stored id, which is written back to the object.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;


public final class DriverOrderImageCursor extends Cursor<DriverOrderImage> {
    public static final class DriverOrderImageCursorFactory implements CursorFactory<DriverOrderImage> {
        @Override
        public Cursor<DriverOrderImage> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DriverOrderImageCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
        
    private static final DriverOrderImage_.DriverOrderImageIdGetter ID_GETTER = DriverOrderImage_.__ID_GETTER;
        
    private final static int __ID_type = DriverOrderImage_.type.id;
    private final static int __ID_siteId = DriverOrderImage_.siteId.id;
    private final static int __ID_thumbnailUrl = DriverOrderImage_.thumbnailUrl.id;
    private final static int __ID_url = DriverOrderImage_.url.id;
    private final static int __ID_createdAt = DriverOrderImage_.createdAt.id;
    private final static int __ID_orderId = DriverOrderImage_.orderId.id;


    public DriverOrderImageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DriverOrderImage_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DriverOrderImage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DriverOrderImage entity) {
        // A null string keeps id 0, so its slot is skipped. The numbering has no __id2 because
        // siteId, the second property, is a long and is sent in the call below.
        String type = entity.getType();
        int __id1 = type != null ? __ID_type : 0;
        String thumbnailUrl = entity.getThumbnailUrl();
        int __id3 = thumbnailUrl != null ? __ID_thumbnailUrl : 0;
        String url = entity.getUrl();
        int __id4 = url != null ? __ID_url : 0;
        String createdAt = entity.getCreatedAt();
        int __id5 = createdAt != null ? __ID_createdAt : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, type, __id3, thumbnailUrl, __id4, url, __id5, createdAt);

        // collect004000 has four long slots; siteId and orderId use two, and the rest are zero
        // pairs. The object's id is the key, so an object with id 0 is given a new one.
        long insertedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_siteId, entity.getSiteId(), __ID_orderId, entity.getOrderId(), 0, 0, 0, 0);
        entity.setId(insertedId);
        return insertedId;
    }
}
