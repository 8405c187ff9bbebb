/*
 * Describes the TipVisit entity to ObjectBox: its name, numeric entity ID, class, cursor factory,
 * ID getter and one Property per stored field. Each Property carries an ordinal (its index in
 * __ALL_PROPERTIES) and a model property ID. TipVisitCursor reads those IDs to address values when
 * writing. The RelationInfo fields tie the three ToOne fields to their ID properties and the
 * deductions list to Deduction_.tipVisitId. Several accessor methods repeat the constants as
 * literals, so a change to one of them has to be made in both places.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "TipVisit".
 */
public final class TipVisit_ implements EntityInfo<TipVisit> {

    /**
     * getEntityName and getDbName return this same string as literals, and __DB_NAME holds it too.
     */
    public static final String __ENTITY_NAME = "TipVisit";

    /**
     * getEntityId returns this same value as a literal.
     */
    public static final int __ENTITY_ID = 42;

    public static final Class<TipVisit> __ENTITY_CLASS = TipVisit.class;

    public static final String __DB_NAME = "TipVisit";

    /**
     * Returned by getCursorFactory, so the store creates a TipVisitCursor for each native cursor
     * of this entity.
     */
    public static final CursorFactory<TipVisit> __CURSOR_FACTORY = new TipVisitCursor.TipVisitCursorFactory();

    public static final TipVisitIdGetter __ID_GETTER = new TipVisitIdGetter();

    /**
     * Must stay above the Property and RelationInfo fields that pass it as their owner, because
     * static fields initialise in textual order.
     */
    public final static TipVisit_ __INSTANCE = new TipVisit_();

    /**
     * Arguments are owner, ordinal, property ID, Java type and name. The id property passes two
     * extra arguments and is also exposed as __ID_PROPERTY.
     */
    public final static Property<TipVisit> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<TipVisit> orderId = new Property<>(__INSTANCE, 1, 2, long.class, "orderId");
    public final static Property<TipVisit> vehicleId = new Property<>(__INSTANCE, 2, 3, long.class, "vehicleId");
    public final static Property<TipVisit> driverId = new Property<>(__INSTANCE, 3, 4, long.class, "driverId");
    public final static Property<TipVisit> gross = new Property<>(__INSTANCE, 4, 5, int.class, "gross");
    public final static Property<TipVisit> tare = new Property<>(__INSTANCE, 5, 6, int.class, "tare");
    public final static Property<TipVisit> net = new Property<>(__INSTANCE, 6, 7, int.class, "net");
    public final static Property<TipVisit> paidWeight = new Property<>(__INSTANCE, 7, 8, int.class, "paidWeight");
    public final static Property<TipVisit> ticketNumber = new Property<>(__INSTANCE, 8, 9, String.class, "ticketNumber");
    public final static Property<TipVisit> timestamp = new Property<>(__INSTANCE, 9, 10, String.class, "timestamp");
    /**
     * From here on, ordinal and ID no longer line up. grossTimestamp is ordinal 10 with ID 27, and
     * binRoundId is ordinal 12 with ID 11. The cursor uses the ID, while __ALL_PROPERTIES follows
     * the ordinal.
     */
    public final static Property<TipVisit> grossTimestamp = new Property<>(__INSTANCE, 10, 27, String.class, "grossTimestamp");
    public final static Property<TipVisit> tareTimestamp = new Property<>(__INSTANCE, 11, 28, String.class, "tareTimestamp");
    public final static Property<TipVisit> binRoundId = new Property<>(__INSTANCE, 12, 11, long.class, "binRoundId");
    public final static Property<TipVisit> shiftDate = new Property<>(__INSTANCE, 13, 12, String.class, "shiftDate");
    public final static Property<TipVisit> signature = new Property<>(__INSTANCE, 14, 13, byte[].class, "signature");
    public final static Property<TipVisit> signatureUrl = new Property<>(__INSTANCE, 15, 14, String.class, "signatureUrl");
    public final static Property<TipVisit> shouldUpdate = new Property<>(__INSTANCE, 16, 15, boolean.class, "shouldUpdate");
    public final static Property<TipVisit> shouldUpdateSignature = new Property<>(__INSTANCE, 17, 16, boolean.class, "shouldUpdateSignature");
    public final static Property<TipVisit> acceptedSignatureTerms = new Property<>(__INSTANCE, 18, 17, boolean.class, "acceptedSignatureTerms");
    public final static Property<TipVisit> tipSiteId = new Property<>(__INSTANCE, 19, 18, long.class, "tipSiteId");
    public final static Property<TipVisit> gradeId = new Property<>(__INSTANCE, 20, 19, long.class, "gradeId");
    public final static Property<TipVisit> isTruckTipVisit = new Property<>(__INSTANCE, 21, 20, boolean.class, "isTruckTipVisit");
    public final static Property<TipVisit> locationServerId = new Property<>(__INSTANCE, 22, 21, long.class, "locationServerId");
    public final static Property<TipVisit> locationId = new Property<>(__INSTANCE, 23, 22, long.class, "locationId");
    public final static Property<TipVisit> printName = new Property<>(__INSTANCE, 24, 23, String.class, "printName");
    /**
     * These three long properties hold the target IDs of the trailLocation, tipSiteRegistry and
     * gradeRegistry relations below. TipVisitCursor.put fills them from getTargetId().
     */
    public final static Property<TipVisit> trailLocationId = new Property<>(__INSTANCE, 25, 24, long.class, "trailLocationId", true);
    public final static Property<TipVisit> tipSiteRegistryId = new Property<>(__INSTANCE, 26, 25, long.class, "tipSiteRegistryId", true);
    public final static Property<TipVisit> gradeRegistryId = new Property<>(__INSTANCE, 27, 26, long.class, "gradeRegistryId", true);

