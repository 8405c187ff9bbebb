package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.TrailLocation
import com.torranix.data.database.objectbox.repositories.TrailLocationRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition
import unnamed.DriverApiService
import unnamed.TrailLocationStore
import unnamed.VehicleStore

/**
 * Needs BoxStore, DriverApiService and VehicleStore resolvable in this scope; if any one is
 * missing, resolving this store throws.
 */
internal val TrailLocationRepositoryDefinition: Definition<TrailLocationStore> = {
    TrailLocationRepository(
        boxStore = get<BoxStore>().boxFor(TrailLocation::class.java),
        api = get<DriverApiService>(),
        vehicleStore = get<VehicleStore>(),
    )
}
