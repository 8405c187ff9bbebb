package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.DriverOrderUpdateQueue
import com.torranix.data.database.objectbox.repositories.DriverOrderUpdateQueueRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverOrderUpdateQueueDao

/**
 * The DriverOrderUpdateQueue box backs the repository. Callers see it only through the
 * DriverOrderUpdateQueueDao interface declared as this factory's return type.
 */
internal object DriverOrderUpdateQueueRepositoryDefinition : Function2<Scope, ParametersHolder, DriverOrderUpdateQueueDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DriverOrderUpdateQueueDao {
        val boxStore = scope.get<BoxStore>()
        val box = boxStore.boxFor<DriverOrderUpdateQueue>()
        return DriverOrderUpdateQueueRepository(box)
    }
}
