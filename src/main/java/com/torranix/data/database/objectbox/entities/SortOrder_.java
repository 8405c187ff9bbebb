/*
 * Describes the SortOrder entity to ObjectBox: its stored name, entity id 49, seven properties (an
 * id key, four longs and two strings), how to read an object's id, and the cursor factory.
 * SortOrderCursor reads its property ids and __ID_GETTER from here, so changing a property's id or
 * type here changes what put writes. Static fields initialize in source order, which is why
 * __INSTANCE comes before the properties that take it as owner.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings("unused")
public final class SortOrder_ implements EntityInfo<SortOrder> {

  public static final String __DB_NAME = "SortOrder";
  public static final int __ENTITY_ID = 49;
  public static final String __ENTITY_NAME = "SortOrder";
  public static final Class<SortOrder> __ENTITY_CLASS = SortOrder.class;

  /**
   * Returned by getCursorFactory; the store uses it to wrap native cursor handles in
   * SortOrderCursor.
   */
  public static final CursorFactory<SortOrder> __CURSOR_FACTORY = new SortOrderCursor.Factory();

  public static final SortOrderIdGetter __ID_GETTER = new SortOrderIdGetter();

  // Must be initialized before the properties, which reference it
  public static final SortOrder_ __INSTANCE = new SortOrder_();

  /**
   * After the owner come the ordinal, the model id, the Java type and the name; true with "id"
   * marks the key and its column name.
   */
  public static final Property<SortOrder> id =
      new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

  public static final Property<SortOrder> vehicleId =
      new Property<>(__INSTANCE, 1, 2, Long.TYPE, "vehicleId");

  public static final Property<SortOrder> driverId =
      new Property<>(__INSTANCE, 2, 3, Long.TYPE, "driverId");

  /**
   * One of the two String properties; SortOrderCursor leaves them unwritten when null.
   */
  public static final Property<SortOrder> shiftDate =
      new Property<>(__INSTANCE, 3, 4, String.class, "shiftDate");

  public static final Property<SortOrder> timestamp =
      new Property<>(__INSTANCE, 4, 5, String.class, "timestamp");

  public static final Property<SortOrder> sortedId =
      new Property<>(__INSTANCE, 5, 6, Long.TYPE, "sortedId");

  /**
   * afterId is the one long written in the cursor's second, completing collect call.
   */
  public static final Property<SortOrder> afterId =
      new Property<>(__INSTANCE, 6, 7, Long.TYPE, "afterId");

  /**
   * Kept in ordinal order 0 to 6, so index n matches the property built with ordinal n.
   */
  @SuppressWarnings("unchecked")
  public static final Property<SortOrder>[] __ALL_PROPERTIES =
      new Property[] {
        id, vehicleId, driverId, shiftDate, timestamp, sortedId, afterId
      };
  public static final Property<SortOrder> __ID_PROPERTY = id;

  @Override
  public Property<SortOrder>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<SortOrder> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<SortOrder> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // The literal 49 duplicates __ENTITY_ID; keep the two equal.
    return 49;
  }

  @Override
  public String getEntityName() {
    return "SortOrder";
  }

  @Override
  public IdGetter<SortOrder> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SortOrder> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns the entity's stored key; SortOrderCursor.getId delegates to this.
   */
  public static final class SortOrderIdGetter implements IdGetter<SortOrder> {
    @Override
    public long getId(SortOrder object) {
      return object.getId();
    }
  }
}
