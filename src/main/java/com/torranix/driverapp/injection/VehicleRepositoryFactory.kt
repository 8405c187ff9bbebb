package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.Vehicle
import com.torranix.data.database.objectbox.repositories.VehicleRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.bb0

private object VehicleRepositoryFactory : Function2<Scope, bb0, VehicleRepository> {
    override fun invoke(scope: Scope, parametersHolder: bb0): VehicleRepository {
        // Same construction as VehicleDaoFactory, so a change to VehicleRepository's constructor
        // has to be made in both places.
        return VehicleRepository(
            box = scope.get<BoxStore>().boxFor(Vehicle::class.java),
            driverApiService = scope.get<DriverApiService>()
        )
    }
}
