/*
 * Describes the ErrorLog entity to ObjectBox: its store name, entity id 26, the cursor factory
 * used to read and write rows, how to read an object's id, and one Property per persisted field.
 * The store gets all of this through the EntityInfo getters, which only return the static
 * constants declared here. Query code can use the public Property fields directly as typed
 * references to ErrorLog's columns.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ErrorLog_ implements EntityInfo<ErrorLog> {

    public static final String __DB_NAME = "ErrorLog";
    public static final int __ENTITY_ID = 26;
    public static final String __ENTITY_NAME = "ErrorLog";
    public static final Class<ErrorLog> __ENTITY_CLASS = ErrorLog.class;
    public static final CursorFactory<ErrorLog> __CURSOR_FACTORY = new ErrorLogCursor.ErrorLogCursorFactory();
    public static final ErrorLogIdGetter __ID_GETTER = new ErrorLogIdGetter();
    /**
     * Must be created before the Property fields below. Java runs static initializers in textual
     * order and each Property captures this instance, so moving this line lower would hand them
     * null.
     */
    public static final ErrorLog_ __INSTANCE = new ErrorLog_();
    /**
     * Each Property takes this info object, a zero-based ordinal, a property id, the Java type and
     * the field name. The id property also passes true and its database name, which marks it as
     * the key.
     */
    public static final Property<ErrorLog> id =
            new Property<ErrorLog>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<ErrorLog> kind =
            new Property<ErrorLog>(__INSTANCE, 1, 2, String.class, "kind");
    public static final Property<ErrorLog> exceptionMessage =
            new Property<ErrorLog>(__INSTANCE, 2, 3, String.class, "exceptionMessage");
    public static final Property<ErrorLog> error =
            new Property<ErrorLog>(__INSTANCE, 3, 4, String.class, "error");
    public static final Property<ErrorLog> url =
            new Property<ErrorLog>(__INSTANCE, 4, 5, String.class, "url");
    public static final Property<ErrorLog> type =
            new Property<ErrorLog>(__INSTANCE, 5, 6, String.class, "type");
    public static final Property<ErrorLog> status =
            new Property<ErrorLog>(__INSTANCE, 6, 7, Integer.TYPE, "status");
    public static final Property<ErrorLog> userId =
            new Property<ErrorLog>(__INSTANCE, 7, 8, Long.TYPE, "userId");
    public static final Property<ErrorLog> datetime =
            new Property<ErrorLog>(__INSTANCE, 8, 9, String.class, "datetime");
    public static final Property<ErrorLog> shouldUpdate =
            new Property<ErrorLog>(__INSTANCE, 9, 10, Boolean.TYPE, "shouldUpdate");
    /**
     * Listed in ordinal order, from 0 for id to 9 for shouldUpdate, so an entry's array position
     * equals its ordinal.
     */
    public static final Property<ErrorLog>[] __ALL_PROPERTIES = new Property[]{id, kind, exceptionMessage, error, url, type, status, userId, datetime, shouldUpdate};
    public static final Property<ErrorLog> __ID_PROPERTY = id;

    @Override
    public Property<ErrorLog>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ErrorLog> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ErrorLog> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ErrorLog> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ErrorLog> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Lets the store read an ErrorLog's key without reflection by calling the entity's getId
     * accessor.
     */
    public static final class ErrorLogIdGetter implements IdGetter<ErrorLog> {
        @Override
        public long getId(ErrorLog object) {
            return object.getId();
        }
    }
}
