/*
 * Describes the VehicleIssueLog entity to ObjectBox: its name, entity id 54, thirteen properties
 * with their ordinals and model ids, which property is the id, how to read an entity's id and
 * where cursors come from. Every value sits in a static field and the EntityInfo methods just
 * return those fields. The store, query building and VehicleIssueLogCursor therefore all read the
 * same Property objects, and the cursor takes its property ids from them.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VehicleIssueLog". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VehicleIssueLog_ implements EntityInfo<VehicleIssueLog> {
    public static final String __DB_NAME = "VehicleIssueLog";

    public static final int __ENTITY_ID = 54;

    public static final String __ENTITY_NAME = "VehicleIssueLog";

    public static final Class<VehicleIssueLog> __ENTITY_CLASS = VehicleIssueLog.class;

    public static final CursorFactory<VehicleIssueLog> __CURSOR_FACTORY = new VehicleIssueLogCursor.Factory();

    public static final VehicleIssueLogIdGetter __ID_GETTER = new VehicleIssueLogIdGetter();

    /**
     * Has to be declared before the Property fields: each takes it in its constructor and static
     * fields initialise in textual order, so moved below them they would receive null.
     */
    public static final VehicleIssueLog_ __INSTANCE = new VehicleIssueLog_();

    /**
     * The first number is the ordinal, the index in __ALL_PROPERTIES, and the second is the model
     * property id that the cursor writes with. Here they run one apart, so status is ordinal 9 and
     * id 10. Only the id property carries the true flag and a separate db name.
     */
    public static final Property<VehicleIssueLog> id = new Property<>(__INSTANCE, 0, 1, long.class ,"id", true, "id");
    public static final Property<VehicleIssueLog> checkName = new Property<>(__INSTANCE, 1, 2, String.class ,"checkName");
    public static final Property<VehicleIssueLog> vehicleId = new Property<>(__INSTANCE, 2, 3, long.class ,"vehicleId");
    public static final Property<VehicleIssueLog> regNumber = new Property<>(__INSTANCE, 3, 4, String.class ,"regNumber");
    public static final Property<VehicleIssueLog> driverId = new Property<>(__INSTANCE, 4, 5, long.class ,"driverId");
    public static final Property<VehicleIssueLog> driverName = new Property<>(__INSTANCE, 5, 6, String.class ,"driverName");
    public static final Property<VehicleIssueLog> issueId = new Property<>(__INSTANCE, 6, 7, long.class ,"issueId");
    public static final Property<VehicleIssueLog> issueName = new Property<>(__INSTANCE, 7, 8, String.class ,"issueName");
    public static final Property<VehicleIssueLog> details = new Property<>(__INSTANCE, 8, 9, String.class ,"details");
    public static final Property<VehicleIssueLog> status = new Property<>(__INSTANCE, 9, 10, int.class ,"status");
    public static final Property<VehicleIssueLog> reportTimestamp = new Property<>(__INSTANCE, 10, 11, String.class ,"reportTimestamp");
    public static final Property<VehicleIssueLog> resolveTimestamp = new Property<>(__INSTANCE, 11, 12, String.class ,"resolveTimestamp");
    public static final Property<VehicleIssueLog> responsibility = new Property<>(__INSTANCE, 12, 13, int.class ,"responsibility");

    /**
     * Entry order must match the ordinals above, from 0 for id up to 12 for responsibility.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VehicleIssueLog>[] __ALL_PROPERTIES = new Property[]{
        id
        ,checkName
        ,vehicleId
        ,regNumber
        ,driverId
        ,driverName
        ,issueId
        ,issueName
        ,details
        ,status
        ,reportTimestamp
        ,resolveTimestamp
        ,responsibility
    };

    public final static Property<VehicleIssueLog> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "VehicleIssueLog";
    }

    /**
     * Returns the literal 54, which has to stay equal to __ENTITY_ID. The two name getters
     * likewise repeat the text of __ENTITY_NAME and __DB_NAME and must change along with them.
     */
    @Override
    public int getEntityId() {
        return 54;
    }

    @Override
    public Class<VehicleIssueLog> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "VehicleIssueLog";
    }

    @Override
    public Property<VehicleIssueLog>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehicleIssueLog> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehicleIssueLog> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VehicleIssueLog> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id through the entity's getter; VehicleIssueLogCursor.getId goes through this same
     * shared instance.
     */
    public static final class VehicleIssueLogIdGetter implements IdGetter<VehicleIssueLog> {
        @Override
        public long getId(VehicleIssueLog object) {
            return object.getId();
        }
    }
}
