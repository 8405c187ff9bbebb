package unnamed

import android.content.Context
import com.torranix.domain.entity.HealthAndSafetyRegistryEntity

/**
 * The questions of the health and safety check. initHealthAndSafetyRegistries fills an empty
 * registry with the app's own five questions.
 */
interface HealthAndSafetyRegistryProvider {
    fun getAllChecks(): List<HealthAndSafetyRegistryEntity>

    fun initHealthAndSafetyRegistries(context: Context)
}
