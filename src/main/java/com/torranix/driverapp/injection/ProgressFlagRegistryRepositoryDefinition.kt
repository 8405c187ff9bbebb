/*
 * Builds a ProgressFlagRegistryRepository over the ProgressFlagRegistry box and hands it a
 * ServicesToProgressFlagsRepository resolved from the same Koin scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.ProgressFlagRegistry
import com.torranix.data.database.objectbox.repositories.ProgressFlagRegistryRepository
import com.torranix.data.database.objectbox.repositories.ServicesToProgressFlagsRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition

/**
 * Resolution fails unless both BoxStore and ServicesToProgressFlagsRepository are registered, and
 * the result stays typed as the concrete repository rather than an interface.
 */
internal val ProgressFlagRegistryRepositoryDefinition: Definition<ProgressFlagRegistryRepository> = {
    ProgressFlagRegistryRepository(
        box = get<BoxStore>().boxFor(ProgressFlagRegistry::class.java),
        servicesToProgressFlagsRepository = get<ServicesToProgressFlagsRepository>(),
    )
}
