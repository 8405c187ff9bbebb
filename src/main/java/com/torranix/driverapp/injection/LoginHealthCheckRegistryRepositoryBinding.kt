package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.LoginHealthCheckRegistryRepository
import org.koin.core.definition.Definition
import unnamed.LoginHealthCheckRegistryStore

/**
 * Exposes the registered [LoginHealthCheckRegistryRepository] under its
 * [LoginHealthCheckRegistryStore] interface.
 */
internal val LoginHealthCheckRegistryRepositoryBinding: Definition<LoginHealthCheckRegistryStore> =
    { get<LoginHealthCheckRegistryRepository>() }
