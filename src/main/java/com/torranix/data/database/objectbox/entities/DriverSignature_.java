/*
 * Declares the DriverSignature entity for ObjectBox: its name, entity id, four properties, the
 * cursor factory and an id getter, all held in static fields that the EntityInfo methods return.
 * DriverSignatureCursor reads its property ids from these fields. Static fields initialize top to
 * bottom, so __INSTANCE comes before the properties that reference it, and __ALL_PROPERTIES comes
 * after them.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox properties info class for the DriverSignature entity.
 */
public final class DriverSignature_ implements EntityInfo<DriverSignature> {

  public static final String __ENTITY_NAME = "DriverSignature";

  public static final String __DB_NAME = "DriverSignature";

  public static final int __ENTITY_ID = 75;

  public static final Class<DriverSignature> __ENTITY_CLASS = DriverSignature.class;

  public static final CursorFactory<DriverSignature> __CURSOR_FACTORY = new DriverSignatureCursor.DriverSignatureCursorFactory();

  public static final DriverSignatureIdGetter __ID_GETTER = new DriverSignatureIdGetter();

  public static final DriverSignature_ __INSTANCE = new DriverSignature_();

  /**
   * Ordinal 0, id 1. Only this property has the true flag and a column name, and __ID_PROPERTY and
   * getIdProperty expose it as the key.
   */
  public static final Property<DriverSignature> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<DriverSignature> driverId = new Property<>(__INSTANCE, 1, 2, long.class, "driverId");

  public static final Property<DriverSignature> signatureUrl = new Property<>(__INSTANCE, 2, 3, String.class, "signatureUrl");

  /**
   * Byte-array column. DriverSignatureCursor sends it in a byte-array argument, and sends id 0 in
   * its place when the array is null.
   */
  public static final Property<DriverSignature> driverSignature = new Property<>(__INSTANCE, 3, 4, byte[].class, "driverSignature");

  @SuppressWarnings("unchecked")
  public static final Property<DriverSignature>[] __ALL_PROPERTIES = new Property[] {
      id,
      driverId,
      signatureUrl,
      driverSignature
  };

  public static final Property<DriverSignature> __ID_PROPERTY = id;

  public Property<DriverSignature> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Hands out the shared static array, not a copy, so writes to it reach every caller.
   */
  public Property<DriverSignature>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Class<DriverSignature> getEntityClass() {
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

  public CursorFactory<DriverSignature> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  public IdGetter<DriverSignature> getIdGetter() {
    return __ID_GETTER;
  }

  /**
   * Reads DriverSignature.getId(). DriverSignatureCursor.getId goes through this getter.
   */
  public static final class DriverSignatureIdGetter implements IdGetter<DriverSignature> {
    @Override
    public long getId(DriverSignature object) {
      return object.getId();
    }
  }
}
