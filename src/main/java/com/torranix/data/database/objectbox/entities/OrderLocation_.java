/*
 * Describes the OrderLocation entity to ObjectBox: names, entity ID, class, cursor factory, ID
 * getter, four long properties and four relations. orderId is the key and is read through
 * OrderLocationIdGetter. arrival and exit are to-one links to Location, and driverOrder is a
 * to-one link to DriverOrder, each stored as a target-ID property. services is the reverse side of
 * Location's orderLocation link, so it has no column of its own.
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

public final class OrderLocation_ implements EntityInfo<OrderLocation> {
  public static final String __DB_NAME = "OrderLocation";

  public static final int __ENTITY_ID = 62;

  public static final String __ENTITY_NAME = "OrderLocation";

  public static final Class<OrderLocation> __ENTITY_CLASS = OrderLocation.class;

  public static final CursorFactory<OrderLocation> __CURSOR_FACTORY = new OrderLocationCursor.OrderLocationCursorFactory();

  public static final OrderLocationIdGetter __ID_GETTER = new OrderLocationIdGetter();

  /**
   * Created before the properties and relations that take it as their owner; moving it below them
   * would pass null during static initialization.
   */
  public static final OrderLocation_ __INSTANCE = new OrderLocation_();

  public static final Property<OrderLocation> orderId = new Property<>(__INSTANCE, 0, 6, long.class, "orderId", true, "orderId");

  /**
   * Ordinal and property ID differ here: arrivalId sits at position 1 in __ALL_PROPERTIES but has
   * property ID 2, and orderId is at position 0 with ID 6, so code needing the stored ID must use
   * Property.id, not the array position.
   */
  public static final Property<OrderLocation> arrivalId = new Property<>(__INSTANCE, 1, 2, long.class, "arrivalId", true);

  public static final Property<OrderLocation> exitId = new Property<>(__INSTANCE, 2, 3, long.class, "exitId", true);

  public static final Property<OrderLocation> driverOrderId = new Property<>(__INSTANCE, 3, 5, long.class, "driverOrderId", true);

  /**
   * Listed in ordinal order 0 to 3, matching the second constructor argument of each property.
   */
  public static final Property<OrderLocation>[] __ALL_PROPERTIES = new Property[]{
      orderId,
      arrivalId,
      exitId,
      driverOrderId
  };

  public static final Property<OrderLocation> __ID_PROPERTY = orderId;

  @SuppressWarnings("unchecked")
  public static final RelationInfo<OrderLocation, Location> arrival =
      new RelationInfo<>(__INSTANCE, Location_.__INSTANCE,
      arrivalId,
      new ToOneGetter<OrderLocation>() {
        @Override
        public ToOne<Location> getToOne(OrderLocation entity) {
          return entity.arrival;
        }
      }
  );

  @SuppressWarnings("unchecked")
  public static final RelationInfo<OrderLocation, Location> exit =
      new RelationInfo<>(__INSTANCE, Location_.__INSTANCE,
      exitId,
      new ToOneGetter<OrderLocation>() {
        @Override
        public ToOne<Location> getToOne(OrderLocation entity) {
          return entity.exit;
        }
      }
  );

  @SuppressWarnings("unchecked")
  public static final RelationInfo<OrderLocation, DriverOrder> driverOrder =
      new RelationInfo<>(__INSTANCE, DriverOrder_.__INSTANCE,
      driverOrderId,
      new ToOneGetter<OrderLocation>() {
        @Override
        public ToOne<DriverOrder> getToOne(OrderLocation entity) {
          return entity.driverOrder;
        }
      }
  );

  /**
   * Its members are the Location objects whose orderLocationId equals this entity's orderId; the
   * second getter reaches the owning side from a Location.
   */
  @SuppressWarnings("unchecked")
  public static final RelationInfo<OrderLocation, Location> services =
      new RelationInfo<>(__INSTANCE, Location_.__INSTANCE,
      new ToManyGetter<OrderLocation>() {
        @Override
        public List<Location> getToMany(OrderLocation entity) {
          return entity.services;
        }
      }, Location_.orderLocationId, new ToOneGetter<Location>() {
        @Override
        public ToOne<OrderLocation> getToOne(Location entity) {
          return entity.orderLocation;
        }
      }
  );

  @SuppressWarnings("unchecked")
  @Override
  public Property<OrderLocation>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<OrderLocation> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<OrderLocation> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<OrderLocation> getCursorFactory() {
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
  public Class<OrderLocation> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Reads the key from orderId because that property is the ID property of this entity.
   */
  public static final class OrderLocationIdGetter implements IdGetter<OrderLocation> {
    @Override
    public long getId(OrderLocation object) {
      return object.getOrderId();
    }
  }
}
