/*
 * Writes HealthAndSafetyRegistry objects, which carry only a question string besides their id,
 * into an ObjectBox store through a native cursor handle. It then copies the assigned id back onto
 * the object.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HealthAndSafetyRegistryCursor extends Cursor<HealthAndSafetyRegistry> {
    private static final HealthAndSafetyRegistry_.HealthAndSafetyRegistryIdGetter ID_GETTER = HealthAndSafetyRegistry_.__ID_GETTER;

    private static final int __ID_question = HealthAndSafetyRegistry_.question.id;

    @Override
    public long getId(HealthAndSafetyRegistry entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(HealthAndSafetyRegistry entity) {
        String question = entity.getQuestion();
        // A null question gets id 0, which marks its slot as unused so nothing is stored for it.
        int __id1 = question != null ? __ID_question : 0;

        // One call both opens and completes the record, and the entity's id goes in as the key.
        // Every slot except the first string is zero, so those slots are left empty.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, question, 0, null, 0, null, 0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    public HealthAndSafetyRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HealthAndSafetyRegistry_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<HealthAndSafetyRegistry> {
        @Override
        public Cursor<HealthAndSafetyRegistry> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HealthAndSafetyRegistryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
