/*
 * Keeps one UserSession record in an ObjectBox box, creating and storing a default one the first
 * time it is read, and exposes it as a UserSession2. Changes go back through update, which
 * converts with toEntity(box) and puts the result. edit, setDailyUpdateRequired, userLogin and
 * userLogoutSynced each do their read, change and write while holding this instance's lock.
 * getInfo builds display text from the session's timestamps and the current user's name from
 * userProvider, using string resources from the FileManager.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.UserSession
import io.objectbox.Box
import unnamed.FileManager
import unnamed.R
import unnamed.UserEntity
import unnamed.UserRepository2
import unnamed.UserSession2
import unnamed.UserSessionProvider
import unnamed.formatInstant
import unnamed.getNowIsoString
import unnamed.toEntity
import unnamed.toUserSession

class UserSessionRepository constructor(
        private val box: Box<UserSession>,
        private val  androidResourcesHelper: FileManager,
        private val userProvider: UserRepository2
) : UserSessionProvider {

    override fun getUserSession(): UserSession2 {
        return getUserRecordDao().toUserSession()
    }

    override fun update(userPrefs: UserSession2) {
        box.put(userPrefs.toEntity(box))

    }

    @Synchronized
    override fun edit(change: (UserSession2) -> Unit) {
        // The change lambda mutates the freshly read session in place, and that same object is
        // then stored.
        update(getUserSession().also(change))
    }

    // the stored session, or a newly stored default one when none exists
    private fun getUserRecordDao() : UserSession = box.all.firstOrNull() ?: createDefaultUserSession()

    /**
     * Set daily update required flag and store the session
     * @param required
     */
    @Synchronized
    override fun setDailyUpdateRequired(required: Boolean) {
        getUserSession().let {
            it.dailyUpdateRequired = required
            update(it)
        }
    }

    /**
     * create a new user / set current user
     *
     */
    @Synchronized
    override fun userLogin(user: UserEntity) {
        // Works on the stored entity rather than on a UserSession2, since the user relation is set
        // through the entity's user field.
        getUserRecordDao().let {dao ->
            dao.apply {
                loginTimestamp = getNowIsoString()
                forceSyncUpdate = true
                login = true
                logout = false
                logoutTimestamp = ""
                userId = user.id
                driverId = user.driverId
                lastNextVehicleUpdate = 0L
                // The entity is attached to the box before its user relation's target id is set.
                // put then stores the fields and the relation together.
                box.attach(dao)
                dao.user.targetId = user.id
                box.put(dao)
            }
        }
    }

    @Synchronized
    override fun userLogoutSynced() {
        getUserSession().let {
            it.logoutTimestamp = getNowIsoString()
            // Only the logout time and lastNextVehicleUpdate change here; the login and logout
            // flags keep their values.
            it.lastNextVehicleUpdate = 0L
            update(it)
        }
    }

    fun getInfo(): String? {
        val info = getUserSession()
        return getInfo(info)
    }

    fun getInfo(userRecord: UserSession2): String? {
        // Stays null unless at least one line is built, so callers get null rather than text
        // holding only the two status lines.
        var txt : String? = null
        val sb = StringBuilder()
        userProvider.getUser()?.let {
            val user = String.format(androidResourcesHelper.getString(R.string.user_s), it.username)
            sb.append(user).append("\n")
        }
        if (userRecord.loginTimestamp.isNotEmpty()) {

            val lastLogin = String.format(
                    androidResourcesHelper.getString(R.string.last_login_s),
                    formatInstant(userRecord.loginTimestamp)
            )
            sb.append(lastLogin).append("\n")
        }

        if (userRecord.logoutTimestamp.isNotEmpty()) {

            val logout = String.format(
                    androidResourcesHelper.getString(R.string.logout_s),
                    formatInstant(userRecord.logoutTimestamp)
            )
            sb.append(logout).append("\n")
        }

        if(userRecord.lastUpdateTimestamp.isNotEmpty()) {
            val lastUpdate = String.format(
                    androidResourcesHelper.getString(R.string.last_update_s),
                    formatInstant(userRecord.lastUpdateTimestamp)
            )
            sb.append(lastUpdate).append("\n")
        }

        // Example: a stored user and a login time, with empty logout and update times, give four
        // lines. They are the user, the last login, then the sync status line and the image status
        // line, each ending in a newline.
        if(sb.isNotEmpty()) {
            val successText = if (userRecord.syncSuccess) R.string.update_success else R.string.update_undone
            val imagesText = if (userRecord.syncImagesSuccess) R.string.update_images_success
                    else R.string.update_images_undone

            val success =  androidResourcesHelper.getString(successText)
            sb.append("- ").append(success).append("\n")
            val images = androidResourcesHelper.getString(imagesText)
            sb.append("- ").append(images).append("\n")
            txt = sb.toString()
        }

        return txt

    }

    private fun createDefaultUserSession() : UserSession
         = with(UserSession()) {
        // An id of 0 makes ObjectBox treat the object as new, and put assigns the real id kept
        // below.
        id = 0L
        lastUpdateTimestamp = ""
        loginTimestamp = ""
        logoutTimestamp = ""
        shiftDate = ""
        dailyUpdateRequired = true
        syncSuccess = true
        syncImagesSuccess = true
        forceSyncUpdate = false
        firstSyncDone = false
        login = false
        logout = false
        lastNextVehicleUpdate = 0L
        userId = 0L
        driverId = 0L
        id = box.put(this)
        this
    }
}
