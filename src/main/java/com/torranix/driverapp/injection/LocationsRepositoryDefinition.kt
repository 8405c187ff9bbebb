/*
 * Builds a LocationsRepository from only the Location box of the BoxStore binding.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.Location
import com.torranix.data.database.objectbox.repositories.LocationsRepository
import io.objectbox.BoxStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationsRepositoryDefinition: Function2<Scope, ParametersHolder, LocationsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationsRepository {
        // No API service is passed. LocationSourceDefinition and OrderLocationRepositoryDefinition
        // both resolve this binding, so it has to be registered before either is used.
        return LocationsRepository(
            scope.get<BoxStore>(BoxStore::class).boxFor(Location::class.java)
        )
    }
}
