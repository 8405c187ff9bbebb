/*
 * Writes UserSession objects into an ObjectBox store, first saving a linked User when the
 * session's user relation needs it. put then spreads the fields over three collect calls marked
 * first, middle and complete. It writes the returned ID back and attaches the store to the entity.
 * The User save comes first because userId is read afterward. The nested factory is how
 * UserSession_ lets ObjectBox create this cursor.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class UserSessionCursor extends Cursor<UserSession> {
    
    private static final UserSession_.UserSessionIdGetter ID_GETTER = UserSession_.__ID_GETTER;
    
    private final static int __ID_loginTimestamp = UserSession_.loginTimestamp.id;
    private final static int __ID_logoutTimestamp = UserSession_.logoutTimestamp.id;
    private final static int __ID_lastUpdateTimestamp = UserSession_.lastUpdateTimestamp.id;
    private final static int __ID_shiftDate = UserSession_.shiftDate.id;
    private final static int __ID_dailyUpdateRequired = UserSession_.dailyUpdateRequired.id;
    private final static int __ID_syncSuccess = UserSession_.syncSuccess.id;
    private final static int __ID_syncImagesSuccess = UserSession_.syncImagesSuccess.id;
    private final static int __ID_lastNextVehicleUpdate = UserSession_.lastNextVehicleUpdate.id;
    private final static int __ID_forceSyncUpdate = UserSession_.forceSyncUpdate.id;
    private final static int __ID_firstSyncDone = UserSession_.firstSyncDone.id;
    private final static int __ID_login = UserSession_.login.id;
    private final static int __ID_logout = UserSession_.logout.id;
    private final static int __ID_userId = UserSession_.userId.id;
    private final static int __ID_driverId = UserSession_.driverId.id;
    
    @Override
    public long getId(UserSession entity) {
        return ID_GETTER.getId(entity);
    }
    
    @Override
    public long put(UserSession entity) {
        ToOne<User> user = entity.user;
        // Only a non-null relation whose target still needs saving triggers this. A session with
        // no user, or with an already stored one, goes straight to collecting fields.
        if (user != null && user.internalRequiresPutTarget()) {
            //noinspection ConstantConditions
            Cursor<User> userTargetCursor = getRelationTargetCursor(User.class);
            try {
                user.internalPutTarget(userTargetCursor);
            } finally {
                userTargetCursor.close();
            }
        }
        
        String loginTimestamp = entity.getLoginTimestamp();
        int __id1 = loginTimestamp != null ? __ID_loginTimestamp : 0;
        String logoutTimestamp = entity.getLogoutTimestamp();
        int __id2 = logoutTimestamp != null ? __ID_logoutTimestamp : 0;
        String lastUpdateTimestamp = entity.getLastUpdateTimestamp();
        int __id3 = lastUpdateTimestamp != null ? __ID_lastUpdateTimestamp : 0;
        String shiftDate = entity.getShiftDate();
        int __id4 = shiftDate != null ? __ID_shiftDate : 0;
        
        // Opens the record with the four timestamp and date strings. Each string gets ID 0 when
        // null, so nothing is written for it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, loginTimestamp, __id2, logoutTimestamp, __id3, lastUpdateTimestamp, __id4, shiftDate);
        
        // This middle call uses flags 0, so it neither opens nor completes the record. Its key is
        // 0 and its return value is ignored. It carries three longs and three booleans as 1 or 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_lastNextVehicleUpdate, entity.getLastNextVehicleUpdate(),
                __ID_driverId, entity.getDriverId(),
                __ID_userId, entity.getUserId(),
                __ID_dailyUpdateRequired, entity.getDailyUpdateRequired() ? 1 : 0,
                __ID_syncSuccess, entity.getSyncSuccess() ? 1 : 0,
                __ID_syncImagesSuccess, entity.getSyncImagesSuccess() ? 1 : 0,
                0, 0.0f, 0, 0.0);
        // Completes the record with the entity's ID, where 0 asks for a new one, and the last four
        // booleans. This call's return is the ID kept.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_forceSyncUpdate, entity.getForceSyncUpdate() ? 1 : 0,
                __ID_firstSyncDone, entity.getFirstSyncDone() ? 1 : 0,
                __ID_login, entity.getLogin() ? 1 : 0,
                __ID_logout, entity.getLogout() ? 1 : 0);
        entity.setId(id);
        
        // Runs after setId, so the entity leaves put holding both its ID and the store its
        // relation reads from.
        attachEntity(entity);
        
        return id;
    }
    
    public static final class UserSessionCursorFactory implements CursorFactory<UserSession> {
        @Override
        public Cursor<UserSession> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserSessionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
    
    public UserSessionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserSession_.__INSTANCE, boxStore);
    }
    
    /**
     * Points the entity at the BoxStore this cursor was built with, which its user relation uses
     * to reach User records.
     */
    private void attachEntity(UserSession entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
