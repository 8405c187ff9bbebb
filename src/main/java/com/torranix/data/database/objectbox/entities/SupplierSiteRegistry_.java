/*
 * Describes SupplierSiteRegistry to ObjectBox: its stored name, entity id 21, an id key plus two
 * string properties, the id getter, the cursor factory, and the standalone to-many relation grades
 * to GradeRegistry. The relation is built from this class's __INSTANCE and
 * GradeRegistry_.__INSTANCE. Its getter returns the same grades field that
 * SupplierSiteRegistryCursor.put applies to the database. Static fields initialize in source
 * order, so __INSTANCE exists before the properties and the relation that reference it.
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
public final class SupplierSiteRegistry_ implements EntityInfo<SupplierSiteRegistry> {

  public static final String __DB_NAME = "SupplierSiteRegistry";
  public static final int __ENTITY_ID = 21;
  public static final String __ENTITY_NAME = "SupplierSiteRegistry";
  public static final Class<SupplierSiteRegistry> __ENTITY_CLASS = SupplierSiteRegistry.class;

  /**
   * Returned by getCursorFactory so the store can open SupplierSiteRegistryCursor instances.
   */
  public static final CursorFactory<SupplierSiteRegistry> __CURSOR_FACTORY =
      new SupplierSiteRegistryCursor.Factory();

  public static final SupplierSiteRegistryIdGetter __ID_GETTER = new SupplierSiteRegistryIdGetter();

  // Must be initialized before the properties, which reference it
  public static final SupplierSiteRegistry_ __INSTANCE = new SupplierSiteRegistry_();

  /**
   * Ordinal 0 and model id 1; true with "id" marks the key and its column name.
   */
  public static final Property<SupplierSiteRegistry> id =
      new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

  /**
   * Both string properties are skipped by the cursor's put when they are null.
   */
  public static final Property<SupplierSiteRegistry> name =
      new Property<>(__INSTANCE, 1, 2, String.class, "name");

  public static final Property<SupplierSiteRegistry> address =
      new Property<>(__INSTANCE, 2, 3, String.class, "address");

  /**
   * In ordinal order 0 to 2; a new property is appended here with the next ordinal.
   */
  @SuppressWarnings("unchecked")
  public static final Property<SupplierSiteRegistry>[] __ALL_PROPERTIES =
      new Property[] {
        id, name, address
      };
  public static final Property<SupplierSiteRegistry> __ID_PROPERTY = id;

  @Override
  public Property<SupplierSiteRegistry>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<SupplierSiteRegistry> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<SupplierSiteRegistry> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // The literal 21 duplicates __ENTITY_ID; change both together.
    return 21;
  }

  @Override
  public String getEntityName() {
    return "SupplierSiteRegistry";
  }

  @Override
  public IdGetter<SupplierSiteRegistry> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SupplierSiteRegistry> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /** To-many relation "grades" to target entity "GradeRegistry". */
  public static final RelationInfo<SupplierSiteRegistry, GradeRegistry> grades =
      new RelationInfo<>(
          __INSTANCE, GradeRegistry_.__INSTANCE, new ToManyGetter<SupplierSiteRegistry>() {
            // Hands ObjectBox the entity's grades field itself. The final constructor argument 13
            // is passed as the relation's id in the model.
            @Override
            public List<GradeRegistry> getToMany(SupplierSiteRegistry entity) {
              return entity.grades;
            }
          }, 13);

  /**
   * Reads the key with getId; the cursor's getId goes through this.
   */
  public static final class SupplierSiteRegistryIdGetter implements IdGetter<SupplierSiteRegistry> {
    @Override
    public long getId(SupplierSiteRegistry object) {
      return object.getId();
    }
  }
}
