/*
 * Describes the Deduction entity to ObjectBox: names, model entity id, class, cursor factory, id
 * reader, seven properties and two to-one relations. Each RelationInfo ties the target's metadata
 * to the id property that holds the link and to a getter that pulls the ToOne field from an
 * object. Through these, gradeRegistry links via gradeRegistryId and tipVisit via tipVisitId.
 * Statics initialise in order, so __INSTANCE is created before the properties that reference it,
 * and the relations are built last from those properties.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Deduction". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Deduction_ implements EntityInfo<Deduction> {

    public static final String __DB_NAME = "Deduction";

    public static final int __ENTITY_ID = 13;
    public static final String __ENTITY_NAME = "Deduction";

    public static final Class<Deduction> __ENTITY_CLASS = Deduction.class;
    /**
     * DeductionCursor.put addresses columns with the property ids declared below, so changing an
     * id here changes where that field is written.
     */
    public static final CursorFactory<Deduction> __CURSOR_FACTORY = new DeductionCursor.DeductionCursorFactory();
    public static final DeductionIdGetter __ID_GETTER = new DeductionIdGetter();
    public static final Deduction_ __INSTANCE = new Deduction_();

    public static final Property<Deduction> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Deduction> orderId = new Property<>(__INSTANCE, 1, 2, long.class, "orderId");
    public static final Property<Deduction> weight = new Property<>(__INSTANCE, 2, 3, int.class, "weight");
    public static final Property<Deduction> gradeId = new Property<>(__INSTANCE, 3, 4, long.class, "gradeId");
    public static final Property<Deduction> shouldUpdate = new Property<>(__INSTANCE, 4, 5, boolean.class, "shouldUpdate");
    public static final Property<Deduction> tipVisitId = new Property<>(__INSTANCE, 5, 6, long.class, "tipVisitId");
    /**
     * The extra true sets this apart from the plain properties. The cursor fills it from the
     * gradeRegistry ToOne's target id, not from a getter on the object.
     */
    public static final Property<Deduction> gradeRegistryId = new Property<>(__INSTANCE, 6, 7, long.class, "gradeRegistryId", true);
    
    /**
     * Ordinal order: index i holds the property built with ordinal i.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Deduction>[] __ALL_PROPERTIES = new Property[]{
        id,
        orderId,
        weight,
        gradeId,
        shouldUpdate,
        tipVisitId,
        gradeRegistryId
    };
    
    public static final Property<Deduction> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Deduction> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<Deduction>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Deduction> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Deduction> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Deduction> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class DeductionIdGetter implements IdGetter<Deduction> {
        @Override
        public long getId(Deduction object) {
            return object.getId();
        }
    }

    /**
     * Lets the relation read the gradeRegistry ToOne of any Deduction. It returns whatever the
     * field holds, including null.
     */
    static final class GradeRegistry_GradeRegistryRelation implements ToOneGetter<Deduction> {
        @Override
        public ToOne<GradeRegistry> getToOne(Deduction entity) {
            return entity.gradeRegistry;
        }
    }

    static final class TipVisit_TipVisitRelation implements ToOneGetter<Deduction> {
        @Override
        public ToOne<TipVisit> getToOne(Deduction entity) {
            return entity.tipVisit;
        }
    }

    /**
     * The source is Deduction, the target is GradeRegistry, and they are linked by
     * gradeRegistryId. This must stay below gradeRegistryId, which would otherwise still be null
     * at this point.
     */
    public static final RelationInfo<Deduction, GradeRegistry> gradeRegistry = new RelationInfo<>(__INSTANCE, GradeRegistry_.__INSTANCE,
    gradeRegistryId, new GradeRegistry_GradeRegistryRelation());

    /**
     * Same shape for TipVisit, linked through tipVisitId.
     */
    public static final RelationInfo<Deduction, TipVisit> tipVisit = new RelationInfo<>(__INSTANCE, TipVisit_.__INSTANCE,
    tipVisitId, new TipVisit_TipVisitRelation());

}
