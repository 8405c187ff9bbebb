package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.RfidLiftRepository
import org.koin.core.definition.Definition
import unnamed.RfidLiftProvider

/**
 * Exposes the registered [RfidLiftRepository] under its [RfidLiftProvider]
 * interface.
 */
internal val RfidLiftRepositoryBinding: Definition<RfidLiftProvider> =
    { get<RfidLiftRepository>() }
