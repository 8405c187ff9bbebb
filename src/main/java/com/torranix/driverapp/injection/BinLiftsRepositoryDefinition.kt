/*
 * Builds the BinLiftsRepository that BinLiftsRepositoryBinding later resolves, wiring it to the
 * ObjectBox BinLifts box and to three other dependencies taken from the Koin scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.BinLifts
import com.torranix.data.database.objectbox.repositories.BinLiftRepository
import com.torranix.data.database.objectbox.repositories.BinLiftsRepository
import com.torranix.data.database.objectbox.repositories.UserRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.definition.Definition
import unnamed.DriverApiService

/**
 * The get calls run only when Koin executes this lambda, so BoxStore, DriverApiService,
 * BinLiftRepository and UserRepository must be resolvable at that point.
 */
internal val BinLiftsRepositoryDefinition: Definition<BinLiftsRepository> = {
    BinLiftsRepository(
        box = get<BoxStore>().boxFor(BinLifts::class.java),
        service = get<DriverApiService>(),
        binLiftRepository = get<BinLiftRepository>(),
        userRepository = get<UserRepository>(),
    )
}
