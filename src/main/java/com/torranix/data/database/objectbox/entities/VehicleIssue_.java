/*
 * Describes the VehicleIssue entity to ObjectBox: entity id 53 and sixteen properties, including
 * the id, three boolean flags and the stored target id of a to-one relation. It also supplies the
 * id getter and the cursor factory. Static fields feed the EntityInfo methods. The relation
 * metadata at the end joins the target-id property, the entity's vehicleCheckRegistry field and
 * VehicleCheckRegistry_ into one to-one link from an issue to a registry entry.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "VehicleIssue". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VehicleIssue_ implements EntityInfo<VehicleIssue> {
    public static final String __DB_NAME = "VehicleIssue";

    public static final int __ENTITY_ID = 53;

    public static final String __ENTITY_NAME = "VehicleIssue";

    public static final Class<VehicleIssue> __ENTITY_CLASS = VehicleIssue.class;

    public static final CursorFactory<VehicleIssue> __CURSOR_FACTORY = new VehicleIssueCursor.Factory();

    public static final VehicleIssueIdGetter __ID_GETTER = new VehicleIssueIdGetter();

    /**
     * Must stay above the properties and the relation, since they all take it in their
     * constructors while static fields initialise in textual order.
     */
    public static final VehicleIssue_ __INSTANCE = new VehicleIssue_();

    /**
     * From id through checkId, the ordinal and property id stay one apart; for example, status is
     * ordinal 9 and id 10.
     */
    public static final Property<VehicleIssue> id = new Property<>(__INSTANCE, 0, 1, long.class ,"id", true, "id");
    public static final Property<VehicleIssue> issueId = new Property<>(__INSTANCE, 1, 2, long.class ,"issueId");
    public static final Property<VehicleIssue> issueName = new Property<>(__INSTANCE, 2, 3, String.class ,"issueName");
    public static final Property<VehicleIssue> responsibility = new Property<>(__INSTANCE, 3, 4, int.class ,"responsibility");
    public static final Property<VehicleIssue> vehicleId = new Property<>(__INSTANCE, 4, 5, long.class ,"vehicleId");
    public static final Property<VehicleIssue> driverId = new Property<>(__INSTANCE, 5, 6, long.class ,"driverId");
    public static final Property<VehicleIssue> details = new Property<>(__INSTANCE, 6, 7, String.class ,"details");
    public static final Property<VehicleIssue> reportTimestamp = new Property<>(__INSTANCE, 7, 8, String.class ,"reportTimestamp");
    public static final Property<VehicleIssue> resolveTimestamp = new Property<>(__INSTANCE, 8, 9, String.class ,"resolveTimestamp");
    public static final Property<VehicleIssue> status = new Property<>(__INSTANCE, 9, 10, int.class ,"status");
    public static final Property<VehicleIssue> shouldUpdate = new Property<>(__INSTANCE, 10, 11, boolean.class ,"shouldUpdate");
    public static final Property<VehicleIssue> editEnabled = new Property<>(__INSTANCE, 11, 12, boolean.class ,"editEnabled");
    public static final Property<VehicleIssue> checkId = new Property<>(__INSTANCE, 12, 13, long.class ,"checkId");
    /**
     * Here the two numbers split. checkName is ordinal 13 but property id 16, while the next two
     * have ids 14 and 15, so array position and property id cannot stand in for each other.
     */
    public static final Property<VehicleIssue> checkName = new Property<>(__INSTANCE, 13, 16, String.class ,"checkName");
    public static final Property<VehicleIssue> currentlyResolved = new Property<>(__INSTANCE, 14, 14, boolean.class ,"currentlyResolved");
    /**
     * Holds the target id for the to-one relation declared below. Unlike the other non-id
     * properties, it is built with a trailing true.
     */
    public static final Property<VehicleIssue> vehicleCheckRegistryId = new Property<>(__INSTANCE, 15, 15, long.class ,"vehicleCheckRegistryId", true);

    /**
     * Entry order follows the ordinals, so checkName stays 14th and currentlyResolved 15th
     * whatever their property ids.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VehicleIssue>[] __ALL_PROPERTIES = new Property[]{
        id
        ,issueId
        ,issueName
        ,responsibility
        ,vehicleId
        ,driverId
        ,details
        ,reportTimestamp
        ,resolveTimestamp
        ,status
        ,shouldUpdate
        ,editEnabled
        ,checkId
        ,checkName
        ,currentlyResolved
        ,vehicleCheckRegistryId
    };

    public final static Property<VehicleIssue> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "VehicleIssue";
    }

    /**
     * Returns 53, matching __ENTITY_ID, so the two must change together.
     */
    @Override
    public int getEntityId() {
        return 53;
    }

    @Override
    public Class<VehicleIssue> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "VehicleIssue";
    }

    @Override
    public Property<VehicleIssue>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehicleIssue> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehicleIssue> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VehicleIssue> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's id via its getter; getIdGetter hands out this single shared instance.
     */
    public static final class VehicleIssueIdGetter implements IdGetter<VehicleIssue> {
        @Override
        public long getId(VehicleIssue object) {
            return object.getId();
        }
    }

    /** To-one relation "vehicleCheckRegistry". */
    public final static RelationInfo<VehicleIssue, VehicleCheckRegistry> vehicleCheckRegistry = new RelationInfo<>(__INSTANCE,
        VehicleCheckRegistry_.__INSTANCE,
        vehicleCheckRegistryId,
        new ToOneGetter<VehicleIssue>() {
        // Reads the entity's vehicleCheckRegistry field directly rather than through a getter, so
        // VehicleIssue must keep that field visible to this package. The RelationInfo pairs it
        // with vehicleCheckRegistryId, which is declared earlier and so is already set when this
        // initialiser runs.
        @Override
        public ToOne<VehicleCheckRegistry> getToOne(VehicleIssue entity) {
            return entity.vehicleCheckRegistry;
        }
    });
}
