/*
 * Koin definition lambda that builds a VehicleRepository from the Vehicle box and the
 * DriverApiService, and returns it as VehicleDao.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.Vehicle
import com.torranix.data.database.objectbox.repositories.VehicleRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.VehicleDao
import org.koin.core.parameter.ParametersHolder

internal object VehicleDaoFactory : Function2<Scope, ParametersHolder, VehicleDao> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VehicleDao {
        // This lambda constructs its own VehicleRepository instead of resolving the
        // VehicleRepository definition. VehicleDao and VehicleRepository therefore need not be the
        // same object.
        return VehicleRepository(
            box = scope.get<BoxStore>().boxFor(Vehicle::class.java),
            services = scope.get<DriverApiService>()
        )
    }
}
