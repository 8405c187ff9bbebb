/*
 * Describes the Percentage entity to ObjectBox: its entity id and names, six properties for
 * queries, the to-one relation defaultGrade to SWPGradeRegistry, the id getter and the
 * PercentageCursor factory. PercentageCursor reads the property ids here to place values in its
 * put call. The relation ties the defaultGradeId property to the entity's defaultGrade field.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;

/**
 * Properties for entity "Percentage". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Percentage_ implements EntityInfo<Percentage> {
  public static final String __DB_NAME = "Percentage";

  /**
   * Kept equal to the value getEntityId returns.
   */
  public static final int __ENTITY_ID = 40;

  public static final String __ENTITY_NAME = "Percentage";

  public static final Class<Percentage> __ENTITY_CLASS = Percentage.class;

  /**
   * @internal
   */
  public static final CursorFactory<Percentage> __CURSOR_FACTORY = new PercentageCursor.CursorFactory();

  /**
   * @internal
   */
  public static final IdGetter __ID_GETTER = new IdGetter();

  /**
   * Declared before every Property and RelationInfo field that passes it to a constructor; moving
   * it lower would hand those fields null.
   */
  public static final Percentage_ __INSTANCE = new Percentage_();

  public static final Property<Percentage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<Percentage> gradeId = new Property<>(__INSTANCE, 1, 2, long.class, "gradeId");

  public static final Property<Percentage> orderId = new Property<>(__INSTANCE, 2, 3, long.class, "orderId");

  public static final Property<Percentage> percentage = new Property<>(__INSTANCE, 3, 4, int.class, "percentage");

  public static final Property<Percentage> shouldUpdate = new Property<>(__INSTANCE, 4, 5, boolean.class, "shouldUpdate");

  /**
   * Ordinal 5 but property id 7, so ordinals and property ids cannot be swapped for each other.
   * PercentageCursor takes this value from entity.defaultGrade's target id, not from a getter.
   */
  public static final Property<Percentage> defaultGradeId = new Property<>(__INSTANCE, 5, 7, long.class, "defaultGradeId", true);

  @SuppressWarnings("unchecked")
  public static final Property<Percentage>[] __ALL_PROPERTIES = new Property[]{
      id,
      gradeId,
      orderId,
      percentage,
      shouldUpdate,
      defaultGradeId
  };

  public static final Property<Percentage> __ID_PROPERTY = id;

  @Override
  public Class<Percentage> getEntityClass() {
    return Percentage.class;
  }

  @Override
  public int getEntityId() {
    return 40;
  }

  @Override
  public String getEntityName() {
    return "Percentage";
  }

  @Override
  public String getDbName() {
    return "Percentage";
  }

  @Override
  public io.objectbox.internal.IdGetter<Percentage> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<Percentage> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<Percentage>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<Percentage> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Binds defaultGradeId to the entity's defaultGrade field through the ToOneGetter.
   * defaultGradeId must be declared above this line; a forward read would pass null.
   */
  public static final RelationInfo<Percentage, SWPGradeRegistry> defaultGrade = new RelationInfo<Percentage, SWPGradeRegistry>(__INSTANCE, SWPGradeRegistry_.__INSTANCE, defaultGradeId, new ToOneGetter<Percentage>() {
    @Override
    public ToOne<SWPGradeRegistry> getToOne(Percentage entity) {
      return entity.defaultGrade;
    }
  });

  /**
   * @internal
   */
  public static final class IdGetter implements io.objectbox.internal.IdGetter<Percentage> {
    @Override
    public long getId(Percentage object) {
      return object.getId();
    }
  }

}
