/*
 * Writes PushToken entities into an ObjectBox store. One native call carries the id, the token
 * string and the uploaded flag. The method then sets the id the store settled on onto the entity
 * and returns it.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;


public final class PushTokenCursor extends Cursor<PushToken> {
  private static final PushToken_.IdGetter ID_GETTER = PushToken_.__ID_GETTER;

  private static final int __ID_token = PushToken_.token.id;

  private static final int __ID_uploaded = PushToken_.uploaded.id;

  @Override
  public long getId(PushToken entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts the given PushToken in the database.
   */
  @Override
  public long put(PushToken entity) {
    String token = entity.getToken();
    // A null token sends property id 0, which leaves the string slot unused.
    int __id1 = token != null ? __ID_token : 0;

    // uploaded goes into the first long slot as 1 or 0. Every other slot stays empty with id 0.
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, token, 0, null, 0, null, 0,
        null, __ID_uploaded, entity.getUploaded() ? 1L : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.setId(__assignedId);


    return __assignedId;
  }

  public PushTokenCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PushToken_.__INSTANCE, boxStore);

  }

  public static final class CursorFactory implements io.objectbox.internal.CursorFactory<PushToken> {
    @Override
    public Cursor<PushToken> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PushTokenCursor(tx, cursor, boxStore);
    }
  }
}
