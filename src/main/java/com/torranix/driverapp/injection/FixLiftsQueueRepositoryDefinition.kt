/*
 * Supplies OrderGroupRepository by wrapping the FixLiftsQueue box in FixLiftsQueueRepository. The
 * returned type is OrderGroupRepository even though the stored entity is FixLiftsQueue.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.FixLiftsQueue
import com.torranix.data.database.objectbox.repositories.FixLiftsQueueRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.OrderGroupRepository

internal object FixLiftsQueueRepositoryDefinition : Function2<Scope, ParametersHolder, OrderGroupRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderGroupRepository {
        val boxStore = scope.get<BoxStore>()
        val box = boxStore.boxFor<FixLiftsQueue>()
        return FixLiftsQueueRepository(box)
    }
}
