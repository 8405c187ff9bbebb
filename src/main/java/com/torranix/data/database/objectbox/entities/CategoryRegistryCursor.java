/*
 * Writes CategoryRegistry objects. put reads the three string properties and gives each its
 * property id only when its value is non-null. It then sends them with the current id in one
 * native collect call and stores the returned id back on the entity. The nested Factory builds
 * this cursor when the store asks for one.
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
public final class CategoryRegistryCursor extends Cursor<CategoryRegistry> {

  private final static CategoryRegistry_.CategoryRegistryIdGetter ID_GETTER = CategoryRegistry_.__ID_GETTER;

  /**
   * These hold property ids 2, 3 and 4, copied from CategoryRegistry_ when this class initializes.
   */
  private final static int __ID_description = CategoryRegistry_.description.id;
  private final static int __ID_name = CategoryRegistry_.name.id;
  private final static int __ID_iconUrl = CategoryRegistry_.iconUrl.id;

  @Override
  public long getId(CategoryRegistry entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(CategoryRegistry entity) {
    String description = entity.getDescription();
    // For example, a name of "Paper" with a null description and a null iconUrl gives __id1 = 0,
    // __id2 = 3 and __id3 = 0, so only name is written.
    int __id1 = description != null ? __ID_description : 0;
    String name = entity.getName();
    int __id2 = name != null ? __ID_name : 0;
    String iconUrl = entity.getIconUrl();
    int __id3 = iconUrl != null ? __ID_iconUrl : 0;

    // Only the first three string slots can carry ids. The fourth object slot and all eight
    // numeric slots pass id 0 and are ignored. The combined flags mark this single call as the
    // complete object.
    long __assignedId = collect313311(cursor, entity.getId(),
        PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, description,
        __id2, name,
        __id3, iconUrl,
        0, null,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0,
        0, 0);
    // Writing the returned id back means a second put of the same object updates its entry rather
    // than inserting it again.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public CategoryRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CategoryRegistry_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<CategoryRegistry> {
    @Override
    public Cursor<CategoryRegistry> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CategoryRegistryCursor(tx, cursor, boxStore);
    }
  }
}
