/*
 * Writes OverrideCode objects into an ObjectBox store. put sends the code and timestamp strings in
 * one native call keyed by getId, then writes the returned ID back with setId. The nested factory
 * lets OverrideCode_ create this cursor for a transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class OverrideCodeCursor extends Cursor<OverrideCode> {
  private static final OverrideCode_.OverrideCodeIdGetter ID_GETTER = OverrideCode_.__ID_GETTER;

  private static final int __ID_code = OverrideCode_.code.id;

  private static final int __ID_timestamp = OverrideCode_.timestamp.id;

  @Override
  public long getId(OverrideCode entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Writes the entity's properties in a single put.
   *
   * @return the entity's (new) ID.
   */
  @Override
  public long put(OverrideCode entity) {
    String code = entity.getCode();
    // A null code or timestamp goes with property ID 0, so that string slot is skipped.
    int __id1 = code != null ? __ID_code : 0;
    String timestamp = entity.getTimestamp();
    int __id2 = timestamp != null ? __ID_timestamp : 0;

    // Both flags together make this single call start and finish the put; with only two strings,
    // no second chunk is needed.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, code, __id2, timestamp, 0, null,
        0, null, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0);

    entity.setId(__assignedId);
    return __assignedId;
  }

  public OverrideCodeCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, OverrideCode_.__INSTANCE, boxStore);
  }

  public static final class OverrideCodeCursorFactory implements CursorFactory<OverrideCode> {
    @Override
    public Cursor<OverrideCode> createCursor(Transaction tx, long cursorHandle,
        BoxStore boxStoreForEntities) {
      return new OverrideCodeCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
