/*
 * Supplies a HealthAndSafetyRegistryRepository whose only input is the HealthAndSafetyRegistry box
 * of the shared BoxStore.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.HealthAndSafetyRegistry
import com.torranix.data.database.objectbox.repositories.HealthAndSafetyRegistryRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition
import unnamed.HealthAndSafetyRegistryProvider

/**
 * It is typed as HealthAndSafetyRegistryProvider, which hides the concrete repository, and only
 * BoxStore has to be registered for it to resolve.
 */
internal val HealthAndSafetyRegistryRepositoryDefinition: Definition<HealthAndSafetyRegistryProvider> = {
    HealthAndSafetyRegistryRepository(
        box = get<BoxStore>().boxFor(HealthAndSafetyRegistry::class.java),
    )
}
