/*
 * Builds a VehicleIssueRepository, typed as VehicleIssueDao, from the VehicleIssue box,
 * DriverApiService and a VehicleCheckRegistryRepository resolved from the Koin Scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.VehicleIssue
import com.torranix.data.database.objectbox.repositories.VehicleCheckRegistryRepository
import com.torranix.data.database.objectbox.repositories.VehicleIssueRepository
import io.objectbox.Box
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.VehicleIssueDao

/**
 * The explicit type argument on the last get() repeats the declared type; if
 * VehicleCheckRegistryRepository or DriverApiService is missing from the Scope, creation fails.
 */
val VehicleIssueRepositoryDefinition: Scope.(ParametersHolder) -> VehicleIssueDao = {
    val box: Box<VehicleIssue> = get<io.objectbox.BoxStore>().boxFor(VehicleIssue::class.java)
    val driverApiService: DriverApiService = get()
    val vehicleCheckRegistryRepository: VehicleCheckRegistryRepository = get<VehicleCheckRegistryRepository>()

    VehicleIssueRepository(box, driverApiService,vehicleCheckRegistryRepository)
}
