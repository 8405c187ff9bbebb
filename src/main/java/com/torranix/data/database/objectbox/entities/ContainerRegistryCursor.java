/*
 * Serialises ContainerRegistry entities into the store. put gathers three optional strings, two
 * longs, two booleans and a float, and hands them to one collect call keyed by the property ids
 * cached from ContainerRegistry_. The returned id is written back onto the entity, and the Factory
 * creates one such cursor per transaction.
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
public final class ContainerRegistryCursor extends Cursor<ContainerRegistry> {
    private static final ContainerRegistry_.ContainerRegistryIdGetter ID_GETTER = ContainerRegistry_.__ID_GETTER;

    private static final int __ID_serialNumber = ContainerRegistry_.serialNumber.id;
    private static final int __ID_name = ContainerRegistry_.name.id;
    private static final int __ID_dummy = ContainerRegistry_.dummy.id;
    private static final int __ID_bag = ContainerRegistry_.bag.id;
    private static final int __ID_sizeId = ContainerRegistry_.sizeId.id;
    private static final int __ID_size = ContainerRegistry_.size.id;
    private static final int __ID_rfid = ContainerRegistry_.rfid.id;
    private static final int __ID_classId = ContainerRegistry_.classId.id;

    @Override
    public long getId(ContainerRegistry entity) {
        return ID_GETTER.getId(entity);
    }
    @Override
    public long put(ContainerRegistry entity) {
        String serialNumber = entity.getSerialNumber();
        // A null string gets property id 0, so its slot is skipped and no value is written for
        // that property.
        int __id2 = serialNumber != null ? __ID_serialNumber : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String rfid = entity.getRfid();
        int __id8 = rfid != null ? __ID_rfid : 0;

        // Slots are grouped by type: three strings plus an empty byte-array pair, then three
        // longs, three ints, a float and a double. Booleans travel as 1 or 0 in numeric slots; for
        // example, dummy true becomes 1 in a long slot and bag false becomes 0 in an int slot.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, serialNumber, __id3, name, __id8, rfid, 0, null,
                __ID_sizeId, entity.getSizeId(),
                __ID_classId, entity.getClassId(),
                __ID_dummy, entity.getDummy() ? 1 : 0,
                __ID_bag, entity.getBag() ? 1 : 0,
                0, 0, 0, 0, __ID_size, entity.getSize(), 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }
    public ContainerRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContainerRegistry_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<ContainerRegistry> {
        @Override
        public Cursor<ContainerRegistry> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContainerRegistryCursor(tx, cursor, boxStore);
        }
    }
}
