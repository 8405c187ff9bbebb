/*
 * Koin definition lambda that builds a VehicleRepository from the Vehicle box and the
 * DriverApiService, exposed as the concrete type.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.Vehicle
import com.torranix.data.database.objectbox.repositories.VehicleRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import org.koin.core.parameter.ParametersHolder

internal object VehicleRepositoryFactory : Function2<Scope, ParametersHolder, VehicleRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VehicleRepository {
        // The construction matches VehicleDaoFactory argument for argument. A change to
        // VehicleRepository's constructor has to be made in both places.
        return VehicleRepository(
            box = scope.get<BoxStore>().boxFor(Vehicle::class.java),
            services = scope.get<DriverApiService>()
        )
    }
}
