/*
 * Describes the DriverOrder entity to ObjectBox: its name, entity id, one Property per stored
 * column, the cursor factory, an id getter and eleven to-one relations. Queries and cursors read
 * the static Property fields. The store reaches everything through the EntityInfo getters, which
 * return these same static objects. Each RelationInfo pairs a key property with the ToOne field it
 * fills on a DriverOrder. All state is static and set during class initialization in textual
 * order, so __INSTANCE must exist before any Property or RelationInfo that takes it, and each
 * relation must follow its key property.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox properties info class for the DriverOrder entity.
 */
public final class DriverOrder_ implements EntityInfo<DriverOrder> {

  /**
   * Entity name and database name are both "DriverOrder"; getEntityName and getDbName return them
   * as they are.
   */
  public static final String __ENTITY_NAME = "DriverOrder";

  public static final String __DB_NAME = "DriverOrder";

  public static final int __ENTITY_ID = 16;

  public static final Class<DriverOrder> __ENTITY_CLASS = DriverOrder.class;

  /**
   * Factory the store calls to build a cursor for this entity inside a transaction;
   * getCursorFactory returns this one shared instance.
   */
  public static final CursorFactory<DriverOrder> __CURSOR_FACTORY = new DriverOrderCursor.DriverOrderCursorFactory();

  /**
   * Typed as the nested getter class rather than IdGetter, so cursor code can keep it in a field
   * of that exact type.
   */
  public static final DriverOrderIdGetter __ID_GETTER = new DriverOrderIdGetter();

  /**
   * Singleton passed to every Property and RelationInfo below. Static fields initialize top to
   * bottom, so moving this line below them would leave each of them holding null for its entity.
   */
  public static final DriverOrder_ __INSTANCE = new DriverOrder_();

  /**
   * Arguments are the owning entity, the ordinal (the index in __ALL_PROPERTIES), the property id
   * that cursors read through Property.id, the Java type and the name. Only the id column also
   * gets the true flag and a column name.
   */
  public static final Property<DriverOrder> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<DriverOrder> driverId = new Property<>(__INSTANCE, 1, 2, long.class, "driverId");

  public static final Property<DriverOrder> vehicleId = new Property<>(__INSTANCE, 2, 3, long.class, "vehicleId");

  public static final Property<DriverOrder> customer = new Property<>(__INSTANCE, 3, 4, String.class, "customer");

  public static final Property<DriverOrder> account = new Property<>(__INSTANCE, 4, 5, boolean.class, "account");

  public static final Property<DriverOrder> prefTime = new Property<>(__INSTANCE, 5, 6, String.class, "prefTime");

  public static final Property<DriverOrder> itinerary = new Property<>(__INSTANCE, 6, 7, String.class, "itinerary");

  public static final Property<DriverOrder> orderNotes = new Property<>(__INSTANCE, 7, 8, String.class, "orderNotes");

  public static final Property<DriverOrder> po = new Property<>(__INSTANCE, 8, 9, String.class, "po");

  public static final Property<DriverOrder> phoneNumber = new Property<>(__INSTANCE, 9, 10, String.class, "phoneNumber");

  public static final Property<DriverOrder> quantity = new Property<>(__INSTANCE, 10, 11, int.class, "quantity");

  public static final Property<DriverOrder> readWeights = new Property<>(__INSTANCE, 11, 12, boolean.class, "readWeights");

  public static final Property<DriverOrder> enterWeights = new Property<>(__INSTANCE, 12, 13, boolean.class, "enterWeights");

  public static final Property<DriverOrder> sort = new Property<>(__INSTANCE, 13, 14, int.class, "sort");

  public static final Property<DriverOrder> ticketRequired = new Property<>(__INSTANCE, 14, 15, boolean.class, "ticketRequired");

  public static final Property<DriverOrder> orderDate = new Property<>(__INSTANCE, 15, 16, String.class, "orderDate");

