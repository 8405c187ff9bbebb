/*
 * Describes the DriverOrderLocationLog entity to ObjectBox: its name, entity id 58, the properties
 * id, longitude and latitude, the cursor factory that builds DriverOrderLocationLogCursor, and the
 * id getter. Every method returns one of the static fields. Static fields are set up in the order
 * they are written, so __INSTANCE must come before the properties that take it, and the property
 * array is filled in the static block once all three exist.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DriverOrderLocationLog_ implements EntityInfo<DriverOrderLocationLog> {
  public static final io.objectbox.Property<DriverOrderLocationLog>[] __ALL_PROPERTIES;
  public static final Class<DriverOrderLocationLog> __ENTITY_CLASS = DriverOrderLocationLog.class;
  public static final String __DB_NAME = "DriverOrderLocationLog";
  public static final int __ENTITY_ID = 58;
  public static final String __ENTITY_NAME = "DriverOrderLocationLog";

  public static final CursorFactory<DriverOrderLocationLog> __CURSOR_FACTORY = new DriverOrderLocationLogCursor.Factory();

  public static final DriverOrderLocationLogIdGetter __ID_GETTER = new DriverOrderLocationLogIdGetter();

  /**
   * Single shared instance, passed to each Property here and to the cursor's constructor.
   */
  public static final DriverOrderLocationLog_ __INSTANCE = new DriverOrderLocationLog_();

  /**
   * Arguments are owner, position 0, property id 1, type, name, a true flag marking this as the id
   * property, and the stored name.
   */
  public static final io.objectbox.Property<DriverOrderLocationLog> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Position 1 and property id 2; the cursor reads this id to label the longitude value when
   * writing.
   */
  public static final io.objectbox.Property<DriverOrderLocationLog> longitude = new io.objectbox.Property<>(__INSTANCE, 1, 2, double.class, "longitude");

  public static final io.objectbox.Property<DriverOrderLocationLog> latitude = new io.objectbox.Property<>(__INSTANCE, 2, 3, double.class, "latitude");

  static {
    // Array order follows the positions 0, 1, 2 given to each property.
    __ALL_PROPERTIES = new io.objectbox.Property[]{id, longitude, latitude};
  }

  @Override
  public io.objectbox.Property<DriverOrderLocationLog>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<DriverOrderLocationLog> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<DriverOrderLocationLog> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public IdGetter<DriverOrderLocationLog> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.Property<DriverOrderLocationLog> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Set from id, which is initialised earlier in the file, so getIdProperty never returns null.
   */
  public final static io.objectbox.Property<DriverOrderLocationLog> __ID_PROPERTY = id;

  /**
   * Reads the id straight from the entity; DriverOrderLocationLogCursor.getId delegates here.
   */
  public static final class DriverOrderLocationLogIdGetter implements IdGetter<DriverOrderLocationLog> {
    @Override
    public long getId(DriverOrderLocationLog object) {
      return object.getId();
    }
  }
}
