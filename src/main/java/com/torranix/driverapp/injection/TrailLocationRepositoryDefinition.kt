/*
 * Provides a TrailLocationRepository over the TrailLocation box, wired to the driver API service
 * and to the VehicleStore that VehicleTrackRepositoryDefinition supplies.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.TrailLocation
import com.torranix.data.database.objectbox.repositories.TrailLocationRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition
import unnamed.DriverApiService
import unnamed.LatestLocationRepository
import unnamed.VehicleStore

/**
 * It is exposed only as LatestLocationRepository, and resolving it also pulls in the
 * VehicleTrack-backed store.
 */
internal val TrailLocationRepositoryDefinition: Definition<LatestLocationRepository> = {
    TrailLocationRepository(
        box = get<BoxStore>().boxFor(TrailLocation::class.java),
        service = get<DriverApiService>(),
        vehicleTrackRepository = get<VehicleStore>(),
    )
}
