/*
 * Describes the stored BinMasterRoundOrder entity to the ObjectBox store. It declares one Property
 * per persisted field and a to-one relation to ServiceRegistry, and it supplies the cursor
 * factory, id getter, names and entity id that the EntityInfo getters hand to the store. Every
 * member is a static constant built once during class initialization, so declaration order
 * matters. The singleton instance must come before the properties that reference it, and the
 * properties must come before the array and relation that reference them. The getters return these
 * shared constants, so every caller sees the same objects.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BinMasterRoundOrder_ implements EntityInfo<BinMasterRoundOrder> {

  /**
   * Stored name returned by getDbName; it is the same text that getEntityName returns.
   */
  public static final String __DB_NAME = "BinMasterRoundOrder";

  /**
   * getEntityId reports this number to the store as the entity's id in its model.
   */
  public static final int __ENTITY_ID = 4;

  public static final String __ENTITY_NAME = "BinMasterRoundOrder";

  public static final Class<BinMasterRoundOrder> __ENTITY_CLASS = BinMasterRoundOrder.class;

  /**
   * The store asks this factory for a cursor over BinMasterRoundOrder objects; the nested class it
   * instantiates belongs to BinMasterRoundOrderCursor.
   */
  public static final CursorFactory<BinMasterRoundOrder> __CURSOR_FACTORY = new BinMasterRoundOrderCursor.CursorFactory();

  public static final BinMasterRoundOrderIdGetter __ID_GETTER = new BinMasterRoundOrderIdGetter();

  /**
   * Must stay above every Property and RelationInfo below. Static fields initialize top to bottom,
   * so a later declaration would pass null into those constructors.
   */
  public final static BinMasterRoundOrder_ __INSTANCE = new BinMasterRoundOrder_();

  /**
   * The arguments are, in order: this entity's info, the ordinal, the property id, the Java type
   * and the field name. Only the id property adds a true flag and its stored name. Here the
   * ordinal is 0 and the id is 1, and each following property keeps its id one above its ordinal;
   * for example, regNumber has ordinal 1 and id 2, and alreadyUpdated has ordinal 39 and id 40.
   */
  public final static Property<BinMasterRoundOrder> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<BinMasterRoundOrder> regNumber = new Property<>(__INSTANCE, 1, 2, String.class, "regNumber");

  public final static Property<BinMasterRoundOrder> prefTime = new Property<>(__INSTANCE, 2, 3, String.class, "prefTime");

  public final static Property<BinMasterRoundOrder> prefTimeTo = new Property<>(__INSTANCE, 3, 4, String.class, "prefTimeTo");

  public final static Property<BinMasterRoundOrder> count = new Property<>(__INSTANCE, 4, 5, int.class, "count");

  public final static Property<BinMasterRoundOrder> note = new Property<>(__INSTANCE, 5, 6, String.class, "note");

  public final static Property<BinMasterRoundOrder> quantity = new Property<>(__INSTANCE, 6, 7, int.class, "quantity");

  public final static Property<BinMasterRoundOrder> address1 = new Property<>(__INSTANCE, 7, 8, String.class, "address1");

  public final static Property<BinMasterRoundOrder> address2 = new Property<>(__INSTANCE, 8, 9, String.class, "address2");

  public final static Property<BinMasterRoundOrder> address3 = new Property<>(__INSTANCE, 9, 10, String.class, "address3");

  public final static Property<BinMasterRoundOrder> postCode = new Property<>(__INSTANCE, 10, 11, String.class, "postCode");

  public final static Property<BinMasterRoundOrder> cityName = new Property<>(__INSTANCE, 11, 12, String.class, "cityName");

  /**
   * serviceId is a plain long column and also the id property that the service relation below
   * reads its target id from.
   */
  public final static Property<BinMasterRoundOrder> serviceId = new Property<>(__INSTANCE, 12, 13, long.class, "serviceId");

  public final static Property<BinMasterRoundOrder> orderHistoryId = new Property<>(__INSTANCE, 13, 14, long.class, "orderHistoryId");

  public final static Property<BinMasterRoundOrder> gradeId = new Property<>(__INSTANCE, 14, 15, long.class, "gradeId");

  public final static Property<BinMasterRoundOrder> gradeClassId = new Property<>(__INSTANCE, 15, 16, long.class, "gradeClassId");

  public final static Property<BinMasterRoundOrder> gradeClass = new Property<>(__INSTANCE, 16, 17, String.class, "gradeClass");

  public final static Property<BinMasterRoundOrder> grade = new Property<>(__INSTANCE, 17, 18, String.class, "grade");

  public final static Property<BinMasterRoundOrder> container = new Property<>(__INSTANCE, 18, 19, String.class, "container");

  public final static Property<BinMasterRoundOrder> containerSizeId = new Property<>(__INSTANCE, 19, 20, long.class, "containerSizeId");

  public final static Property<BinMasterRoundOrder> customerAddressId = new Property<>(__INSTANCE, 20, 21, long.class, "customerAddressId");

  public final static Property<BinMasterRoundOrder> name = new Property<>(__INSTANCE, 21, 22, String.class, "name");

  public final static Property<BinMasterRoundOrder> fullAddress = new Property<>(__INSTANCE, 22, 23, String.class, "fullAddress");

  public final static Property<BinMasterRoundOrder> shortCustomerAddressId = new Property<>(__INSTANCE, 23, 24, long.class, "shortCustomerAddressId");

  /**
   * latitude and longitude are the only double-typed properties of this entity.
   */
  public final static Property<BinMasterRoundOrder> latitude = new Property<>(__INSTANCE, 24, 25, double.class, "latitude");

  public final static Property<BinMasterRoundOrder> longitude = new Property<>(__INSTANCE, 25, 26, double.class, "longitude");

  public final static Property<BinMasterRoundOrder> period = new Property<>(__INSTANCE, 26, 27, String.class, "period");

  public final static Property<BinMasterRoundOrder> endDate = new Property<>(__INSTANCE, 27, 28, String.class, "endDate");

  public final static Property<BinMasterRoundOrder> startDate = new Property<>(__INSTANCE, 28, 29, String.class, "startDate");

  /**
   * The boolean-typed properties are isOnStop, siteIsOnStop and the three update flags at the end.
   */
  public final static Property<BinMasterRoundOrder> isOnStop = new Property<>(__INSTANCE, 29, 30, boolean.class, "isOnStop");

  public final static Property<BinMasterRoundOrder> siteIsOnStop = new Property<>(__INSTANCE, 30, 31, boolean.class, "siteIsOnStop");

  public final static Property<BinMasterRoundOrder> depotAddress = new Property<>(__INSTANCE, 31, 32, String.class, "depotAddress");

  public final static Property<BinMasterRoundOrder> sort = new Property<>(__INSTANCE, 32, 33, int.class, "sort");

  public final static Property<BinMasterRoundOrder> vehicleId = new Property<>(__INSTANCE, 33, 34, long.class, "vehicleId");

  public final static Property<BinMasterRoundOrder> binRoundId = new Property<>(__INSTANCE, 34, 35, long.class, "binRoundId");

  public final static Property<BinMasterRoundOrder> index = new Property<>(__INSTANCE, 35, 36, int.class, "index");

  public final static Property<BinMasterRoundOrder> shiftDate = new Property<>(__INSTANCE, 36, 37, String.class, "shiftDate");

  public final static Property<BinMasterRoundOrder> shouldUpdate = new Property<>(__INSTANCE, 37, 38, boolean.class, "shouldUpdate");

  public final static Property<BinMasterRoundOrder> forceUpdate = new Property<>(__INSTANCE, 38, 39, boolean.class, "forceUpdate");

  public final static Property<BinMasterRoundOrder> alreadyUpdated = new Property<>(__INSTANCE, 39, 40, boolean.class, "alreadyUpdated");

  /**
   * Links serviceId to ServiceRegistry_ as a to-one relation. The relation keeps the target id in
   * serviceId and reaches an entity's ToOne holder through the getter passed here.
   */
  public final static RelationInfo<BinMasterRoundOrder, ServiceRegistry> service = new RelationInfo<>(__INSTANCE, ServiceRegistry_.__INSTANCE,
    serviceId, new ToOneGetter<BinMasterRoundOrder>() {
        // Returns the ToOne object already held in the entity's service field; nothing new is
        // created here.
        @Override
        public ToOne<ServiceRegistry> getToOne(BinMasterRoundOrder entity) {
          return entity.service;
        }
      });

  /**
   * Lists every property in ordinal order, so each entry's ordinal equals its index (id at 0,
   * alreadyUpdated at 39), and a new property must keep that match. Java cannot create generic
   * arrays, so the array is built with the raw Property type and the unchecked warning is
   * suppressed.
   */
  @SuppressWarnings("unchecked")
  public final static Property<BinMasterRoundOrder>[] __ALL_PROPERTIES = new Property[]{
    id,
    regNumber,
    prefTime,
    prefTimeTo,
    count,
    note,
    quantity,
    address1,
    address2,
    address3,
    postCode,
    cityName,
    serviceId,
    orderHistoryId,
    gradeId,
    gradeClassId,
    gradeClass,
    grade,
    container,
    containerSizeId,
    customerAddressId,
    name,
    fullAddress,
    shortCustomerAddressId,
    latitude,
    longitude,
    period,
    endDate,
    startDate,
    isOnStop,
    siteIsOnStop,
    depotAddress,
    sort,
    vehicleId,
    binRoundId,
    index,
    shiftDate,
    shouldUpdate,
    forceUpdate,
    alreadyUpdated
  };

  /**
   * The id property doubles as the primary key; getIdProperty returns this same object.
   */
  public final static Property<BinMasterRoundOrder> __ID_PROPERTY = id;

  /**
   * Returns the shared static array itself, not a copy, so a caller that writes into it changes it
   * for every other caller.
   */
  @Override
  public Property<BinMasterRoundOrder>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<BinMasterRoundOrder> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<BinMasterRoundOrder> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<BinMasterRoundOrder> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<BinMasterRoundOrder> getEntityClass() {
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
   * The store reads an object's key through this getter, which passes on whatever the entity's
   * getId returns without checking it.
   */
  public static final class BinMasterRoundOrderIdGetter implements IdGetter<BinMasterRoundOrder> {
    @Override
    public long getId(BinMasterRoundOrder object) {
      return object.getId();
    }
  }

}
