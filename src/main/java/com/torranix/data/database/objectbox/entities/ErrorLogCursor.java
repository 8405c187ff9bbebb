/*
 * Writes ErrorLog objects into the store with two chained collect calls, because the record has
 * six string columns plus three scalars. The first call sends four strings under flag 1. The
 * second sends the other two strings and the scalars under flag 2, then returns the id, which put
 * stores back on the entity. Property ids are read from ErrorLog_ once, at class load.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "ErrorLog".
 */
public final class ErrorLogCursor extends Cursor<ErrorLog> {
  private static final ErrorLog_.ErrorLogIdGetter ID_GETTER = ErrorLog_.__ID_GETTER;

  private final static int __ID_kind = ErrorLog_.kind.id;
  private final static int __ID_exceptionMessage = ErrorLog_.exceptionMessage.id;
  private final static int __ID_error = ErrorLog_.error.id;
  private final static int __ID_url = ErrorLog_.url.id;
  private final static int __ID_type = ErrorLog_.type.id;
  private final static int __ID_userId = ErrorLog_.userId.id;
  private final static int __ID_status = ErrorLog_.status.id;
  private final static int __ID_datetime = ErrorLog_.datetime.id;
  private final static int __ID_shouldUpdate = ErrorLog_.shouldUpdate.id;

  @Override
  public long getId(ErrorLog entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(ErrorLog entity) {
    String kind = entity.getKind();
    // Each string follows the same rule: when it is null, id 0 is sent in place of its property
    // id, so the column is skipped.
    int __id1 = kind != null ? __ID_kind : 0;
    String exceptionMessage = entity.getExceptionMessage();
    int __id2 = exceptionMessage != null ? __ID_exceptionMessage : 0;
    String error = entity.getError();
    int __id3 = error != null ? __ID_error : 0;
    String url = entity.getUrl();
    int __id4 = url != null ? __ID_url : 0;

    // flags 1: first of several calls
    collect400000(cursor, 0, 1, __id1, kind, __id2, exceptionMessage, __id3, error, __id4, url);

    // The second batch collects type and datetime. No __id6 is built, because userId goes into a
    // scalar argument together with its property id.
    String type = entity.getType();
    int __id5 = type != null ? __ID_type : 0;
    String datetime = entity.getDatetime();
    int __id7 = datetime != null ? __ID_datetime : 0;

    // flags 2: completes the put
    long __assignedId = collect313311(cursor, entity.getId(), 2, __id5, type, __id7, datetime, 0, null, 0, null, __ID_userId, entity.getUserId(), __ID_status, entity.getStatus(), __ID_shouldUpdate, entity.getShouldUpdate() ? 1L : 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
    // The first call passed 0 as the id, and only this closing call carried entity.getId(), so
    // this is the one id to keep. shouldUpdate was sent as 1L or 0L in a long argument.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public ErrorLogCursor(Transaction tx, long cursor, BoxStore boxStore) {
    // Binds the cursor to ErrorLog_.__INSTANCE, the same entity info whose property ids the put
    // method uses.
    super(tx, cursor, ErrorLog_.__INSTANCE, boxStore);
  }

  /**
   * The store calls this factory to get an ErrorLogCursor for a given transaction and native
   * cursor handle.
   */
  public static final class ErrorLogCursorFactory implements CursorFactory<ErrorLog> {
    @Override
    public Cursor<ErrorLog> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ErrorLogCursor(tx, cursor, boxStore);
    }
  }
}
