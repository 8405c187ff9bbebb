/*
 * Builds a ContainerRepository but returns it typed as ContainerSource, so callers asking for
 * ContainerSource get a fresh repository from this definition.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.ContainerRegistry
import com.torranix.data.database.objectbox.repositories.ContainerRepository
import io.objectbox.BoxStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ContainerSource
import unnamed.DriverApiService

object ContainerRepositoryDefinition: Function2<Scope, ParametersHolder, ContainerSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContainerSource {
        // The ContainerRegistry box comes from the BoxStore binding, and DriverApiService must be
        // registered too, or the lookup throws.
        return ContainerRepository(
            scope.get<BoxStore>(BoxStore::class).boxFor(ContainerRegistry::class.java),
            scope.get<DriverApiService>(DriverApiService::class)
        )
    }
}
