package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.LogoutTimeLog
import com.torranix.data.database.objectbox.repositories.LogoutTimeLogRepository
import io.objectbox.Box
import io.objectbox.BoxStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.LogoutTimeLogStore

/**
 * Bound as LogoutTimeLogStore, not the concrete class, so a request for LogoutTimeLogRepository
 * itself will not match this definition.
 */
val LogoutTimeLogRepositoryDefinition: Scope.(ParametersHolder) -> LogoutTimeLogStore = {
    val store = get<BoxStore>()
    val logoutBox: Box<LogoutTimeLog> = store.boxFor(LogoutTimeLog::class.java)
    val driverApiService: DriverApiService = get()

    LogoutTimeLogRepository(logoutBox, driverApiService)
}
