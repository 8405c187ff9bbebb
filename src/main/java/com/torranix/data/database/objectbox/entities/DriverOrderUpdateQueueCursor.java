/*
 * Lets ObjectBox store DriverOrderUpdateQueue objects, which hold nothing but an id. put sends the
 * id alone to the native collect call and writes the returned id back onto the entity. The nested
 * Factory is handed out by DriverOrderUpdateQueue_ so ObjectBox can open a cursor per transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DriverOrderUpdateQueueCursor extends Cursor<DriverOrderUpdateQueue> {
  private static final DriverOrderUpdateQueue_.DriverOrderUpdateQueueIdGetter ID_GETTER = DriverOrderUpdateQueue_.__ID_GETTER;

  @Override
  public long getId(DriverOrderUpdateQueue entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DriverOrderUpdateQueue entity) {
    // Every long slot carries property id 0 and value 0, so only the object id is recorded. An id
    // of 0 gets a new id from ObjectBox.
    long __insertedId = collect004000(cursor, entity.getId(), 3, 0, 0L, 0, 0L, 0, 0L, 0, 0L);
    // Keeping the assigned id on the entity lets a later put update this record rather than insert
    // a new one.
    entity.setId(__insertedId);
    return __insertedId;
  }

  public DriverOrderUpdateQueueCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DriverOrderUpdateQueue_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<DriverOrderUpdateQueue> {
    @Override
    public Cursor<DriverOrderUpdateQueue> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DriverOrderUpdateQueueCursor(tx, cursor, boxStore);
    }
  }
}