  /**
   * Ordinals run 0 to 60 with no gaps, but property ids do not: here ordinal 16 pairs with id 19,
   * and ids 17 and 18 appear nowhere in this class.
   */
  public static final Property<DriverOrder> priorityId = new Property<>(__INSTANCE, 16, 19, long.class, "priorityId");

  public static final Property<DriverOrder> binRoundId = new Property<>(__INSTANCE, 17, 20, long.class, "binRoundId");

  /**
   * Worked example of the two numbers: dsRoundId sits at index 18 of __ALL_PROPERTIES, but a
   * cursor addresses its column by id 59.
   */
  public static final Property<DriverOrder> dsRoundId = new Property<>(__INSTANCE, 18, 59, long.class, "dsRoundId");

  public static final Property<DriverOrder> stateId = new Property<>(__INSTANCE, 19, 21, long.class, "stateId");

  public static final Property<DriverOrder> contaminated = new Property<>(__INSTANCE, 20, 22, boolean.class, "contaminated");

  public static final Property<DriverOrder> onStop = new Property<>(__INSTANCE, 21, 23, boolean.class, "onStop");

  public static final Property<DriverOrder> priceDescription = new Property<>(__INSTANCE, 22, 24, String.class, "priceDescription");

  public static final Property<DriverOrder> amountOwed = new Property<>(__INSTANCE, 23, 25, String.class, "amountOwed");

  public static final Property<DriverOrder> transactionType = new Property<>(__INSTANCE, 24, 26, String.class, "transactionType");

  public static final Property<DriverOrder> notTipped = new Property<>(__INSTANCE, 25, 27, boolean.class, "notTipped");

  public static final Property<DriverOrder> driverToTransactPurchases = new Property<>(__INSTANCE, 26, 28, boolean.class, "driverToTransactPurchases");

  public static final Property<DriverOrder> groupId = new Property<>(__INSTANCE, 27, 29, long.class, "groupId");

  /**
   * containerOutId and containerInId are the keys of the containerOut and containerIn relations
   * below. progressFlagId, tipSiteId, serviceId and orderDetailsId likewise key their relations,
   * all without the trailing flag used further down.
   */
  public static final Property<DriverOrder> containerOutId = new Property<>(__INSTANCE, 28, 30, long.class, "containerOutId");

  public static final Property<DriverOrder> containerInId = new Property<>(__INSTANCE, 29, 31, long.class, "containerInId");

  public static final Property<DriverOrder> progressFlagId = new Property<>(__INSTANCE, 30, 32, long.class, "progressFlagId");

  public static final Property<DriverOrder> tipSiteId = new Property<>(__INSTANCE, 31, 33, long.class, "tipSiteId");

  public static final Property<DriverOrder> serviceId = new Property<>(__INSTANCE, 32, 34, long.class, "serviceId");

  public static final Property<DriverOrder> currentReqFor = new Property<>(__INSTANCE, 33, 35, String.class, "currentReqFor");

  public static final Property<DriverOrder> categoryId = new Property<>(__INSTANCE, 34, 36, long.class, "categoryId");

  public static final Property<DriverOrder> disposalAddress = new Property<>(__INSTANCE, 35, 37, String.class, "disposalAddress");

  /**
   * These two plain columns (ordinals 36 and 37) are separate from itineraryCategory1Id and
   * itineraryCategory2Id (ordinals 57 and 58), which key relations. The names differ only in where
   * the digit sits.
   */
  public static final Property<DriverOrder> itineraryCategoryId1 = new Property<>(__INSTANCE, 36, 38, long.class, "itineraryCategoryId1");

  public static final Property<DriverOrder> itineraryCategoryId2 = new Property<>(__INSTANCE, 37, 39, long.class, "itineraryCategoryId2");

  public static final Property<DriverOrder> isOnRoad = new Property<>(__INSTANCE, 38, 40, boolean.class, "isOnRoad");

  public static final Property<DriverOrder> orderDetailsId = new Property<>(__INSTANCE, 39, 41, long.class, "orderDetailsId");

