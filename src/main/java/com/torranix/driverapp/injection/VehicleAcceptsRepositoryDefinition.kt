/*
 * Builds a VehicleAcceptsRepository over the VehicleAccepts box and DriverApiService for a Koin
 * definition.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.VehicleAccepts
import com.torranix.data.database.objectbox.repositories.VehicleAcceptsRepository
import io.objectbox.Box
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.VehicleServiceRepository

/**
 * The declared return type is VehicleServiceRepository, so callers of this lambda see only that
 * type, not the concrete repository.
 */
val VehicleAcceptsRepositoryDefinition: Scope.(ParametersHolder) -> VehicleServiceRepository = {
    val box: Box<VehicleAccepts> = get<io.objectbox.BoxStore>().boxFor(VehicleAccepts::class.java)
    val driverApiService: DriverApiService = get()

    VehicleAcceptsRepository(box, driverApiService)
}
