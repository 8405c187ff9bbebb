/*
 * Supplies the VehicleStore that TrailLocationRepositoryDefinition uses, implemented by a
 * VehicleTrackRepository over the VehicleTrack box.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.VehicleTrack
import com.torranix.data.database.objectbox.repositories.VehicleTrackRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition
import unnamed.VehicleStore

/**
 * Only BoxStore must be registered for this to resolve.
 */
internal val VehicleTrackRepositoryDefinition: Definition<VehicleStore> = {
    VehicleTrackRepository(
        box = get<BoxStore>().boxFor(VehicleTrack::class.java),
    )
}
