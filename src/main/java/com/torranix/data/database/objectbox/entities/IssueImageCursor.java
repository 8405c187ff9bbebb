/*
 * Writes IssueImage objects: put sends imageUrl, orderId and the two flags in one native collect
 * call and stores the returned id on the object; getId and Factory serve the store as for the
 * other cursors.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IssueImageCursor extends Cursor<IssueImage> {
    private final static IssueImage_.IssueImageIdGetter ID_GETTER = IssueImage_.__ID_GETTER;

    private final static int __ID_imageUrl = IssueImage_.imageUrl.id;
    private final static int __ID_shouldUpdate = IssueImage_.shouldUpdate.id;
    private final static int __ID_shouldResize = IssueImage_.shouldResize.id;
    private final static int __ID_orderId = IssueImage_.orderId.id;

    @Override
    public long getId(IssueImage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(IssueImage entity) {
        String imageUrl = entity.getImageUrl();
        // A null imageUrl gets id 0 and is skipped rather than written.
        int __id2 = imageUrl != null ? __ID_imageUrl : 0;

        // orderId fills the first numeric slot and shouldUpdate and shouldResize follow as 1 or 0,
        // so true and false become 1 and 0 in storage; the remaining string slots stay 0 and null.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, imageUrl,
                0, null, 0, null,
                0, null, __ID_orderId, entity.getOrderId(), __ID_shouldUpdate, entity.getShouldUpdate() ? 1 : 0, __ID_shouldResize, entity.getShouldResize() ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public IssueImageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IssueImage_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<IssueImage> {
        @Override
        public Cursor<IssueImage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IssueImageCursor(tx, cursor, boxStore);
        }
    }
}
