package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.LoginHealthCheckRegistryRepository
import org.koin.core.definition.Definition
import unnamed.LoginHealthCheckRegistryProvider

/**
 * Exposes the registered [LoginHealthCheckRegistryRepository] under its
 * [LoginHealthCheckRegistryProvider] interface.
 */
internal val LoginHealthCheckRegistryRepositoryBinding: Definition<LoginHealthCheckRegistryProvider> =
    { get<LoginHealthCheckRegistryRepository>() }