  public static final Property<DriverOrder> groupChanged = new Property<>(__INSTANCE, 40, 42, boolean.class, "groupChanged");

  /**
   * The id rises to 61 while the ordinal continues from 40, so declaration order follows ordinals,
   * not ids.
   */
  public static final Property<DriverOrder> containerOutChanged = new Property<>(__INSTANCE, 41, 61, boolean.class, "containerOutChanged");

  public static final Property<DriverOrder> containerInChanged = new Property<>(__INSTANCE, 42, 62, boolean.class, "containerInChanged");

  public static final Property<DriverOrder> wastePartyOnSite = new Property<>(__INSTANCE, 43, 43, String.class, "wastePartyOnSite");

  public static final Property<DriverOrder> wasteManagementLicence = new Property<>(__INSTANCE, 44, 44, String.class, "wasteManagementLicence");

  public static final Property<DriverOrder> wasteLicenceForDisposalAddress = new Property<>(__INSTANCE, 45, 45, String.class, "wasteLicenceForDisposalAddress");

  public static final Property<DriverOrder> wastePartyOther = new Property<>(__INSTANCE, 46, 46, String.class, "wastePartyOther");

  public static final Property<DriverOrder> isSmartWasteGrade = new Property<>(__INSTANCE, 47, 47, boolean.class, "isSmartWasteGrade");

  public static final Property<DriverOrder> wasteReportReq = new Property<>(__INSTANCE, 48, 48, boolean.class, "wasteReportReq");

  public static final Property<DriverOrder> tonnage = new Property<>(__INSTANCE, 49, 49, String.class, "tonnage");

  public static final Property<DriverOrder> requiresRfidScanning = new Property<>(__INSTANCE, 50, 50, boolean.class, "requiresRfidScanning");

  public static final Property<DriverOrder> shouldCareAboutSide = new Property<>(__INSTANCE, 51, 53, boolean.class, "shouldCareAboutSide");

  public static final Property<DriverOrder> whatThreeWords = new Property<>(__INSTANCE, 52, 64, String.class, "whatThreeWords");

  /**
   * Declared with the boxed Long type, unlike the primitive long id columns, so the column can
   * hold null.
   */
  public static final Property<DriverOrder> ecnId = new Property<>(__INSTANCE, 53, 66, Long.class, "ecnId");

  public static final Property<DriverOrder> ecnUrl = new Property<>(__INSTANCE, 54, 67, String.class, "ecnUrl");

  /**
   * Boxed Boolean, like ecnId, so it can be null, unlike the primitive boolean flags above.
   */
  public static final Property<DriverOrder> weightDependant = new Property<>(__INSTANCE, 55, 65, Boolean.class, "weightDependant");

  /**
   * The trailing true appears only on this property and the next four. Each of the five keys a
   * relation below: mainCategory, itineraryCategory1, itineraryCategory2, supplierSite and
   * orderLocation.
   */
  public static final Property<DriverOrder> mainCategoryId = new Property<>(__INSTANCE, 56, 54, long.class, "mainCategoryId", true);

  public static final Property<DriverOrder> itineraryCategory1Id = new Property<>(__INSTANCE, 57, 55, long.class, "itineraryCategory1Id", true);

  public static final Property<DriverOrder> itineraryCategory2Id = new Property<>(__INSTANCE, 58, 56, long.class, "itineraryCategory2Id", true);

  public static final Property<DriverOrder> supplierSiteId = new Property<>(__INSTANCE, 59, 63, long.class, "supplierSiteId", true);

  public static final Property<DriverOrder> orderLocationId = new Property<>(__INSTANCE, 60, 60, long.class, "orderLocationId", true);

