/*
 * Converts driver sessions between the ObjectBox UserSession entity and the UserSession2 domain
 * class, copying all fifteen fields unchanged. The domain-to-entity direction needs the session
 * box, so it can attach the new entity and set its user relation from userId.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.UserSession
import io.objectbox.Box

fun UserSession.toUserSession(): UserSession2 = UserSession2(
    id = id,
    loginTimestamp = loginTimestamp,
    logoutTimestamp = logoutTimestamp,
    lastUpdateTimestamp = lastUpdateTimestamp,
    shiftDate = shiftDate,
    dailyUpdateRequired = dailyUpdateRequired,
    syncSuccess = syncSuccess,
    syncImagesSuccess = syncImagesSuccess,
    lastNextVehicleUpdate = lastNextVehicleUpdate,
    forceSyncUpdate = forceSyncUpdate,
    firstSyncDone = firstSyncDone,
    login = login,
    logout = logout,
    userId = userId,
    driverId = driverId
)

/**
 * The entity is attached to the box so that its user relation points at userId.
 */
fun UserSession2.toEntity(box: Box<UserSession>): UserSession {
    val session = UserSession(
        id = id,
        loginTimestamp = loginTimestamp,
        logoutTimestamp = logoutTimestamp,
        lastUpdateTimestamp = lastUpdateTimestamp,
        shiftDate = shiftDate,
        dailyUpdateRequired = dailyUpdateRequired,
        syncSuccess = syncSuccess,
        syncImagesSuccess = syncImagesSuccess,
        lastNextVehicleUpdate = lastNextVehicleUpdate,
        forceSyncUpdate = forceSyncUpdate,
        firstSyncDone = firstSyncDone,
        login = login,
        logout = logout,
        userId = userId,
        driverId = driverId
    )
    // A hand-built entity is not yet attached to a box; attaching it lets its ToOne user relation
    // be set and saved with it.
    box.attach(session)
    // Setting targetId links the session to the user by id alone, without loading the user object.
    session.user.targetId = userId
    return session
}
