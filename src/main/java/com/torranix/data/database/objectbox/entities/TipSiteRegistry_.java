/*
 * Describes TipSiteRegistry to ObjectBox: its stored name, entity id 22, an id key, three string
 * properties and the long customerId. It also holds the id getter, the cursor factory and the
 * standalone to-many relation grades to GradeRegistry. TipSiteRegistryCursor reads its property
 * ids and __ID_GETTER from here, and its put applies the same grades field this relation's getter
 * returns. Static fields initialize in source order, so __INSTANCE is created before the
 * properties and the relation that reference it.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

@SuppressWarnings("unused")
public final class TipSiteRegistry_ implements EntityInfo<TipSiteRegistry> {

  public static final String __DB_NAME = "TipSiteRegistry";
  public static final int __ENTITY_ID = 22;
  public static final String __ENTITY_NAME = "TipSiteRegistry";
  public static final Class<TipSiteRegistry> __ENTITY_CLASS = TipSiteRegistry.class;

  /**
   * Returned by getCursorFactory so the store can open TipSiteRegistryCursor instances.
   */
  public static final CursorFactory<TipSiteRegistry> __CURSOR_FACTORY =
      new TipSiteRegistryCursor.Factory();

  public static final TipSiteRegistryIdGetter __ID_GETTER = new TipSiteRegistryIdGetter();

  // Must be initialized before the properties, which reference it
  public static final TipSiteRegistry_ __INSTANCE = new TipSiteRegistry_();

  /**
   * Ordinal 0 and model id 1; true with "id" marks the key and its column name.
   */
  public static final Property<TipSiteRegistry> id =
      new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

  public static final Property<TipSiteRegistry> name =
      new Property<>(__INSTANCE, 1, 2, String.class, "name");

  public static final Property<TipSiteRegistry> address =
      new Property<>(__INSTANCE, 2, 3, String.class, "address");

  /**
   * Like name and address, this string is left unwritten by the cursor when null.
   */
  public static final Property<TipSiteRegistry> wasteMngLicence =
      new Property<>(__INSTANCE, 3, 4, String.class, "wasteMngLicence");

  /**
   * The one long property besides the key; the cursor writes it in its first long slot.
   */
  public static final Property<TipSiteRegistry> customerId =
      new Property<>(__INSTANCE, 4, 5, Long.TYPE, "customerId");

  /**
   * In ordinal order 0 to 4; position n must hold the property built with ordinal n.
   */
  @SuppressWarnings("unchecked")
  public static final Property<TipSiteRegistry>[] __ALL_PROPERTIES =
      new Property[] {
        id, name, address, wasteMngLicence, customerId
      };
  public static final Property<TipSiteRegistry> __ID_PROPERTY = id;

  @Override
  public Property<TipSiteRegistry>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<TipSiteRegistry> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<TipSiteRegistry> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // The literal 22 duplicates __ENTITY_ID; the two must stay equal.
    return 22;
  }

  @Override
  public String getEntityName() {
    return "TipSiteRegistry";
  }

  @Override
  public IdGetter<TipSiteRegistry> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<TipSiteRegistry> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /** To-many relation "grades" to target entity "GradeRegistry". */
  public static final RelationInfo<TipSiteRegistry, GradeRegistry> grades =
      new RelationInfo<>(
          __INSTANCE, GradeRegistry_.__INSTANCE, new ToManyGetter<TipSiteRegistry>() {
            // Returns the entity's grades field itself. The final constructor argument 11 is
            // passed as the relation's id in the model.
            @Override
            public List<GradeRegistry> getToMany(TipSiteRegistry entity) {
              return entity.grades;
            }
          }, 11);

  /**
   * Reads the key with getId; TipSiteRegistryCursor.getId delegates to this.
   */
  public static final class TipSiteRegistryIdGetter implements IdGetter<TipSiteRegistry> {
    @Override
    public long getId(TipSiteRegistry object) {
      return object.getId();
    }
  }
}