  /**
   * Each entry's index equals the ordinal passed to its constructor, for example id at 0 and
   * orderLocationId at 60. An added property has to keep that match and come after the property
   * fields, or it reads null.
   */
  @SuppressWarnings("unchecked")
  public static final Property<DriverOrder>[] __ALL_PROPERTIES = new Property[] {
      id,
      driverId,
      vehicleId,
      customer,
      account,
      prefTime,
      itinerary,
      orderNotes,
      po,
      phoneNumber,
      quantity,
      readWeights,
      enterWeights,
      sort,
      ticketRequired,
      orderDate,
      priorityId,
      binRoundId,
      dsRoundId,
      stateId,
      contaminated,
      onStop,
      priceDescription,
      amountOwed,
      transactionType,
      notTipped,
      driverToTransactPurchases,
      groupId,
      containerOutId,
      containerInId,
      progressFlagId,
      tipSiteId,
      serviceId,
      currentReqFor,
      categoryId,
      disposalAddress,
      itineraryCategoryId1,
      itineraryCategoryId2,
      isOnRoad,
      orderDetailsId,
      groupChanged,
      containerOutChanged,
      containerInChanged,
      wastePartyOnSite,
      wasteManagementLicence,
      wasteLicenceForDisposalAddress,
      wastePartyOther,
      isSmartWasteGrade,
      wasteReportReq,
      tonnage,
      requiresRfidScanning,
      shouldCareAboutSide,
      whatThreeWords,
      ecnId,
      ecnUrl,
      weightDependant,
      mainCategoryId,
      itineraryCategory1Id,
      itineraryCategory2Id,
      supplierSiteId,
      orderLocationId
  };

  /**
   * Alias for id, returned by getIdProperty. It must stay below id, or it would capture null.
   */
  public static final Property<DriverOrder> __ID_PROPERTY = id;

