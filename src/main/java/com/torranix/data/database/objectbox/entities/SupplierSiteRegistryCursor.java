/*
 * Writes SupplierSiteRegistry objects into the ObjectBox store. put sends name and address in one
 * collect call flagged as both first and complete, then copies the returned id onto the entity. It
 * then links the entity to the store and stores pending changes to its grades to-many list.
 * Property ids and the id getter come from SupplierSiteRegistry_.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor used by {@link SupplierSiteRegistry_}.
 */
@SuppressWarnings("unused")
public final class SupplierSiteRegistryCursor extends Cursor<SupplierSiteRegistry> {
  public static final class Factory implements CursorFactory<SupplierSiteRegistry> {
    @Override
    public Cursor<SupplierSiteRegistry> createCursor(
        Transaction tx, long cursorHandle, BoxStore boxStore) {
      return new SupplierSiteRegistryCursor(tx, cursorHandle, boxStore);
    }
  }

  private static final SupplierSiteRegistry_.SupplierSiteRegistryIdGetter ID_GETTER =
      SupplierSiteRegistry_.__ID_GETTER;

  private static final int __ID_name = SupplierSiteRegistry_.name.id;
  private static final int __ID_address = SupplierSiteRegistry_.address.id;

  public SupplierSiteRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SupplierSiteRegistry_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(SupplierSiteRegistry entity) {
    return ID_GETTER.getId(entity);
  }

  /** @return The ID of the object within its box. */
  @Override
  public long put(SupplierSiteRegistry entity) {
    String name = entity.getName();
    // A null name or address yields property id 0, so that string is not written.
    int __id1 = name != null ? __ID_name : 0;
    String address = entity.getAddress();
    int __id2 = address != null ? __ID_address : 0;

    // Two strings fit in one call, so this call both starts and finishes the object. An entity id
    // of 0 makes the store assign a new one.
    long __assignedId =
        collect313311(
            cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, name, __id2, address, 0, null, 0,
            null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);

    // Runs after setId so the grades relation is applied against the id just assigned; attaching
    // the store lets the entity resolve its relation later.
    attachEntity(entity);
    // Apply ToMany relations
    checkApplyToManyToDb(entity.grades, GradeRegistry.class);

    return __assignedId;
  }

  /**
   * Copies the store this cursor writes entities for into the entity's __boxStore field.
   */
  private void attachEntity(SupplierSiteRegistry entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
