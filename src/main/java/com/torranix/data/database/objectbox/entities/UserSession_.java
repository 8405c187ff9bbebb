/*
 * Describes the UserSession entity to ObjectBox: its names, model entity ID, each property's
 * ordinal, ID and type, the ID property, the cursor factory, the ID getter and a relation to User.
 * All of these sit in static fields, and the EntityInfo methods just return them.
 * UserSessionCursor reads the property IDs from here when writing. RelationInfo user ties the
 * session's ToOne field to the userId property.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class UserSession_ implements EntityInfo<UserSession> {
    
    public static final String __DB_NAME = "UserSession";
    
    public static final int __ENTITY_ID = 65;
    
    public static final String __ENTITY_NAME = "UserSession";
    
    public static final Class<UserSession> __ENTITY_CLASS = UserSession.class;
    
    public static final CursorFactory<UserSession> __CURSOR_FACTORY = new UserSessionCursor.UserSessionCursorFactory();
    
    public static final UserSessionIdGetter __ID_GETTER = new UserSessionIdGetter();
    
    /**
     * Declared before the Property fields because each passes __INSTANCE to its constructor during
     * static initialization. If it were moved below them, they would receive null.
     */
    public final static UserSession_ __INSTANCE = new UserSession_();
    
    /**
     * The arguments are owner, ordinal, property ID, type and name. The extra true marks this as
     * the ID property.
     */
    public final static Property<UserSession> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    
    public final static Property<UserSession> loginTimestamp = new Property<>(__INSTANCE, 1, 2, String.class, "loginTimestamp");
    
    public final static Property<UserSession> logoutTimestamp = new Property<>(__INSTANCE, 2, 3, String.class, "logoutTimestamp");
    
    public final static Property<UserSession> lastUpdateTimestamp = new Property<>(__INSTANCE, 3, 4, String.class, "lastUpdateTimestamp");
    
    public final static Property<UserSession> shiftDate = new Property<>(__INSTANCE, 4, 5, String.class, "shiftDate");
    
    public final static Property<UserSession> dailyUpdateRequired = new Property<>(__INSTANCE, 5, 6, boolean.class, "dailyUpdateRequired");
    
    /**
     * Property IDs here do not follow ordinal order; ordinal 6 has ID 13 and ordinal 8 has ID 9.
     * The cursor writes by ID, so changing one changes which stored property a field lands in.
     */
    public final static Property<UserSession> syncSuccess = new Property<>(__INSTANCE, 6, 13, boolean.class, "syncSuccess");
    
    public final static Property<UserSession> syncImagesSuccess = new Property<>(__INSTANCE, 7, 14, boolean.class, "syncImagesSuccess");
    
    public final static Property<UserSession> lastNextVehicleUpdate = new Property<>(__INSTANCE, 8, 9, long.class, "lastNextVehicleUpdate");
    
    public final static Property<UserSession> forceSyncUpdate = new Property<>(__INSTANCE, 9, 15, boolean.class, "forceSyncUpdate");
    
    public final static Property<UserSession> firstSyncDone = new Property<>(__INSTANCE, 10, 16, boolean.class, "firstSyncDone");
    
    public final static Property<UserSession> login = new Property<>(__INSTANCE, 11, 17, boolean.class, "login");
    
    public final static Property<UserSession> logout = new Property<>(__INSTANCE, 12, 11, boolean.class, "logout");
    
    public final static Property<UserSession> userId = new Property<>(__INSTANCE, 13, 12, long.class, "userId");
    
    public final static Property<UserSession> driverId = new Property<>(__INSTANCE, 14, 18, long.class, "driverId");
    /**
     * Unchecked because Java cannot create a generic array. The order follows ordinals 0 through
     * 14.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UserSession>[] __ALL_PROPERTIES = new Property[]{
            id,
            loginTimestamp,
            logoutTimestamp,
            lastUpdateTimestamp,
            shiftDate,
            dailyUpdateRequired,
            syncSuccess,
            syncImagesSuccess,
            lastNextVehicleUpdate,
            forceSyncUpdate,
            firstSyncDone,
            login,
            logout,
            userId,
            driverId
    };
    
    public final static Property<UserSession> __ID_PROPERTY = id;
    @SuppressWarnings("unchecked")
    public final static RelationInfo<UserSession, User> user = new RelationInfo<>(__INSTANCE, User_.__INSTANCE,
            userId, new ToOneGetter<UserSession>() {
        @Override
        public ToOne<User> getToOne(UserSession entity) {
            return entity.user;
        }
    });
    
    @Override
    public Property<UserSession>[] getAllProperties() {
        // Returns the shared static array itself, not a copy, so changing an element changes it
        // for every caller.
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<UserSession> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public IdGetter<UserSession> getIdGetter() {
        return __ID_GETTER;
    }
    
    @Override
    public CursorFactory<UserSession> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }
    
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
    
    @Override
    public Class<UserSession> getEntityClass() {
        return __ENTITY_CLASS;
    }
    
    /**
     * Reads the ID straight from the entity; UserSessionCursor.getId delegates to this.
     */
    public static final class UserSessionIdGetter implements IdGetter<UserSession> {
        @Override
        public long getId(UserSession object) {
            return object.getId();
        }
    }
    
}
