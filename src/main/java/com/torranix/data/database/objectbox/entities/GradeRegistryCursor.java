/*
 * Writes GradeRegistry objects into an ObjectBox store through a native cursor handle. Each field
 * value is tagged with the property id taken from GradeRegistry_. A put sends everything in one
 * collect call that both opens and completes the record, then writes the returned id back onto the
 * object.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class GradeRegistryCursor extends Cursor<GradeRegistry> {
    private static final GradeRegistry_.GradeRegistryIdGetter ID_GETTER = GradeRegistry_.__ID_GETTER;

    private static final int __ID_name = GradeRegistry_.name.id;
    private static final int __ID_classId = GradeRegistry_.classId.id;
    private static final int __ID_code = GradeRegistry_.code.id;
    private static final int __ID_isProduct = GradeRegistry_.isProduct.id;
    private static final int __ID_isHazardous = GradeRegistry_.isHazardous.id;

    @Override
    public long getId(GradeRegistry entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(GradeRegistry entity) {
        String name = entity.getName();
        // A property id of 0 marks the string slot as unused, so a null name is left out of the
        // record instead of stored.
        int __id1 = name != null ? __ID_name : 0;
        String code = entity.getCode();
        int __id4 = code != null ? __ID_code : 0;

        // The booleans travel as longs, 1 for true and 0 for false, in the slots after classId,
        // and the trailing zeros leave the remaining numeric slots empty. The entity's current id
        // goes in as the key, and the call returns the id the record was stored under.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, name, __id4, code, 0, null, 0, null,
                __ID_classId, entity.getClassId(),
                __ID_isProduct, entity.isProduct() ? 1 : 0,
                __ID_isHazardous, entity.isHazardous() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // Writing the id back means a later put of the same object addresses the same record.
        entity.setId(id);
        return id;
    }

    public GradeRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GradeRegistry_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<GradeRegistry> {
        @Override
        public Cursor<GradeRegistry> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GradeRegistryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
