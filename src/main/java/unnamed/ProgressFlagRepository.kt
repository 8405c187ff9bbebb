package unnamed

import android.content.Context
import com.torranix.domain.entity.ProgressFlagRegistryEntity

/**
 * The progress flags an order goes through. The stored flags use the ids of
 * ProgressFlagRegistryEntity.Status; initStatuses seeds them into an empty registry.
 */
interface ProgressFlagRepository {
    fun getProgressFlagRegistry(progressFlagRegistryId: Long): ProgressFlagRegistryEntity?

    fun getProgressFlagsForService(serviceId: Long): List<ProgressFlagRegistryEntity>

    fun getNewFlag(): ProgressFlagRegistryEntity?

    fun getClearedFlag(): ProgressFlagRegistryEntity?

    fun initStatuses(context: Context)
}
