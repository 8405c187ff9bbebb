package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.BinLiftsRepository
import org.koin.core.definition.Definition
import unnamed.BinLiftRepository2

/**
 * Exposes the registered `BinLiftsRepository` under its
 * [BinLiftRepository2] interface.
 */
internal val BinLiftsRepositoryBinding: Definition<BinLiftRepository2> =
    { get<BinLiftsRepository>() }
