/*
 * Writes DriverSignature objects into the store. put packs the driver id, signature URL and
 * signature bytes into a single collect call and writes the returned id back onto the entity. The
 * property ids are read from DriverSignature_ once, at class load, and the nested factory builds a
 * cursor bound to a given transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "DriverSignature".
 */
public final class DriverSignatureCursor extends Cursor<DriverSignature> {
  private static final DriverSignature_.DriverSignatureIdGetter ID_GETTER = DriverSignature_.__ID_GETTER;

  private final static int __ID_driverId = DriverSignature_.driverId.id;
  private final static int __ID_signatureUrl = DriverSignature_.signatureUrl.id;
  private final static int __ID_driverSignature = DriverSignature_.driverSignature.id;

  @Override
  public long getId(DriverSignature entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DriverSignature entity) {
    String signatureUrl = entity.getSignatureUrl();
    // A null reference sends id 0 in place of the property id, so that value is left out of the
    // record. driverId is a primitive and is always sent with its id.
    int __id1 = signatureUrl != null ? __ID_signatureUrl : 0;
    byte[] driverSignature = entity.getDriverSignature();
    int __id2 = driverSignature != null ? __ID_driverSignature : 0;

    // flags 3: first and complete in a single call
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, signatureUrl, 0, null, 0, null, __id2, driverSignature, __ID_driverId, entity.getDriverId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
    // Storing the assigned id back means a later put of the same object carries a nonzero id and
    // so updates that record instead of inserting a new one.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public DriverSignatureCursor(Transaction tx, long cursor, BoxStore boxStore) {
    // Binds the cursor to DriverSignature_.__INSTANCE, the entity info whose property ids the put
    // method uses.
    super(tx, cursor, DriverSignature_.__INSTANCE, boxStore);
  }

  public static final class DriverSignatureCursorFactory implements CursorFactory<DriverSignature> {
    @Override
    public Cursor<DriverSignature> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DriverSignatureCursor(tx, cursor, boxStore);
    }
  }
}
