/*
 * Koin definition that builds an OrderIssueDeleteLogRepository over the OrderIssueDeleteLog box of
 * the scope's BoxStore and returns it as OrderIssueDeleteLogDataSource.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.OrderIssueDeleteLog
import com.torranix.data.database.objectbox.repositories.OrderIssueDeleteLogRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.OrderIssueDeleteLogDataSource
import org.koin.core.parameter.ParametersHolder

internal object OrderIssueDeleteLogRepositoryDefinition : Function2<Scope, ParametersHolder, OrderIssueDeleteLogDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderIssueDeleteLogDataSource {
        // BoxStore is resolved before the second dependency, whose type comes from the constructor
        // signature. If either has no definition in the scope, this call fails and no repository
        // is returned.
        return OrderIssueDeleteLogRepository(
            scope.get<BoxStore>().boxFor(OrderIssueDeleteLog::class.java),
            scope.get()
        )
    }
}
