/*
 * Creates an OrderDetailsRepository for a Koin definition from two boxes of the resolved BoxStore,
 * one for OrderDetails and one for DriverOrder, plus five other resolved dependencies.
 */
package com.torranix.driverapp.injection

import com.torranix.data.api.UploadManager
import com.torranix.data.database.objectbox.entities.DriverOrder
import com.torranix.data.database.objectbox.entities.OrderDetails
import com.torranix.data.database.objectbox.repositories.OrderDetailsRepository
import com.torranix.data.database.objectbox.repositories.PaymentMethodRegistryRepository
import io.objectbox.Box
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.UserRepository2
import unnamed.VehicleDao

/**
 * BoxStore is resolved twice, once per box, and boxFor picks each box by entity class. All seven
 * arguments are positional, so their order must follow the repository constructor, and any type
 * missing from this Scope aborts creation; ParametersHolder goes unused.
 */
val OrderDetailsRepositoryDefinition: Scope.(ParametersHolder) -> OrderDetailsRepository = {
    val box: Box<OrderDetails> = get<io.objectbox.BoxStore>().boxFor(OrderDetails::class.java)
    val driverApiService: DriverApiService = get()
    val uploadManager: UploadManager = get()
    val paymentMethodRegistryRepository: PaymentMethodRegistryRepository = get()
    val driverOrderBox: Box<DriverOrder> = get<io.objectbox.BoxStore>().boxFor(DriverOrder::class.java)
    val userRepository: UserRepository2 = get()
    val vehicleDao: VehicleDao = get()

    OrderDetailsRepository(box, driverApiService,uploadManager,paymentMethodRegistryRepository,driverOrderBox,userRepository,vehicleDao)
}
