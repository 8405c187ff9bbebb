package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.LoginTimeLog
import com.torranix.data.database.objectbox.repositories.LoginTimeLogRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition
import unnamed.DriverApiService
import com.torranix.domain.repository.LoginTimeRepository

/**
 * Typed as LoginTimeRepository, so callers resolve it by that interface; it needs BoxStore and
 * DriverApiService registered.
 */
internal val LoginTimeLogRepositoryDefinition: Definition<LoginTimeRepository> = {
    LoginTimeLogRepository(
        box = get<BoxStore>().boxFor(LoginTimeLog::class.java),
        service = get<DriverApiService>(),
    )
}
