/*
 * Writes User objects into an ObjectBox store. put reads each getter, packs the values into two
 * collect calls and copies the ID the store returns back onto the object. Property IDs are read
 * once from User_ into static fields, and the nested factory lets User_ give ObjectBox a way to
 * build this cursor for a transaction.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserCursor extends Cursor<User> {
    
    private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;
    
    private final static int __ID_url = User_.url.id;
    private final static int __ID_siteId = User_.siteId.id;
    private final static int __ID_driverId = User_.driverId.id;
    private final static int __ID_username = User_.username.id;
    private final static int __ID_settings = User_.settings.id;
    private final static int __ID_reorderDaily = User_.reorderDaily.id;
    private final static int __ID_reorderBMR = User_.reorderBMR.id;
    private final static int __ID_token = User_.token.id;
    private final static int __ID_signature = User_.signature.id;
    private final static int __ID_tomtomApiKey = User_.tomtomApiKey.id;
    
    @Override
    public long getId(User entity) {
        return ID_GETTER.getId(entity);
    }
    
    @Override
    public long put(User entity) {
        String url = entity.getUrl();
        // A null string gets property ID 0, so its slot carries no value. For example, a User with
        // no token passes 0 for __id4.
        int __id1 = url != null ? __ID_url : 0;
        String username = entity.getUsername();
        int __id3 = username != null ? __ID_username : 0;
        String token = entity.getToken();
        int __id4 = token != null ? __ID_token : 0;
        String signature = entity.getSignature();
        int __id5 = signature != null ? __ID_signature : 0;
        
        // PUT_FLAG_FIRST opens the record. Key 0 is passed here, and the entity's ID is supplied
        // only on the completing call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, url, __id3, username, __id4, token, __id5, signature);
        
        String tomtomApiKey = entity.getTomtomApiKey();
        int __id10 = tomtomApiKey != null ? __ID_tomtomApiKey : 0;
        
        long id = entity.getId();
        // The completing call passes the entity's ID, where 0 asks the store to assign one, plus
        // the remaining fields. Booleans go in as 1 or 0, and the zero pairs fill unused slots.
        id = collect313311(cursor, id, PUT_FLAG_COMPLETE,
                __id10, tomtomApiKey, 0, null, 0, null, 0, null,
                __ID_siteId, entity.getSiteId(),
                __ID_driverId, entity.getDriverId(),
                __ID_settings, entity.getSettings() ? 1 : 0,
                __ID_reorderDaily, entity.getReorderDaily() ? 1 : 0,
                __ID_reorderBMR, entity.getReorderBMR() ? 1 : 0,
                0, 0, 0, 0.0f, 0, 0.0);
        // Writing the returned ID back means a later put of the same object updates that record
        // instead of adding another.
        entity.setId(id);
        
        return id;
    }
    
    public static final class UserCursorFactory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
    
    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }
}
