/*
 * Writes HerebyRegistry objects into an ObjectBox store: put packs the two string fields into one
 * native collect call and copies the returned id back onto the object. getId and the nested
 * Factory let the store read ids and open cursors for this entity.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HerebyRegistryCursor extends Cursor<HerebyRegistry> {
    private final static HerebyRegistry_.HerebyRegistryIdGetter ID_GETTER = HerebyRegistry_.__ID_GETTER;

    private final static int __ID_wasteParty = HerebyRegistry_.wasteParty.id;
    private final static int __ID_message = HerebyRegistry_.message.id;

    @Override
    public long getId(HerebyRegistry entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(HerebyRegistry entity) {
        String wasteParty = entity.getWasteParty();
        // A null string is paired with property id 0, which makes the native call skip that slot,
        // so the field is left unwritten.
        int __id1 = wasteParty != null ? __ID_wasteParty : 0;
        String message = entity.getMessage();
        int __id2 = message != null ? __ID_message : 0;

        // Flag 3 marks this call as both the first and the completing step of the put; unused
        // slots are filled with 0 and null.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, wasteParty, __id2, message,
                0, null, 0, null, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public HerebyRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HerebyRegistry_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<HerebyRegistry> {
        @Override
        public Cursor<HerebyRegistry> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HerebyRegistryCursor(tx, cursor, boxStore);
        }
    }
}
