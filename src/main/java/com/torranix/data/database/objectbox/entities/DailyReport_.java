/*
 * Describes the stored DailyReport entity to ObjectBox: its database name, model entity id, class,
 * cursor factory, id reader and nine properties. The library reads these through the EntityInfo
 * getters, which return the static fields unchanged. Query code can use the static Property fields
 * directly. The shared instance must exist before the properties, since each property is built
 * with it.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DailyReport". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DailyReport_ implements EntityInfo<DailyReport> {

    public static final String __DB_NAME = "DailyReport";

    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "DailyReport";

    public static final Class<DailyReport> __ENTITY_CLASS = DailyReport.class;
    public static final CursorFactory<DailyReport> __CURSOR_FACTORY = new DailyReportCursor.Factory();
    public static final DailyReportIdGetter __ID_GETTER = new DailyReportIdGetter();
    /**
     * Declared ahead of the Property fields on purpose: static fields initialise top to bottom, so
     * moving this below them would pass null as each property's owner.
     */
    public static final DailyReport_ __INSTANCE = new DailyReport_();

    /**
     * Arguments are owner, ordinal (the position in __ALL_PROPERTIES), model property id, Java
     * type and name. The trailing true and "id" mark this as the id property, with database name
     * id.
     */
    public static final Property<DailyReport> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DailyReport> driverId = new Property<>(__INSTANCE, 1, 2, long.class, "driverId");
    public static final Property<DailyReport> vehicleId = new Property<>(__INSTANCE, 2, 3, long.class, "vehicleId");
    public static final Property<DailyReport> reportedTo = new Property<>(__INSTANCE, 3, 4, String.class, "reportedTo");
    public static final Property<DailyReport> description = new Property<>(__INSTANCE, 4, 5, String.class, "description");
    public static final Property<DailyReport> timestamp = new Property<>(__INSTANCE, 5, 6, String.class, "timestamp");
    public static final Property<DailyReport> accident = new Property<>(__INSTANCE, 6, 7, boolean.class, "accident");
    public static final Property<DailyReport> injury = new Property<>(__INSTANCE, 7, 8, boolean.class, "injury");
    public static final Property<DailyReport> shouldUpdate = new Property<>(__INSTANCE, 8, 9, boolean.class, "shouldUpdate");
    
    /**
     * Kept in ordinal order, so entry 3 is reportedTo with ordinal 3. getAllProperties hands out
     * this same array, so a change made through it is seen by every caller.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DailyReport>[] __ALL_PROPERTIES = new Property[]{
        id,
        driverId,
        vehicleId,
        reportedTo,
        description,
        timestamp,
        accident,
        injury,
        shouldUpdate
    };
    
    public static final Property<DailyReport> __ID_PROPERTY = id;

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
    public Class<DailyReport> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<DailyReport>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DailyReport> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DailyReport> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DailyReport> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id straight from the object; passing a null object throws NullPointerException.
     */
    public static final class DailyReportIdGetter implements IdGetter<DailyReport> {
        @Override
        public long getId(DailyReport object) {
            return object.getId();
        }
    }

}
