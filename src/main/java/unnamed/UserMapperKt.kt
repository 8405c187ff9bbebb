package unnamed

import com.torranix.data.database.objectbox.entities.User
import com.torranix.data.model.responses.UserResponse

/**
 * A null signature or tomtomApiKey is kept as an empty string.
 */
fun User.toUserEntity(): UserEntity = UserEntity(
    id = id,
    url = url,
    siteId = siteId,
    driverId = driverId,
    username = username,
    settings = settings,
    reorderDaily = reorderDaily,
    reorderBMR = reorderBMR,
    token = token,
    signature = signature ?: "",
    tomtomApiKey = tomtomApiKey ?: ""
)

fun UserEntity.toUser(): User = User(
    id = id,
    url = url,
    siteId = siteId,
    driverId = driverId,
    username = username,
    settings = settings,
    reorderDaily = reorderDaily,
    reorderBMR = reorderBMR,
    token = token,
    signature = signature,
    tomtomApiKey = tomtomApiKey
)

/**
 * Missing fields become 0, "" or false. The login answer carries no signature or TomTom key; those
 * come later from the driver registry.
 */
internal fun UserResponse.fromResponse(): UserEntity = UserEntity(
    id = id ?: 0L,
    url = url ?: "",
    siteId = siteId ?: 0L,
    driverId = driverId ?: 0L,
    username = username ?: "",
    settings = settings ?: false,
    reorderDaily = reorderDaily ?: false,
    reorderBMR = reorderBMR ?: false,
    token = token ?: "",
    signature = "",
    tomtomApiKey = ""
)
