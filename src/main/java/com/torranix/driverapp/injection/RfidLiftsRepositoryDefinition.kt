/*
 * Builds the RfidLiftsRepository that RfidLiftsRepositoryBinding exposes as RfidBinRepository,
 * combining the RfidLifts box, the RfidLiftRepository and the driver API service.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.RfidLifts
import com.torranix.data.database.objectbox.repositories.RfidLiftRepository
import com.torranix.data.database.objectbox.repositories.RfidLiftsRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition
import unnamed.DriverApiService

/**
 * Resolving this also runs RfidLiftRepositoryDefinition, so that definition must be registered
 * too.
 */
internal val RfidLiftsRepositoryDefinition: Definition<RfidLiftsRepository> = {
    RfidLiftsRepository(
        box = get<BoxStore>().boxFor(RfidLifts::class.java),
        rfidLiftRepository = get<RfidLiftRepository>(),
        services = get<DriverApiService>(),
    )
}
