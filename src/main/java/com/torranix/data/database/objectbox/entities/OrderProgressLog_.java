/*
 * Describes the OrderProgressLog entity to ObjectBox: names, entity ID, class, cursor factory, ID
 * getter, ten properties and one to-one relation. OrderProgressLogCursor reads the property IDs
 * from these fields, and queries and the library use the same Property objects and getters. The
 * only link is trailLocation, a to-one reference to TrailLocation stored in trailLocationId.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OrderProgressLog_ implements EntityInfo<OrderProgressLog> {
  public static final String __DB_NAME = "OrderProgressLog";

  public static final int __ENTITY_ID = 38;

  public static final String __ENTITY_NAME = "OrderProgressLog";

  public static final Class<OrderProgressLog> __ENTITY_CLASS = OrderProgressLog.class;

  public static final CursorFactory<OrderProgressLog> __CURSOR_FACTORY = new OrderProgressLogCursor.OrderProgressLogCursorFactory();

  public static final OrderProgressLogIdGetter __ID_GETTER = new OrderProgressLogIdGetter();

  /**
   * Must be initialized before the Property and RelationInfo fields, which take it as their owner;
   * static fields run top to bottom.
   */
  public static final OrderProgressLog_ __INSTANCE = new OrderProgressLog_();

  /**
   * Here each property's ID is its ordinal plus one, from id (0, 1) to trailLocationId (9, 10). id
   * is marked as the key, so the cursor passes it as the put key, not as a value.
   */
  public static final Property<OrderProgressLog> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<OrderProgressLog> orderId = new Property<>(__INSTANCE, 1, 2, long.class, "orderId");

  public static final Property<OrderProgressLog> driverId = new Property<>(__INSTANCE, 2, 3, long.class, "driverId");

  public static final Property<OrderProgressLog> vehicleId = new Property<>(__INSTANCE, 3, 4, long.class, "vehicleId");

  /**
   * orderDate and timestamp are the two String properties; the cursor leaves a null value out of
   * the put.
   */
  public static final Property<OrderProgressLog> orderDate = new Property<>(__INSTANCE, 4, 5, String.class, "orderDate");

  public static final Property<OrderProgressLog> progressId = new Property<>(__INSTANCE, 5, 6, long.class, "progressId");

  public static final Property<OrderProgressLog> timestamp = new Property<>(__INSTANCE, 6, 7, String.class, "timestamp");

  public static final Property<OrderProgressLog> locationServerId = new Property<>(__INSTANCE, 7, 8, long.class, "locationServerId");

  public static final Property<OrderProgressLog> locationId = new Property<>(__INSTANCE, 8, 9, long.class, "locationId");

  /**
   * Holds the ID of the TrailLocation target of the trailLocation relation below.
   */
  public static final Property<OrderProgressLog> trailLocationId = new Property<>(__INSTANCE, 9, 10, long.class, "trailLocationId", true);

  /**
   * Order matches ordinals 0 to 9.
   */
  public static final Property<OrderProgressLog>[] __ALL_PROPERTIES = new Property[]{
      id,
      orderId,
      driverId,
      vehicleId,
      orderDate,
      progressId,
      timestamp,
      locationServerId,
      locationId,
      trailLocationId
  };

  public static final Property<OrderProgressLog> __ID_PROPERTY = id;

  /**
   * Ties the trailLocation field to trailLocationId, so the target's ID is stored in that
   * property.
   */
  @SuppressWarnings("unchecked")
  public static final RelationInfo<OrderProgressLog, TrailLocation> trailLocation =
      new RelationInfo<>(__INSTANCE, TrailLocation_.__INSTANCE,
      trailLocationId,
      new ToOneGetter<OrderProgressLog>() {
        @Override
        public ToOne<TrailLocation> getToOne(OrderProgressLog entity) {
          return entity.trailLocation;
        }
      }
  );

  @SuppressWarnings("unchecked")
  @Override
  public Property<OrderProgressLog>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<OrderProgressLog> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<OrderProgressLog> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<OrderProgressLog> getCursorFactory() {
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
  public Class<OrderProgressLog> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * getId feeds both getIdGetter and the cursor's getId.
   */
  public static final class OrderProgressLogIdGetter implements IdGetter<OrderProgressLog> {
    @Override
    public long getId(OrderProgressLog object) {
      return object.getId();
    }
  }
}
