/*
 * Supplies the Koin definition that builds OrderProgressRepository over the OrderProgressLog box
 * of the shared BoxStore, with its second argument resolved from the same scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.OrderProgressLog
import com.torranix.data.database.objectbox.repositories.OrderProgressRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.ProgressLogRepository
import org.koin.core.parameter.ParametersHolder

/**
 * Its return type is ProgressLogRepository, so the single calling it registers that interface and
 * not OrderProgressRepository; parameters are ignored.
 */
internal object OrderProgressRepositoryDefinition : Function2<Scope, ParametersHolder, ProgressLogRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProgressLogRepository {
        // ProgressLogRepository is served by OrderProgressRepository over the OrderProgressLog
        // box. The second argument's type is inferred.
        return OrderProgressRepository(
            scope.get<BoxStore>().boxFor(OrderProgressLog::class.java),
            scope.get()
        )
    }
}
