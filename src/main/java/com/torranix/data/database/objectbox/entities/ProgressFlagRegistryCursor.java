/*
 * Writes ProgressFlagRegistry entities into an ObjectBox store. put sends the id and name in one
 * native call, attaches the store to the entity, and then applies pending changes of its services
 * to-many relation.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;


public final class ProgressFlagRegistryCursor extends Cursor<ProgressFlagRegistry> {
  private static final ProgressFlagRegistry_.IdGetter ID_GETTER = ProgressFlagRegistry_.__ID_GETTER;

  private static final int __ID_name = ProgressFlagRegistry_.name.id;

  @Override
  public long getId(ProgressFlagRegistry entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts the given ProgressFlagRegistry in the database. If standalone relations are present, then
   * these relations are assigned too. Flags this entity as attached.
   */
  @Override
  public long put(ProgressFlagRegistry entity) {
    String name = entity.getName();
    // A null name sends property id 0, so nothing is written for it.
    int __id1 = name != null ? __ID_name : 0;

    long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, name, 0, null, 0, null, 0,
        null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.setId(__assignedId);


    attachEntity(entity);
    // Runs after setId, so the standalone links are stored against the id this put assigned; a new
    // entity only has that id at this point.
    checkApplyToManyToDb(entity.services, ServiceRegistry.class);
    return __assignedId;
  }

  public ProgressFlagRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ProgressFlagRegistry_.__INSTANCE, boxStore);

  }

  private void attachEntity(ProgressFlagRegistry entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ProgressFlagRegistry> {
    @Override
    public Cursor<ProgressFlagRegistry> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new ProgressFlagRegistryCursor(tx, cursor, boxStore);
    }
  }
}
