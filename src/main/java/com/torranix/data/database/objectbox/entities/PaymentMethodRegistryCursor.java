/*
 * Writes PaymentMethodRegistry entities into an ObjectBox store. The factory builds a cursor for a
 * transaction, and put sends the id and name in one native call. getId reads the id through the
 * getter shared from PaymentMethodRegistry_.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;


public final class PaymentMethodRegistryCursor extends Cursor<PaymentMethodRegistry> {
  private static final PaymentMethodRegistry_.IdGetter ID_GETTER = PaymentMethodRegistry_.__ID_GETTER;

  private static final int __ID_name = PaymentMethodRegistry_.name.id;

  @Override
  public long getId(PaymentMethodRegistry entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts the given PaymentMethodRegistry in the database.
   */
  @Override
  public long put(PaymentMethodRegistry entity) {
    String name = entity.getName();
    // Property id 0 tells the native call to skip that slot, so a null name writes nothing rather
    // than a value.
    int __id1 = name != null ? __ID_name : 0;

    // Flag 3 makes this a single put that both opens and completes. The entity's current id goes
    // in, and the id the store settles on comes back and is set on the entity.
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, name, 0, null, 0, null, 0,
        null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.setId(__assignedId);


    return __assignedId;
  }

  public PaymentMethodRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PaymentMethodRegistry_.__INSTANCE, boxStore);

  }

  public static final class CursorFactory implements io.objectbox.internal.CursorFactory<PaymentMethodRegistry> {
    @Override
    public Cursor<PaymentMethodRegistry> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new PaymentMethodRegistryCursor(tx, cursor, boxStore);
    }
  }
}
