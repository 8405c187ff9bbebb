/*
 * Describes the CategoryRegistry entity to ObjectBox: an id property and three string properties,
 * plus the cursor factory, id getter, names and entity id that the EntityInfo getters return. Each
 * member is a static constant. Java initializes static fields top to bottom, so __INSTANCE must
 * come before the properties that receive it, and the properties before the array that lists them.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties for Entity.
 */
public final class CategoryRegistry_ implements EntityInfo<CategoryRegistry> {
// @formatter:off

  public final static String __DB_NAME = "CategoryRegistry";

  public final static int __ENTITY_ID = 8;

  public final static String __ENTITY_NAME = "CategoryRegistry";

  public final static Class<CategoryRegistry> __ENTITY_CLASS = CategoryRegistry.class;

  public final static CursorFactory<CategoryRegistry> __CURSOR_FACTORY = new CategoryRegistryCursor.Factory();

  public final static CategoryRegistryIdGetter __ID_GETTER = new CategoryRegistryIdGetter();

  public final static CategoryRegistry_ __INSTANCE = new CategoryRegistry_();

  public final static Property<CategoryRegistry> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Ordinal 1 and property id 2. Each property here keeps its id one above its ordinal, as name
   * (2, 3) and iconUrl (3, 4) show.
   */
  public final static Property<CategoryRegistry> description = new Property<>(__INSTANCE, 1, 2, String.class, "description");

  public final static Property<CategoryRegistry> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

  public final static Property<CategoryRegistry> iconUrl = new Property<>(__INSTANCE, 3, 4, String.class, "iconUrl");

  /**
   * Entries follow ordinal order, so each index matches that entry's ordinal. The raw array type
   * works around Java's ban on generic array creation, hence the suppressed warning.
   */
  @SuppressWarnings("unchecked")
  public final static Property<CategoryRegistry>[] __ALL_PROPERTIES = new Property[]{
    id,
    description,
    name,
    iconUrl
  };

  /**
   * Points at the same object as id, so getIdProperty and the id field always agree.
   */
  public final static Property<CategoryRegistry> __ID_PROPERTY = id;

  /**
   * Returns the shared static array itself; writes through the result affect every caller.
   */
  @Override
  public Property<CategoryRegistry>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<CategoryRegistry> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<CategoryRegistry> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CategoryRegistry> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<CategoryRegistry> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * CategoryRegistryCursor.getId delegates here; the value is the entity's getId result,
   * unchanged.
   */
  public static final class CategoryRegistryIdGetter implements IdGetter<CategoryRegistry> {
    @Override
    public long getId(CategoryRegistry object) {
      return object.getId();
    }
  }

}
// @formatter:on
