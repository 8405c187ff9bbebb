/*
 * Builds an OrderLocationRepository from the OrderLocation box of the BoxStore binding and the
 * LocationsRepository binding.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.OrderLocation
import com.torranix.data.database.objectbox.repositories.LocationsRepository
import com.torranix.data.database.objectbox.repositories.OrderLocationRepository
import io.objectbox.BoxStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderLocationRepositoryDefinition: Function2<Scope, ParametersHolder, OrderLocationRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderLocationRepository {
        // LocationsRepository is looked up by its concrete class, so it needs its own
        // registration; OrderLocationSourceDefinition and OrderLocationLogRepositoryDefinition in
        // turn resolve this repository.
        return OrderLocationRepository(
            scope.get<BoxStore>(BoxStore::class).boxFor(OrderLocation::class.java),
            scope.get(LocationsRepository::class)
        )
    }
}
