/*
 * Describes the CarrierLicence entity to ObjectBox: an id property and one string property, plus
 * the cursor factory, id getter, names and entity id that the EntityInfo getters return. Static
 * fields initialize in textual order, so __INSTANCE must stay above the properties that pass it to
 * their constructors, and the properties above the array that lists them.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties for Entity.
 */
public final class CarrierLicence_ implements EntityInfo<CarrierLicence> {
// @formatter:off

  public final static String __DB_NAME = "CarrierLicence";

  public final static int __ENTITY_ID = 7;

  public final static String __ENTITY_NAME = "CarrierLicence";

  public final static Class<CarrierLicence> __ENTITY_CLASS = CarrierLicence.class;

  public final static CursorFactory<CarrierLicence> __CURSOR_FACTORY = new CarrierLicenceCursor.Factory();

  public final static CarrierLicenceIdGetter __ID_GETTER = new CarrierLicenceIdGetter();

  public final static CarrierLicence_ __INSTANCE = new CarrierLicence_();

  public final static Property<CarrierLicence> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Ordinal 1 and property id 2; CarrierLicenceCursor reads this id through licence.id for its put
   * call.
   */
  public final static Property<CarrierLicence> licence = new Property<>(__INSTANCE, 1, 2, String.class, "licence");

  /**
   * Entries follow ordinal order, so each index equals that entry's ordinal. Java cannot create
   * generic arrays, so the raw Property array carries a suppressed unchecked warning.
   */
  @SuppressWarnings("unchecked")
  public final static Property<CarrierLicence>[] __ALL_PROPERTIES = new Property[]{
    id,
    licence
  };

  public final static Property<CarrierLicence> __ID_PROPERTY = id;

  @Override
  public Property<CarrierLicence>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<CarrierLicence> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<CarrierLicence> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CarrierLicence> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<CarrierLicence> getEntityClass() {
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
   * CarrierLicenceCursor.getId delegates to this getter, so both return the entity's own getId
   * value.
   */
  public static final class CarrierLicenceIdGetter implements IdGetter<CarrierLicence> {
    @Override
    public long getId(CarrierLicence object) {
      return object.getId();
    }
  }

}
// @formatter:on
