/*
 * Writes CarrierLicence objects into the store. put sends the licence string and the entity's
 * current id in one native collect call, then stores the returned id on the entity. The nested
 * Factory builds one cursor per transaction and native cursor handle.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for working with Entity data in the database.
 * Usually other created classes like the EntityInfo class for Entity are needed.
 */
public final class CarrierLicenceCursor extends Cursor<CarrierLicence> {

  private final static CarrierLicence_.CarrierLicenceIdGetter ID_GETTER = CarrierLicence_.__ID_GETTER;

  /**
   * Property id 2, read from CarrierLicence_; in the collect call, a slot whose id is 0 is
   * skipped.
   */
  private final static int __ID_licence = CarrierLicence_.licence.id;

  @Override
  public long getId(CarrierLicence entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(CarrierLicence entity) {
    String licence = entity.getLicence();
    // A null licence sends id 0, so no value is written for it; a non-null licence sends id 2.
    int __id1 = licence != null ? __ID_licence : 0;

    long __assignedId = collect313311(cursor, entity.getId(),
        PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, licence,
        0, null,
        0, null,
        0, null,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0);
    // Keeping the assigned id on the entity lets a later put of the same object update that entry
    // instead of adding a new one.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public CarrierLicenceCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CarrierLicence_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<CarrierLicence> {
    @Override
    public Cursor<CarrierLicence> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CarrierLicenceCursor(tx, cursor, boxStore);
    }
  }
}
