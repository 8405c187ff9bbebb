/*
 * Binds ErrorLogRepository to an ErrorLogsRepository built from the ErrorLog box and the
 * DriverApiService, both resolved from the Koin scope at call time.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.ErrorLog
import com.torranix.data.database.objectbox.repositories.ErrorLogsRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.ErrorLogRepository

internal object ErrorLogsRepositoryDefinition : Function2<Scope, ParametersHolder, ErrorLogRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ErrorLogRepository {
        // If either lookup fails, Koin throws before any repository is constructed.
        val boxStore = scope.get<BoxStore>()
        val box = boxStore.boxFor<ErrorLog>()
        val driverApiService: DriverApiService = scope.get()
        return ErrorLogsRepository(box, driverApiService)
    }
}
