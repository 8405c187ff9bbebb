/*
 * Gives ObjectBox the metadata for ServicesToProgressFlags: its stored name, entity id 60, four
 * scalar properties with id as key, a way to read an object's id, and the factory for its cursors.
 * Static fields initialize once, at class load and in source order. That is why __INSTANCE is
 * created before the Property fields that take it as owner. Each interface getter returns these
 * shared static values.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings("unused")
public final class ServicesToProgressFlags_ implements EntityInfo<ServicesToProgressFlags> {

  public static final String __DB_NAME = "ServicesToProgressFlags";
  public static final int __ENTITY_ID = 60;
  public static final String __ENTITY_NAME = "ServicesToProgressFlags";
  public static final Class<ServicesToProgressFlags> __ENTITY_CLASS = ServicesToProgressFlags.class;

  /**
   * Handed out by getCursorFactory so the store can open cursors that read and write this entity.
   */
  public static final CursorFactory<ServicesToProgressFlags> __CURSOR_FACTORY =
      new ServicesToProgressFlagsCursor.CursorFactory();

  public static final ServicesToProgressFlagsIdGetter __ID_GETTER = new ServicesToProgressFlagsIdGetter();

  // Must be initialized before the properties, which reference it
  public static final ServicesToProgressFlags_ __INSTANCE = new ServicesToProgressFlags_();

  /**
   * The second argument is the property's ordinal, which is its index in __ALL_PROPERTIES, and the
   * third is its model id. The trailing true and "id" mark it as the key, stored under the column
   * name id.
   */
  public static final Property<ServicesToProgressFlags> id =
      new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

  public static final Property<ServicesToProgressFlags> progressFlagId =
      new Property<>(__INSTANCE, 1, 2, Long.TYPE, "progressFlagId");

  public static final Property<ServicesToProgressFlags> serviceId =
      new Property<>(__INSTANCE, 2, 3, Long.TYPE, "serviceId");

  /**
   * sort is the one int property here; the other three are longs.
   */
  public static final Property<ServicesToProgressFlags> sort =
      new Property<>(__INSTANCE, 3, 4, Integer.TYPE, "sort");

  /**
   * Entries follow ordinal order 0 to 3, so position n holds the property built with ordinal n;
   * keep this when adding a property.
   */
  @SuppressWarnings("unchecked")
  public static final Property<ServicesToProgressFlags>[] __ALL_PROPERTIES =
      new Property[] {
        id, progressFlagId, serviceId, sort
      };
  public static final Property<ServicesToProgressFlags> __ID_PROPERTY = id;

  @Override
  public Property<ServicesToProgressFlags>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ServicesToProgressFlags> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ServicesToProgressFlags> getEntityClass() {
    return __ENTITY_CLASS;
  }

  /**
   * Returns the literal 60 rather than __ENTITY_ID, so the two must be changed together.
   */
  @Override
  public int getEntityId() {
    return 60;
  }

  @Override
  public String getEntityName() {
    return "ServicesToProgressFlags";
  }

  @Override
  public IdGetter<ServicesToProgressFlags> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ServicesToProgressFlags> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the key through the entity's getId; cursors use it through __ID_GETTER to learn an
   * object's current id.
   */
  public static final class ServicesToProgressFlagsIdGetter implements IdGetter<ServicesToProgressFlags> {
    @Override
    public long getId(ServicesToProgressFlags object) {
      return object.getId();
    }
  }
}