    @Override
    public Property<TipVisit>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Listed in ordinal order 0 to 27, so each property's index in this array equals its ordinal.
     * Keep that order when adding a property.
     */
    public final static Property<TipVisit>[] __ALL_PROPERTIES = new Property[]{
            id,
            orderId,
            vehicleId,
            driverId,
            gross,
            tare,
            net,
            paidWeight,
            ticketNumber,
            timestamp,
            grossTimestamp,
            tareTimestamp,
            binRoundId,
            shiftDate,
            signature,
            signatureUrl,
            shouldUpdate,
            shouldUpdateSignature,
            acceptedSignatureTerms,
            tipSiteId,
            gradeId,
            isTruckTipVisit,
            locationServerId,
            locationId,
            printName,
            trailLocationId,
            tipSiteRegistryId,
            gradeRegistryId
    };

    public final static Property<TipVisit> __ID_PROPERTY = id;

    /**
     * Links the trailLocation ToOne to its trailLocationId property. The anonymous getter gives
     * the library the entity's ToOne field.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<TipVisit, TrailLocation> trailLocation =
            new RelationInfo<>(__INSTANCE, TrailLocation_.__INSTANCE,
                    trailLocationId,
                    new ToOneGetter<TipVisit>() {
                        @Override
                    public ToOne<TrailLocation> getToOne(TipVisit entity) {
                      return entity.trailLocation;
                    }
                }
            );

    /**
     * Same pattern for tipSiteRegistry, whose target ID lives in tipSiteRegistryId.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<TipVisit, TipSiteRegistry> tipSiteRegistry =
            new RelationInfo<>(__INSTANCE, TipSiteRegistry_.__INSTANCE,
                    tipSiteRegistryId,
                    new ToOneGetter<TipVisit>() {
                        @Override
                    public ToOne<TipSiteRegistry> getToOne(TipVisit entity) {
                      return entity.tipSiteRegistry;
                    }
                }
            );

    /**
     * Same pattern for gradeRegistry, whose target ID lives in gradeRegistryId.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<TipVisit, GradeRegistry> gradeRegistry =
            new RelationInfo<>(__INSTANCE, GradeRegistry_.__INSTANCE,
                    gradeRegistryId,
                    new ToOneGetter<TipVisit>() {
                        @Override
                    public ToOne<GradeRegistry> getToOne(TipVisit entity) {
                      return entity.gradeRegistry;
                    }
                }
            );

    /**
     * A backlink: TipVisit stores no column for deductions. Each Deduction points to its TipVisit
     * through Deduction_.tipVisitId, and the two getters expose the list on TipVisit and the ToOne
     * on Deduction.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<TipVisit, Deduction> deductions =
            new RelationInfo<>(__INSTANCE, Deduction_.__INSTANCE,
                    new ToManyGetter<TipVisit>() {
                        @Override
                        public List<Deduction> getToMany(TipVisit entity) {
                            return entity.deductions;
                        }
                    },
                    Deduction_.tipVisitId,
            new ToOneGetter<Deduction>() {
                        @Override
                        public ToOne<TipVisit> getToOne(Deduction entity) {
                            return entity.tipVisit;
                        }
                    }
            );

    @Override
    public CursorFactory<TipVisit> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "TipVisit";
    }

    @Override
    public Class<TipVisit> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID.
        return 42;
    }

    @Override
    public String getEntityName() {
        return "TipVisit";
    }

    @Override
    public IdGetter<TipVisit> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<TipVisit> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Reads the ID through the entity's getter. TipVisitCursor.getId uses the __ID_GETTER instance
     * of this class.
     */
    public static final class TipVisitIdGetter implements IdGetter<TipVisit> {
        @Override
        public long getId(TipVisit object) {
            return object.getId();
        }
    }

}
