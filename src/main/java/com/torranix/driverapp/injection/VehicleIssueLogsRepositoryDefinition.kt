/*
 * Builds a VehicleIssueLogsRepository over the VehicleIssueLog box and DriverApiService for a Koin
 * definition.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.VehicleIssueLog
import com.torranix.data.database.objectbox.repositories.VehicleIssueLogsRepository
import io.objectbox.Box
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.VehicleIssueLogDao

/**
 * Declared to return VehicleIssueLogDao, so callers of this lambda see only that type;
 * ParametersHolder is unused.
 */
val VehicleIssueLogsRepositoryDefinition: Scope.(ParametersHolder) -> VehicleIssueLogDao = {
    val box: Box<VehicleIssueLog> = get<io.objectbox.BoxStore>().boxFor(VehicleIssueLog::class.java)
    val driverApiService: DriverApiService = get()

    VehicleIssueLogsRepository(box, driverApiService)
}
