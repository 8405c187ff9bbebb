package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.LoginTimeLog
import com.torranix.data.database.objectbox.repositories.LoginTimeLogRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition
import unnamed.DriverApiService
import unnamed.LoginTimeLogStore

/**
 * Typed as LoginTimeLogStore, so callers resolve it by that interface; it needs BoxStore and
 * DriverApiService registered.
 */
internal val LoginTimeLogRepositoryDefinition: Definition<LoginTimeLogStore> = {
    LoginTimeLogRepository(
        boxStore = get<BoxStore>().boxFor(LoginTimeLog::class.java),
        api = get<DriverApiService>(),
    )
}
