/*
 * Describes the OrderLocationLog entity to ObjectBox: its names, entity ID, class, cursor factory,
 * ID getter, four properties and three relations. OrderLocationLogCursor takes its property IDs
 * from these fields, and the library uses getAllProperties, getIdProperty and the getters to map
 * objects to stored records. arrival and exit are to-one links to LocationLog held in arrivalId
 * and exitId. services is the reverse side of LocationLog's orderLocationLog link.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class OrderLocationLog_ implements EntityInfo<OrderLocationLog> {
  public static final String __DB_NAME = "OrderLocationLog";

  public static final int __ENTITY_ID = 63;

  public static final String __ENTITY_NAME = "OrderLocationLog";

  public static final Class<OrderLocationLog> __ENTITY_CLASS = OrderLocationLog.class;

  public static final CursorFactory<OrderLocationLog> __CURSOR_FACTORY = new OrderLocationLogCursor.OrderLocationLogCursorFactory();

  public static final OrderLocationLogIdGetter __ID_GETTER = new OrderLocationLogIdGetter();

  /**
   * __INSTANCE must be created before the Property and RelationInfo fields below, which pass it to
   * their constructors; static fields initialize top to bottom, so moving it lower would hand them
   * null.
   */
  public static final OrderLocationLog_ __INSTANCE = new OrderLocationLog_();

  /**
   * Arguments are ordinal (position in __ALL_PROPERTIES), property ID, type and name; orderId is
   * flagged as the ID property, so the cursor passes it as the put key rather than as a value.
   */
  public static final Property<OrderLocationLog> orderId = new Property<>(__INSTANCE, 0, 4, long.class, "orderId", true, "orderId");

  /**
   * driverId is a boxed Long, so it may be null; the cursor then leaves it out of the put.
   */
  public static final Property<OrderLocationLog> driverId = new Property<>(__INSTANCE, 1, 7, Long.class, "driverId");

  public static final Property<OrderLocationLog> arrivalId = new Property<>(__INSTANCE, 2, 5, long.class, "arrivalId", true);

  public static final Property<OrderLocationLog> exitId = new Property<>(__INSTANCE, 3, 6, long.class, "exitId", true);

  /**
   * Order must match the ordinals 0 to 3 given to each property.
   */
  public static final Property<OrderLocationLog>[] __ALL_PROPERTIES = new Property[]{
      orderId,
      driverId,
      arrivalId,
      exitId
  };

  public static final Property<OrderLocationLog> __ID_PROPERTY = orderId;

  @SuppressWarnings("unchecked")
  public static final RelationInfo<OrderLocationLog, LocationLog> arrival =
      new RelationInfo<>(__INSTANCE, LocationLog_.__INSTANCE,
      arrivalId,
      new ToOneGetter<OrderLocationLog>() {
        @Override
        public ToOne<LocationLog> getToOne(OrderLocationLog entity) {
          return entity.arrival;
        }
      }
  );

  @SuppressWarnings("unchecked")
  public static final RelationInfo<OrderLocationLog, LocationLog> exit =
      new RelationInfo<>(__INSTANCE, LocationLog_.__INSTANCE,
      exitId,
      new ToOneGetter<OrderLocationLog>() {
        @Override
        public ToOne<LocationLog> getToOne(OrderLocationLog entity) {
          return entity.exit;
        }
      }
  );

  /**
   * services has no stored column here: its members are the LocationLog objects whose
   * orderLocationLogId points back at this entity, reached from either side through the two
   * getters.
   */
  @SuppressWarnings("unchecked")
  public static final RelationInfo<OrderLocationLog, LocationLog> services =
      new RelationInfo<>(__INSTANCE, LocationLog_.__INSTANCE,
      new ToManyGetter<OrderLocationLog>() {
        @Override
        public List<LocationLog> getToMany(OrderLocationLog entity) {
          return entity.services;
        }
      }, LocationLog_.orderLocationLogId, new ToOneGetter<LocationLog>() {
        @Override
        public ToOne<OrderLocationLog> getToOne(LocationLog entity) {
          return entity.orderLocationLog;
        }
      }
  );

  @SuppressWarnings("unchecked")
  @Override
  public Property<OrderLocationLog>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<OrderLocationLog> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<OrderLocationLog> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<OrderLocationLog> getCursorFactory() {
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
  public Class<OrderLocationLog> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  public static final class OrderLocationLogIdGetter implements IdGetter<OrderLocationLog> {
    @Override
    public long getId(OrderLocationLog object) {
      return object.getOrderId();
    }
  }
}
