/*
 * Supplies the Koin definition that builds the OrderSiteRepository: it opens the
 * LastOnSiteOrderLog box from the shared BoxStore and resolves the second constructor argument
 * from the same scope.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.LastOnSiteOrderLog
import com.torranix.data.database.objectbox.repositories.LastOnSiteOrderLogRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.OrderSiteRepository
import org.koin.core.parameter.ParametersHolder

/**
 * Its return type is OrderSiteRepository, so the single that calls it registers that interface;
 * the parameters are never read.
 */
internal object LastOnSiteOrderLogRepositoryDefinition : Function2<Scope, ParametersHolder, OrderSiteRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderSiteRepository {
        // OrderSiteRepository is implemented over the LastOnSiteOrderLog box. The second
        // argument's type comes from the constructor parameter.
        return LastOnSiteOrderLogRepository(
            scope.get<BoxStore>().boxFor(LastOnSiteOrderLog::class.java),
            scope.get()
        )
    }
}
