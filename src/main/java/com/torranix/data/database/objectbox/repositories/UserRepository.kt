/*
 * Keeps the signed-in user in an ObjectBox box and calls the driver API for login and the driver
 * registry. Local reads and writes convert between the stored User and UserEntity. Remote calls go
 * through getResult, which takes a suspending request and a transformer for its response. insert
 * empties the box before storing, so the box is meant to hold one user, and getUser clears it when
 * it finds more than one.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.User
import com.torranix.data.extensions.getResult
import io.objectbox.Box
import com.torranix.domain.model.NetworkResult
import unnamed.DriverApiService
import unnamed.UserEntity
import unnamed.UserRepository2
import unnamed.fromResponse
import unnamed.toUser
import unnamed.toUserEntity

/**
 * Repository that handles UserEntity tasks, that is UserEntity requests.
 *
 * It is responsible for obtaining data from the remote source and storing it locally.
 */
class UserRepository constructor(
        private val box: Box<User>,
        private val service: DriverApiService
) : UserRepository2 {

    override fun getUser(): UserEntity? {
        val list = box.all
        // With more than one stored user the whole box is cleared. The first user from the list
        // read above is still returned, so later calls return null until insert runs again.
        if(list.size > 1) {
            box.removeAll() // only a single stored user is expected
        }
        return list.firstOrNull()?.toUserEntity()
    }

    override fun insert(item: UserEntity) {
        box.removeAll()
        // The id that put assigns is written back into the caller's item.
        item.id = box.put(item.toUser())
    }

    override fun update(item: UserEntity) {
        box.put(item.toUser())
    }

    override suspend fun login(
            secret: String,
            username:String,
            password:String,
            version: String,
            androidId: String,
            deviceManufacturer: String,
            deviceModel: String,
            androidVersion: String
    ) : NetworkResult<UserEntity> {

        // The credentials and device details go to the service as one string map, keyed by the
        // Params constants.
        HashMap<String,String>().apply {
            put(USERNAME, username)
            put(PASSWORD, password)
            put(VERSION, version)
            put(SECRET, secret)
            put(ANDROID_ID, androidId)
            put(DEVICE_MANUFACTURER, deviceManufacturer)
            put(DEVICE_MODEL, deviceModel)
            put(ANDROID_VERSION, androidVersion)
        }.let {
            return getResult(
                    block = { service.login(it) },
                    transformer = { it.fromResponse() }
            )
        }
    }

    /**
     * The response is passed through unchanged as the result.
     */
    override suspend fun getDriverRegistry(driverId:Long)
            = getResult({ service.getDriverRegistry(driverId)}, { it })

    fun getUserOrThrow(): UserEntity {
        // error throws IllegalStateException when no user is stored.
        return getUser() ?: error("User not exist")
    }

    companion object Params {
        const val SECRET = "secret"
        const val USERNAME = "username"
        const val PASSWORD = "password"
        const val VERSION = "version"
        const val ANDROID_ID = "android_id"
        const val DEVICE_MANUFACTURER = "device_manufacturer"
        const val DEVICE_MODEL = "device_model"
        const val ANDROID_VERSION = "android_version"
    }
}
