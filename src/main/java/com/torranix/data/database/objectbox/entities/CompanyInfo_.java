/*
 * Describes the CompanyInfo entity to ObjectBox: an id property, three string properties and three
 * flags, plus the cursor factory, id getter, names and entity id that the EntityInfo getters
 * return. All members are static constants set during class initialization. __INSTANCE must stay
 * above the properties that receive it, and the properties above the array that lists them.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties for Entity.
 */
public final class CompanyInfo_ implements EntityInfo<CompanyInfo> {
// @formatter:off

  public final static String __DB_NAME = "CompanyInfo";

  public final static int __ENTITY_ID = 9;

  public final static String __ENTITY_NAME = "CompanyInfo";

  public final static Class<CompanyInfo> __ENTITY_CLASS = CompanyInfo.class;

  public final static CursorFactory<CompanyInfo> __CURSOR_FACTORY = new CompanyInfoCursor.Factory();

  public final static CompanyInfoIdGetter __ID_GETTER = new CompanyInfoIdGetter();

  public final static CompanyInfo_ __INSTANCE = new CompanyInfo_();

  public final static Property<CompanyInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Ordinal 1 and property id 2. Every property here keeps its id one above its ordinal, so
   * allowHealthAndSafetyChecks ends at ordinal 6 and id 7.
   */
  public final static Property<CompanyInfo> useContainers = new Property<>(__INSTANCE, 1, 2, boolean.class, "useContainers");

  public final static Property<CompanyInfo> companyName = new Property<>(__INSTANCE, 2, 3, String.class, "companyName");

  public final static Property<CompanyInfo> termsAndConditionsUrl = new Property<>(__INSTANCE, 3, 4, String.class, "termsAndConditionsUrl");

  public final static Property<CompanyInfo> allowDriverSWP = new Property<>(__INSTANCE, 4, 5, boolean.class, "allowDriverSWP");

  public final static Property<CompanyInfo> carrierLicense = new Property<>(__INSTANCE, 5, 6, String.class, "carrierLicense");

  /**
   * The only flag declared with the Boolean wrapper type, so it can hold null; CompanyInfoCursor
   * checks for that before unboxing it.
   */
  public final static Property<CompanyInfo> allowHealthAndSafetyChecks = new Property<>(__INSTANCE, 6, 7, Boolean.class, "allowHealthAndSafetyChecks");

  /**
   * Entries follow ordinal order, so each index equals its entry's ordinal. The raw array type
   * sidesteps Java's ban on generic array creation, hence the suppressed warning.
   */
  @SuppressWarnings("unchecked")
  public final static Property<CompanyInfo>[] __ALL_PROPERTIES = new Property[]{
    id,
    useContainers,
    companyName,
    termsAndConditionsUrl,
    allowDriverSWP,
    carrierLicense,
    allowHealthAndSafetyChecks
  };

  public final static Property<CompanyInfo> __ID_PROPERTY = id;

  /**
   * Returns the shared static array, not a copy.
   */
  @Override
  public Property<CompanyInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<CompanyInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<CompanyInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CompanyInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<CompanyInfo> getEntityClass() {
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
   * CompanyInfoCursor.getId delegates to this getter, which returns the entity's getId value as
   * is.
   */
  public static final class CompanyInfoIdGetter implements IdGetter<CompanyInfo> {
    @Override
    public long getId(CompanyInfo object) {
      return object.getId();
    }
  }

}
// @formatter:on
