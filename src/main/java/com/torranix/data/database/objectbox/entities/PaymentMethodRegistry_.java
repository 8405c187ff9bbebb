/*
 * Describes the PaymentMethodRegistry entity to ObjectBox: its entity id, its names, the id and
 * name properties used in queries, the id getter and the factory that creates
 * PaymentMethodRegistryCursor. PaymentMethodRegistryCursor reads the static fields, and the
 * EntityInfo methods return the same objects, so both views stay in agreement.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * Properties for entity "PaymentMethodRegistry". Can be used for QueryBuilder and for referencing
 * DB names.
 */
public final class PaymentMethodRegistry_ implements EntityInfo<PaymentMethodRegistry> {
  public static final String __DB_NAME = "PaymentMethodRegistry";

  /**
   * Must stay equal to the number getEntityId returns as a literal.
   */
  public static final int __ENTITY_ID = 20;

  public static final String __ENTITY_NAME = "PaymentMethodRegistry";

  public static final Class<PaymentMethodRegistry> __ENTITY_CLASS = PaymentMethodRegistry.class;

  /**
   * @internal
   */
  public static final CursorFactory<PaymentMethodRegistry> __CURSOR_FACTORY = new PaymentMethodRegistryCursor.CursorFactory();

  /**
   * @internal
   */
  public static final IdGetter __ID_GETTER = new IdGetter();

  /**
   * Must be initialized before the Property fields below, since each passes __INSTANCE to its
   * constructor; declared lower, they would receive null.
   */
  public static final PaymentMethodRegistry_ __INSTANCE = new PaymentMethodRegistry_();

  /**
   * Ordinal 0, property id 1. The true flag marks it as the id property, whose value put passes as
   * the key of the native call.
   */
  public static final Property<PaymentMethodRegistry> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<PaymentMethodRegistry> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  /**
   * Array order follows the ordinals 0 and 1 given to each property.
   */
  @SuppressWarnings("unchecked")
  public static final Property<PaymentMethodRegistry>[] __ALL_PROPERTIES = new Property[]{
      id,
      name
  };

  public static final Property<PaymentMethodRegistry> __ID_PROPERTY = id;

  @Override
  public Class<PaymentMethodRegistry> getEntityClass() {
    return PaymentMethodRegistry.class;
  }

  @Override
  public int getEntityId() {
    return 20;
  }

  @Override
  public String getEntityName() {
    return "PaymentMethodRegistry";
  }

  @Override
  public String getDbName() {
    return "PaymentMethodRegistry";
  }

  @Override
  public io.objectbox.internal.IdGetter<PaymentMethodRegistry> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<PaymentMethodRegistry> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<PaymentMethodRegistry>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<PaymentMethodRegistry> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * @internal
   */
  public static final class IdGetter implements io.objectbox.internal.IdGetter<PaymentMethodRegistry> {
    @Override
    public long getId(PaymentMethodRegistry object) {
      return object.getId();
    }
  }

}
