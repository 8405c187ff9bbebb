/*
 * Creates the RfidLiftRepository that both RfidLiftRepositoryBinding and
 * RfidLiftsRepositoryDefinition resolve by its concrete type.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.RfidLift
import com.torranix.data.database.objectbox.repositories.RfidLiftRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition

/**
 * Only BoxStore is needed, for the RfidLift box.
 */
internal val RfidLiftRepositoryDefinition: Definition<RfidLiftRepository> = {
    RfidLiftRepository(
        box = get<BoxStore>().boxFor(RfidLift::class.java),
    )
}
