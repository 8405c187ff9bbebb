/*
 * Writes TipSiteRegistry objects into the ObjectBox store. put sends the three strings and
 * customerId in one collect call flagged first and complete, then copies the returned id onto the
 * entity. It then links the entity to the store and stores pending changes to its grades to-many
 * list. Property ids come from TipSiteRegistry_ and are read once at class load.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor used by {@link TipSiteRegistry_}.
 */
@SuppressWarnings("unused")
public final class TipSiteRegistryCursor extends Cursor<TipSiteRegistry> {
  /**
   * The store calls this to wrap a native cursor handle in a TipSiteRegistryCursor for the given
   * transaction.
   */
  public static final class Factory implements CursorFactory<TipSiteRegistry> {
    @Override
    public Cursor<TipSiteRegistry> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new TipSiteRegistryCursor(tx, cursor, boxStore);
    }
  }

  private static final TipSiteRegistry_.TipSiteRegistryIdGetter ID_GETTER = TipSiteRegistry_.__ID_GETTER;

  /**
   * Model ids of the written properties, looked up from TipSiteRegistry_ when this class loads.
   */
  private static final int __ID_name = TipSiteRegistry_.name.id;
  private static final int __ID_address = TipSiteRegistry_.address.id;
  private static final int __ID_wasteMngLicence = TipSiteRegistry_.wasteMngLicence.id;
  private static final int __ID_customerId = TipSiteRegistry_.customerId.id;

  public TipSiteRegistryCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, TipSiteRegistry_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(TipSiteRegistry entity) {
    return ID_GETTER.getId(entity);
  }

  /** @return The ID of the object within its box. */
  @Override
  public long put(TipSiteRegistry entity) {
    String name = entity.getName();
    // Each null string maps to property id 0 and is left unwritten. With only name set, for
    // example, __id2 and __id3 are 0, so only name and customerId are written.
    int __id1 = name != null ? __ID_name : 0;
    String address = entity.getAddress();
    int __id2 = address != null ? __ID_address : 0;
    String wasteMngLicence = entity.getWasteMngLicence();
    int __id3 = wasteMngLicence != null ? __ID_wasteMngLicence : 0;

    // The strings fill the three string slots and customerId the first long slot, and the
    // remaining slots get id 0. An entity id of 0 asks the store for a new id.
    long __assignedId =
        collect313311(
            cursor,
            entity.getId(),
            PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1,
            name,
            __id2,
            address,
            __id3,
            wasteMngLicence,
            0,
            null,
            __ID_customerId,
            entity.getCustomerId(),
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0);
    // Writing the id back lets a later put update the same object instead of adding another.
    entity.setId(__assignedId);

    // Attaching and applying the relation come after setId, so the grades links are stored under
    // the assigned id.
    attachEntity(entity);
    // Apply ToMany relations
    checkApplyToManyToDb(entity.grades, GradeRegistry.class);

    return __assignedId;
  }

  /**
   * Stores this cursor's boxStoreForEntities in the entity's __boxStore field, which lets the
   * entity's relation reach the store.
   */
  private void attachEntity(TipSiteRegistry entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
