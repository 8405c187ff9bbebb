/*
 * Builds a DailyReportRepository from the DailyReport box of the BoxStore binding and the
 * DriverApiService, both resolved from the scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.DailyReport
import com.torranix.data.database.objectbox.repositories.DailyReportRepository
import io.objectbox.BoxStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService

object DailyReportRepositoryDefinition: Function2<Scope, ParametersHolder, DailyReportRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DailyReportRepository {
        // If either BoxStore or DriverApiService is not registered, the scope lookup throws before
        // the repository is built.
        return DailyReportRepository(
            scope.get<BoxStore>(BoxStore::class).boxFor(DailyReport::class.java),
            scope.get<DriverApiService>(DriverApiService::class)
        )
    }
}
