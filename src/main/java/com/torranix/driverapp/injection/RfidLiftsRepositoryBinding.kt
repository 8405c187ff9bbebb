package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.RfidLiftsRepository
import org.koin.core.definition.Definition
import unnamed.RfidBinRepository

/**
 * Exposes the registered [RfidLiftsRepository] under its [RfidBinRepository]
 * interface.
 */
internal val RfidLiftsRepositoryBinding: Definition<RfidBinRepository> =
    { get<RfidLiftsRepository>() }
