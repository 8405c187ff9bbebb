/*
 * Koin definition that creates an OrderIssuesRegistryRepository backed by the OrderIssueRegistry
 * box of the scope's BoxStore, exposed to callers only as IssuesRegistryProvider.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.OrderIssueRegistry
import com.torranix.data.database.objectbox.repositories.OrderIssuesRegistryRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.IssuesRegistryProvider
import org.koin.core.parameter.ParametersHolder

internal object OrderIssuesRegistryRepositoryDefinition : Function2<Scope, ParametersHolder, IssuesRegistryProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IssuesRegistryProvider {
        // The untyped second get is resolved by the type of the constructor's second parameter,
        // which must be registered in the scope.
        return OrderIssuesRegistryRepository(
            scope.get<BoxStore>().boxFor(OrderIssueRegistry::class.java),
            scope.get()
        )
    }
}
