/*
 * Builds a VehicleDailyProgressStatusRepository over the VehicleDailyProgressStatus box, typed as
 * VehicleDailyProgressDao, drawing user, vehicle, session and API dependencies from the same Koin
 * Scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.VehicleDailyProgressStatus
import com.torranix.data.database.objectbox.repositories.UserRepository
import com.torranix.data.database.objectbox.repositories.UserSessionRepository
import com.torranix.data.database.objectbox.repositories.VehicleDailyProgressStatusRepository
import com.torranix.data.database.objectbox.repositories.VehicleRepository
import io.objectbox.Box
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.VehicleDailyProgressDao

/**
 * All four services are resolved before the constructor runs, in the order they are passed; if any
 * lacks a definition, creation fails and nothing is built. The ParametersHolder is ignored.
 */
val VehicleDailyProgressStatusRepositoryDefinition: Scope.(ParametersHolder) -> VehicleDailyProgressDao = {
    val box: Box<VehicleDailyProgressStatus> = get<io.objectbox.BoxStore>().boxFor(VehicleDailyProgressStatus::class.java)
    val userRepository: UserRepository = get()
    val vehicleRepository: VehicleRepository = get()
    val userSessionRepository: UserSessionRepository = get()
    val driverApiService: DriverApiService = get()

    VehicleDailyProgressStatusRepository(box, userRepository,vehicleRepository,userSessionRepository, driverApiService)
}
