/*
 * Describes the DriverOrderUpdateQueue entity to ObjectBox: its name, entity id 25, the id as its
 * single property, the factory for DriverOrderUpdateQueueCursor, and the id getter. Every method
 * returns a static field. Because static fields initialise in the order written, __INSTANCE is
 * created before the id property that refers to it, and __ID_PROPERTY, placed further down, is
 * only assigned after id exists.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DriverOrderUpdateQueue_ implements EntityInfo<DriverOrderUpdateQueue> {
  public static final io.objectbox.Property<DriverOrderUpdateQueue>[] __ALL_PROPERTIES;
  public static final Class<DriverOrderUpdateQueue> __ENTITY_CLASS = DriverOrderUpdateQueue.class;
  public static final String __DB_NAME = "DriverOrderUpdateQueue";
  public static final int __ENTITY_ID = 25;
  public static final String __ENTITY_NAME = "DriverOrderUpdateQueue";

  public static final CursorFactory<DriverOrderUpdateQueue> __CURSOR_FACTORY = new DriverOrderUpdateQueueCursor.Factory();

  public static final DriverOrderUpdateQueueIdGetter __ID_GETTER = new DriverOrderUpdateQueueIdGetter();

  public static final DriverOrderUpdateQueue_ __INSTANCE = new DriverOrderUpdateQueue_();

  /**
   * Position 0 and property id 1; the true flag marks it as the id property.
   */
  public static final io.objectbox.Property<DriverOrderUpdateQueue> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  static {
    // Holds only id, matching the cursor's put, which writes no other field.
    __ALL_PROPERTIES = new io.objectbox.Property[]{id};
  }

  @Override
  public io.objectbox.Property<DriverOrderUpdateQueue>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<DriverOrderUpdateQueue> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<DriverOrderUpdateQueue> getEntityClass() {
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
  public IdGetter<DriverOrderUpdateQueue> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.Property<DriverOrderUpdateQueue> getIdProperty() {
    return __ID_PROPERTY;
  }

  public final static io.objectbox.Property<DriverOrderUpdateQueue> __ID_PROPERTY = id;

  /**
   * Returns the entity's own id; DriverOrderUpdateQueueCursor.getId delegates here.
   */
  public static final class DriverOrderUpdateQueueIdGetter implements IdGetter<DriverOrderUpdateQueue> {
    @Override
    public long getId(DriverOrderUpdateQueue object) {
      return object.getId();
    }
  }
}
