/*
 * Describes the ProgressFlagRegistry entity to ObjectBox: its entity id and names, the id and name
 * properties, the id getter, the cursor factory and the standalone to-many relation services to
 * ServiceRegistry. ProgressFlagRegistryCursor reads these fields when writing, and the EntityInfo
 * methods hand the same objects to the store.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Properties for entity "ProgressFlagRegistry". Can be used for QueryBuilder and for referencing
 * DB names.
 */
public final class ProgressFlagRegistry_ implements EntityInfo<ProgressFlagRegistry> {
  public static final String __DB_NAME = "ProgressFlagRegistry";

  /**
   * getEntityId returns this number as a literal, so the two must change together.
   */
  public static final int __ENTITY_ID = 5;

  public static final String __ENTITY_NAME = "ProgressFlagRegistry";

  public static final Class<ProgressFlagRegistry> __ENTITY_CLASS = ProgressFlagRegistry.class;

  /**
   * @internal
   */
  public static final CursorFactory<ProgressFlagRegistry> __CURSOR_FACTORY = new ProgressFlagRegistryCursor.CursorFactory();

  /**
   * @internal
   */
  public static final IdGetter __ID_GETTER = new IdGetter();

  /**
   * Must be initialized before the Property and RelationInfo fields that pass it to their
   * constructors, or they would receive null.
   */
  public static final ProgressFlagRegistry_ __INSTANCE = new ProgressFlagRegistry_();

  public static final Property<ProgressFlagRegistry> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<ProgressFlagRegistry> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  /**
   * Ordinals 0 and 1 match the positions in this array.
   */
  @SuppressWarnings("unchecked")
  public static final Property<ProgressFlagRegistry>[] __ALL_PROPERTIES = new Property[]{
      id,
      name
  };

  public static final Property<ProgressFlagRegistry> __ID_PROPERTY = id;

  /**
   * A to-many relation with relation id 6 that has no property on this entity. Its getter returns
   * the services list, which the cursor's put applies to the store after the entity row is
   * written.
   */
  public static final RelationInfo<ProgressFlagRegistry, ServiceRegistry> services = new RelationInfo<ProgressFlagRegistry, ServiceRegistry>(__INSTANCE, ServiceRegistry_.__INSTANCE, new ToManyGetter<ProgressFlagRegistry>() {
    @Override
    public List<ServiceRegistry> getToMany(ProgressFlagRegistry entity) {
      return entity.services;
    }
  }, 6);

  @Override
  public Class<ProgressFlagRegistry> getEntityClass() {
    return ProgressFlagRegistry.class;
  }

  @Override
  public int getEntityId() {
    return 5;
  }

  @Override
  public String getEntityName() {
    return "ProgressFlagRegistry";
  }

  @Override
  public String getDbName() {
    return "ProgressFlagRegistry";
  }

  @Override
  public io.objectbox.internal.IdGetter<ProgressFlagRegistry> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<ProgressFlagRegistry> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<ProgressFlagRegistry>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<ProgressFlagRegistry> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * @internal
   */
  public static final class IdGetter implements io.objectbox.internal.IdGetter<ProgressFlagRegistry> {
    @Override
    public long getId(ProgressFlagRegistry object) {
      return object.getId();
    }
  }

}
