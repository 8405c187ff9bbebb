/*
 * Describes the Notification entity to ObjectBox: its names, its model entity id, seven properties
 * with their ordinals and property ids, and which one is the id. The store reads these through the
 * EntityInfo getters, gets NotificationCursor objects from the factory held here, and reads entity
 * ids through IdGetter. NotificationCursor copies each Property's id into its own constants when
 * it initializes, so the ids here decide which stored field each value it sends lands in.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;


public final class Notification_ implements EntityInfo<Notification> {

    public static final String __DB_NAME = "Notification";

    public static final int __ENTITY_ID = 36;

    public static final String __ENTITY_NAME = "Notification";
    public static final Class<Notification> __ENTITY_CLASS = Notification.class;

    public static final CursorFactory<Notification> __CURSOR_FACTORY = new NotificationCursor.CursorFactory();
    public final static IdGetter __ID_GETTER = new IdGetter();

    /**
     * Must stay above the Property fields, because static fields initialize in textual order and
     * each Property receives __INSTANCE; declared lower, they would be handed null.
     */
    public final static Notification_ __INSTANCE = new Notification_();

    /**
     * Arguments are the owning entity info, the ordinal, the property id that the cursor sends
     * with each value, the Java type and the name; the trailing true and name mark this as the id
     * property.
     */
    public final static Property<Notification> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Notification> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
    public final static Property<Notification> subtitle = new Property<>(__INSTANCE, 2, 3, String.class, "subtitle");
    public final static Property<Notification> hidden = new Property<>(__INSTANCE, 3, 4, boolean.class, "hidden");
    public final static Property<Notification> timestamp = new Property<>(__INSTANCE, 4, 5, String.class, "timestamp");
    public final static Property<Notification> type = new Property<>(__INSTANCE, 5, 6, int.class, "type");
    public final static Property<Notification> unixTimestamp = new Property<>(__INSTANCE, 6, 7, long.class, "unixTimestamp");

    /**
     * Kept in ordinal order, so each entry's index equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Notification>[] __ALL_PROPERTIES = new Property[]{
        id,
        title,
        subtitle,
        hidden,
        timestamp,
        type,
        unixTimestamp
    };

    public final static Property<Notification> __ID_PROPERTY = id;

    @Override
    public Property<Notification>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Notification> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Notification> getCursorFactory() {
        return __CURSOR_FACTORY;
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
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Notification> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public io.objectbox.internal.IdGetter<Notification> getIdGetter() {
        return __ID_GETTER;
    }


    /**
     * NotificationCursor.getId goes through this getter, which reads the id straight off the
     * entity.
     */
    public static final class IdGetter implements io.objectbox.internal.IdGetter<Notification> {
        @Override
        public long getId(Notification object) {
            return object.getId();
        }
    }

}
