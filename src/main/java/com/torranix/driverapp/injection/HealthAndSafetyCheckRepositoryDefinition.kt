package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.HealthAndSafetyCheck
import com.torranix.data.database.objectbox.repositories.HealthAndSafetyCheckRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition
import unnamed.DriverApiService
import unnamed.HealthAndSafetyCheckProvider

/**
 * Exposed as HealthAndSafetyCheckProvider; needs a BoxStore for the HealthAndSafetyCheck box and a
 * registered DriverApiService.
 */
internal val HealthAndSafetyCheckRepositoryDefinition: Definition<HealthAndSafetyCheckProvider> = {
    HealthAndSafetyCheckRepository(
        box = get<BoxStore>().boxFor(HealthAndSafetyCheck::class.java),
        apiService = get<DriverApiService>(),
    )
}
