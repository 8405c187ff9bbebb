/*
 * Describes the User entity to ObjectBox: its names, model entity ID, the eleven properties with
 * ordinal, ID and type, the ID property, the cursor factory and the ID getter. These values live
 * in static fields set during class initialization, and the EntityInfo methods return them
 * unchanged. UserCursor copies the property IDs from here into its own static fields, so the IDs
 * below decide where each User field is stored.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class User_ implements EntityInfo<User> {
    
    public static final String __DB_NAME = "User";
    
    public static final int __ENTITY_ID = 23;
    
    public static final String __ENTITY_NAME = "User";
    
    public static final Class<User> __ENTITY_CLASS = User.class;
    
    /**
     * getCursorFactory hands this factory to ObjectBox, which uses it to build a UserCursor bound
     * to a given transaction and store.
     */
    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.UserCursorFactory();
    
    public static final UserIdGetter __ID_GETTER = new UserIdGetter();
    
    /**
     * Declared ahead of the Property fields because each one passes __INSTANCE during static
     * initialization. If this came later, they would get null.
     */
    public final static User_ __INSTANCE = new User_();
    
    public final static Property<User> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    
    /**
     * Each property ID here is its ordinal plus one; for example, url has ordinal 1 and ID 2.
     */
    public final static Property<User> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");
    
    public final static Property<User> siteId = new Property<>(__INSTANCE, 2, 3, long.class, "siteId");
    
    public final static Property<User> driverId = new Property<>(__INSTANCE, 3, 4, long.class, "driverId");
    
    public final static Property<User> username = new Property<>(__INSTANCE, 4, 5, String.class, "username");
    
    public final static Property<User> settings = new Property<>(__INSTANCE, 5, 6, boolean.class, "settings");
    
    public final static Property<User> reorderDaily = new Property<>(__INSTANCE, 6, 7, boolean.class, "reorderDaily");
    
    public final static Property<User> reorderBMR = new Property<>(__INSTANCE, 7, 8, boolean.class, "reorderBMR");
    
    public final static Property<User> token = new Property<>(__INSTANCE, 8, 9, String.class, "token");
    
    public final static Property<User> signature = new Property<>(__INSTANCE, 9, 10, String.class, "signature");
    
    public final static Property<User> tomtomApiKey = new Property<>(__INSTANCE, 10, 11, String.class, "tomtomApiKey");
    /**
     * Ordered by ordinal, 0 to 10. Unchecked because Java cannot create a generic array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<User>[] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            siteId,
            driverId,
            username,
            settings,
            reorderDaily,
            reorderBMR,
            token,
            signature,
            tomtomApiKey
    };
    
    public final static Property<User> __ID_PROPERTY = id;
    
    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }
    
    @Override
    public CursorFactory<User> getCursorFactory() {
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
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }
    
    /**
     * Reads the ID from the entity's getter; UserCursor.getId goes through this same instance.
     */
    public static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.getId();
        }
    }
    
}