  public Property<DriverOrder> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Returns the shared static array itself, not a copy. A caller that writes into it changes it
   * for every user of this class.
   */
  public Property<DriverOrder>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Class<DriverOrder> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public String getDbName() {
    return __DB_NAME;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  public int getEntityId() {
    return __ENTITY_ID;
  }

  public CursorFactory<DriverOrder> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  public IdGetter<DriverOrder> getIdGetter() {
    return __ID_GETTER;
  }

  /**
   * Links the mainCategoryId key to the mainCategory ToOne field of each DriverOrder. The target's
   * info comes from CategoryRegistry_.__INSTANCE, and the anonymous getter hands the library that
   * field for a given entity.
   */
  public static final RelationInfo<DriverOrder, CategoryRegistry> mainCategory = new RelationInfo<>(__INSTANCE, CategoryRegistry_.__INSTANCE,
      mainCategoryId, new ToOneGetter<DriverOrder>() {
    @Override
    public ToOne<CategoryRegistry> getToOne(DriverOrder entity) {
      return entity.mainCategory;
    }
  });

  /**
   * itineraryCategory1 also targets CategoryRegistry. The three category relations differ only in
   * key property and ToOne field.
   */
  public static final RelationInfo<DriverOrder, CategoryRegistry> itineraryCategory1 = new RelationInfo<>(__INSTANCE, CategoryRegistry_.__INSTANCE,
      itineraryCategory1Id, new ToOneGetter<DriverOrder>() {
    @Override
    public ToOne<CategoryRegistry> getToOne(DriverOrder entity) {
      return entity.itineraryCategory1;
    }
  });

  /**
   * Same shape as itineraryCategory1, keyed by itineraryCategory2Id and reading the
   * itineraryCategory2 field.
   */
  public static final RelationInfo<DriverOrder, CategoryRegistry> itineraryCategory2 = new RelationInfo<>(__INSTANCE, CategoryRegistry_.__INSTANCE,
      itineraryCategory2Id, new ToOneGetter<DriverOrder>() {
    @Override
    public ToOne<CategoryRegistry> getToOne(DriverOrder entity) {
      return entity.itineraryCategory2;
    }
  });

  /**
   * containerOut and containerIn both target ContainerRegistry and are told apart by their keys,
   * containerOutId and containerInId.
   */
  public static final RelationInfo<DriverOrder, ContainerRegistry> containerOut = new RelationInfo<>(__INSTANCE, ContainerRegistry_.__INSTANCE,
      containerOutId, new ToOneGetter<DriverOrder>() {
    @Override
    public ToOne<ContainerRegistry> getToOne(DriverOrder entity) {
      return entity.containerOut;
    }
  });

  public static final RelationInfo<DriverOrder, ContainerRegistry> containerIn = new RelationInfo<>(__INSTANCE, ContainerRegistry_.__INSTANCE,
      containerInId, new ToOneGetter<DriverOrder>() {
    @Override
    public ToOne<ContainerRegistry> getToOne(DriverOrder entity) {
      return entity.containerIn;
    }
  });

  /**
   * Keyed by progressFlagId and targeting ProgressFlagRegistry through the entity's progressFlag
   * field.
   */
  public static final RelationInfo<DriverOrder, ProgressFlagRegistry> progressFlag = new RelationInfo<>(__INSTANCE, ProgressFlagRegistry_.__INSTANCE,
      progressFlagId, new ToOneGetter<DriverOrder>() {
    @Override
    public ToOne<ProgressFlagRegistry> getToOne(DriverOrder entity) {
      return entity.progressFlag;
    }
  });

  /**
   * Keyed by tipSiteId and targeting TipSiteRegistry through the entity's tipSite field.
   */
  public static final RelationInfo<DriverOrder, TipSiteRegistry> tipSite = new RelationInfo<>(__INSTANCE, TipSiteRegistry_.__INSTANCE, tipSiteId,
      new ToOneGetter<DriverOrder>() {
    @Override
    public ToOne<TipSiteRegistry> getToOne(DriverOrder entity) {
      return entity.tipSite;
    }
  });

  /**
   * Keyed by supplierSiteId, one of the five properties carrying the trailing true flag.
   */
  public static final RelationInfo<DriverOrder, SupplierSiteRegistry> supplierSite = new RelationInfo<>(__INSTANCE, SupplierSiteRegistry_.__INSTANCE,
      supplierSiteId, new ToOneGetter<DriverOrder>() {
    @Override
    public ToOne<SupplierSiteRegistry> getToOne(DriverOrder entity) {
      return entity.supplierSite;
    }
  });

  /**
   * Keyed by serviceId and targeting ServiceRegistry through the entity's service field.
   */
  public static final RelationInfo<DriverOrder, ServiceRegistry> service = new RelationInfo<>(__INSTANCE, ServiceRegistry_.__INSTANCE, serviceId,
      new ToOneGetter<DriverOrder>() {
    @Override
    public ToOne<ServiceRegistry> getToOne(DriverOrder entity) {
      return entity.service;
    }
  });

  /**
   * Keyed by orderDetailsId, with OrderDetails_ supplying the target entity's info.
   */
  public static final RelationInfo<DriverOrder, OrderDetails> orderDetails = new RelationInfo<>(__INSTANCE, OrderDetails_.__INSTANCE, orderDetailsId,
      new ToOneGetter<DriverOrder>() {
    @Override
    public ToOne<OrderDetails> getToOne(DriverOrder entity) {
      return entity.orderDetails;
    }
  });

  /**
   * Keyed by orderLocationId, the last property in __ALL_PROPERTIES.
   */
  public static final RelationInfo<DriverOrder, OrderLocation> orderLocation = new RelationInfo<>(__INSTANCE, OrderLocation_.__INSTANCE, orderLocationId,
      new ToOneGetter<DriverOrder>() {
    @Override
    public ToOne<OrderLocation> getToOne(DriverOrder entity) {
      return entity.orderLocation;
    }
  });

  /**
   * Reads the id through DriverOrder.getId(). Cursors route their getId through a getter like this
   * one.
   */
  public static final class DriverOrderIdGetter implements IdGetter<DriverOrder> {
    @Override
    public long getId(DriverOrder object) {
      return object.getId();
    }
  }
}
