/*
 * Describes the PushToken entity to ObjectBox: its entity id and names, the id, token and uploaded
 * properties for queries, the id getter and the factory that creates PushTokenCursor. The cursor
 * reads the property ids from here, and the EntityInfo methods return the same static objects.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * Properties for entity "PushToken". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PushToken_ implements EntityInfo<PushToken> {
  public static final String __DB_NAME = "PushToken";

  /**
   * getEntityId returns this same number as a literal; keep them equal.
   */
  public static final int __ENTITY_ID = 48;

  public static final String __ENTITY_NAME = "PushToken";

  public static final Class<PushToken> __ENTITY_CLASS = PushToken.class;

  /**
   * @internal
   */
  public static final CursorFactory<PushToken> __CURSOR_FACTORY = new PushTokenCursor.CursorFactory();

  /**
   * @internal
   */
  public static final IdGetter __ID_GETTER = new IdGetter();

  /**
   * Must be initialized before the Property fields below, since each passes __INSTANCE to its
   * constructor and would otherwise receive null.
   */
  public static final PushToken_ __INSTANCE = new PushToken_();

  public static final Property<PushToken> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<PushToken> token = new Property<>(__INSTANCE, 1, 2, String.class, "token");

  /**
   * Ordinal 2, property id 3. PushTokenCursor writes this value into a long slot as 1 or 0.
   */
  public static final Property<PushToken> uploaded = new Property<>(__INSTANCE, 2, 3, boolean.class, "uploaded");

  /**
   * The order follows the ordinals 0, 1 and 2.
   */
  @SuppressWarnings("unchecked")
  public static final Property<PushToken>[] __ALL_PROPERTIES = new Property[]{
      id,
      token,
      uploaded
  };

  public static final Property<PushToken> __ID_PROPERTY = id;

  @Override
  public Class<PushToken> getEntityClass() {
    return PushToken.class;
  }

  @Override
  public int getEntityId() {
    return 48;
  }

  @Override
  public String getEntityName() {
    return "PushToken";
  }

  @Override
  public String getDbName() {
    return "PushToken";
  }

  @Override
  public io.objectbox.internal.IdGetter<PushToken> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<PushToken> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<PushToken>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<PushToken> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * @internal
   */
  public static final class IdGetter implements io.objectbox.internal.IdGetter<PushToken> {
    @Override
    public long getId(PushToken object) {
      return object.getId();
    }
  }

}
