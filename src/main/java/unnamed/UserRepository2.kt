package unnamed

import com.torranix.domain.model.NetworkResult

/**
 * The logged-in user. At most one user is stored; login and getDriverRegistry ask the server and
 * suspend.
 */
interface UserRepository2 {
    fun getUser(): UserEntity?

    fun insert(item: UserEntity)

    fun update(item: UserEntity)

    suspend fun login(
        secret: String,
        username: String,
        password: String,
        version: String,
        androidId: String,
        deviceManufacturer: String,
        deviceModel: String,
        androidVersion: String
    ): NetworkResult<UserEntity>

    suspend fun getDriverRegistry(driverId: Long): NetworkResult<DriverRegistryResponse>
}
