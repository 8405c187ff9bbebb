/*
 * Describes the OverrideCode entity to ObjectBox: its names, entity ID, class, cursor factory, ID
 * getter and three properties, with no relations. OverrideCodeCursor reads the code and timestamp
 * property IDs from here, and the library uses the getters to map objects to records.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OverrideCode_ implements EntityInfo<OverrideCode> {
  public static final String __DB_NAME = "OverrideCode";

  public static final int __ENTITY_ID = 39;

  public static final String __ENTITY_NAME = "OverrideCode";

  public static final Class<OverrideCode> __ENTITY_CLASS = OverrideCode.class;

  public static final CursorFactory<OverrideCode> __CURSOR_FACTORY = new OverrideCodeCursor.OverrideCodeCursorFactory();

  public static final OverrideCodeIdGetter __ID_GETTER = new OverrideCodeIdGetter();

  /**
   * Created before the properties, which take it as their owner; static fields initialize in
   * order, so moving it below them would pass null.
   */
  public static final OverrideCode_ __INSTANCE = new OverrideCode_();

  /**
   * id is the key property at ordinal 0 with property ID 1; code and timestamp follow as strings
   * that may be null.
   */
  public static final Property<OverrideCode> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<OverrideCode> code = new Property<>(__INSTANCE, 1, 2, String.class, "code");

  public static final Property<OverrideCode> timestamp = new Property<>(__INSTANCE, 2, 3, String.class, "timestamp");

  /**
   * Kept in ordinal order 0 to 2.
   */
  public static final Property<OverrideCode>[] __ALL_PROPERTIES = new Property[]{
      id,
      code,
      timestamp
  };

  public static final Property<OverrideCode> __ID_PROPERTY = id;

  @SuppressWarnings("unchecked")
  @Override
  public Property<OverrideCode>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<OverrideCode> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<OverrideCode> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<OverrideCode> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<OverrideCode> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Supplies the key that the cursor's getId returns.
   */
  public static final class OverrideCodeIdGetter implements IdGetter<OverrideCode> {
    @Override
    public long getId(OverrideCode object) {
      return object.getId();
    }
  }
}
