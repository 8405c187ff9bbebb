/*
 * Builds VehicleCheckRegistryRepository for Koin from two scope lookups: the ObjectBox box of
 * VehicleCheckRegistry entities and the DriverApiService.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.VehicleCheckRegistry
import com.torranix.data.database.objectbox.repositories.VehicleCheckRegistryRepository
import io.objectbox.BoxStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService

object VehicleCheckRegistryRepositoryDefinition
    : Function2<Scope, ParametersHolder, VehicleCheckRegistryRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): VehicleCheckRegistryRepository {
        // Requires BoxStore to be bound in this scope; the parameters are never read.
        val box = scope.get<BoxStore>().boxFor(VehicleCheckRegistry::class.java)
        val apiService = scope.get<DriverApiService>()
        // Each invoke builds a new repository; reuse depends on how this definition is registered.
        return VehicleCheckRegistryRepository(box, apiService)
    }
}
