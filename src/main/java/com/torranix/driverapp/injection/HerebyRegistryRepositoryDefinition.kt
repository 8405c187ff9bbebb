package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.HerebyRegistry
import com.torranix.data.database.objectbox.repositories.HerebyRegistryRepository
import io.objectbox.Box
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.SettingsRepository

/**
 * Bound as SettingsRepository; it is built from the HerebyRegistry box of the shared BoxStore plus
 * DriverApiService.
 */
val HerebyRegistryRepositoryDefinition: Scope.(ParametersHolder) -> SettingsRepository = {
    val box: Box<HerebyRegistry> = get<io.objectbox.BoxStore>().boxFor(HerebyRegistry::class.java)
    val driverApiService: DriverApiService = get()

    HerebyRegistryRepository(box, driverApiService)
}
