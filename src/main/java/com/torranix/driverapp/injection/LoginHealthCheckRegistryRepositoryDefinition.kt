/*
 * Creates the concrete LoginHealthCheckRegistryRepository, which
 * LoginHealthCheckRegistryRepositoryBinding fetches so it can expose it as
 * LoginHealthCheckRegistryProvider.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.LoginHealthCheckRegistry
import com.torranix.data.database.objectbox.repositories.LoginHealthCheckRegistryRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition

/**
 * The binding requests exactly this concrete type, and only BoxStore must be registered for it to
 * resolve.
 */
internal val LoginHealthCheckRegistryRepositoryDefinition: Definition<LoginHealthCheckRegistryRepository> = {
    LoginHealthCheckRegistryRepository(
        box = get<BoxStore>().boxFor(LoginHealthCheckRegistry::class.java),
    )
}
