package unnamed

import android.content.Context
import com.torranix.domain.entity.LoginHealthCheckRegistryEntity

/**
 * The questions of the login health check. initStatuses fills an empty registry with the app's
 * own questions.
 */
interface LoginHealthCheckRegistryProvider {
    fun getLoginHealthCheckRegistries(): List<LoginHealthCheckRegistryEntity>

    fun initStatuses(context: Context)
}
