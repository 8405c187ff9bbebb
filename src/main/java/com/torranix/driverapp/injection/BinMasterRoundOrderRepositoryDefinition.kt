/*
 * Builds the BinMasterRoundOrderRepository for a Koin definition from the BinMasterRoundOrder box
 * of the resolved BoxStore plus four resolved services; the ParametersHolder argument is never
 * read.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.BinMasterRoundOrder
import com.torranix.data.database.objectbox.repositories.BinMasterRoundOrderRepository
import com.torranix.data.database.objectbox.repositories.UserSessionRepository
import io.objectbox.Box
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.UserRepository2
import unnamed.VehicleDao

/**
 * Each get() looks its type up from this Scope, so all five must resolve or construction stops
 * with a Koin resolution error; arguments are positional and keep the constructor's order.
 */
val BinMasterRoundOrderRepositoryDefinition: Scope.(ParametersHolder) -> BinMasterRoundOrderRepository = {
    val box: Box<BinMasterRoundOrder> = get<io.objectbox.BoxStore>().boxFor(BinMasterRoundOrder::class.java)
    val driverApiService: DriverApiService = get()
    val userSessionRepository: UserSessionRepository = get()
    val userRepository: UserRepository2 = get()
    val vehicleDao: VehicleDao = get()

    BinMasterRoundOrderRepository(box, driverApiService,userSessionRepository,userRepository,vehicleDao)
}
