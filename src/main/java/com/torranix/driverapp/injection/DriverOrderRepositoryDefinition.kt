/*
 * Assembles DriverOrderRepository from the DriverOrder box and eleven services resolved from the
 * scope. These cover the remote API, grade and grade registry stores, resource access,
 * notifications, the user session, order details and locations, containers, images and an order
 * comparator helper. Every dependency is fetched eagerly before the constructor runs. A missing
 * definition for any of them makes the whole resolution throw rather than yield a partly built
 * repository.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.DriverOrder
import com.torranix.data.database.objectbox.repositories.DriverOrderRepository
import com.torranix.data.database.objectbox.repositories.GradeRegRepository
import com.torranix.data.database.objectbox.repositories.OrderDetailsRepository
import com.torranix.data.database.objectbox.repositories.OrderGradeRepository
import com.torranix.data.database.objectbox.repositories.OrderLocationRepository
import com.torranix.data.database.objectbox.repositories.UserSessionRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AndroidResourcesHelper
import unnamed.ContainerSource
import unnamed.DriverApiService
import unnamed.DriverOrderImageProvider
import unnamed.NotificationRepository2
import unnamed.OrderComparatorHelper

internal object DriverOrderRepositoryDefinition : Function2<Scope, ParametersHolder, DriverOrderRepository> {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): DriverOrderRepository {
        val boxStore = scope.get<BoxStore>()
        val box = boxStore.boxFor<DriverOrder>()
        val driverApiService: DriverApiService = scope.get()
        val orderGradeRepository: OrderGradeRepository = scope.get()
        // This is the same concrete type that GradeRepositoryLookup returns; both resolve it by
        // class, so whatever the module registers for GradeRegRepository serves both.
        val gradeRegRepository: GradeRegRepository = scope.get()
        val androidResourcesHelper: AndroidResourcesHelper = scope.get()
        val notificationRepository: NotificationRepository2 = scope.get()
        val sessionRepository: UserSessionRepository = scope.get()
        val orderDetailsRepository: OrderDetailsRepository = scope.get()
        val orderLocationRepository: OrderLocationRepository = scope.get()
        val containerSource: ContainerSource = scope.get()
        val imageProvider: DriverOrderImageProvider = scope.get()
        val orderHelper: OrderComparatorHelper = scope.get()
        // Arguments are positional, so this list must keep the constructor's parameter order; the
        // order of the lookups above only changes which missing dependency is reported first.
        return DriverOrderRepository(
            box,
            driverApiService,
            orderGradeRepository,
            gradeRegRepository,
            androidResourcesHelper,
            notificationRepository,
            sessionRepository,
            orderDetailsRepository,
            orderLocationRepository,
            containerSource,
            imageProvider,
            orderHelper
        )
    }
}
