/*
 * Koin definition lambda that builds an OrderIssuesRepository from the OrderIssue box and the
 * DriverApiService, and returns it as IssueRepository.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.OrderIssue
import com.torranix.data.database.objectbox.repositories.OrderIssuesRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.IssueRepository
import org.koin.core.parameter.ParametersHolder

internal object OrderIssuesRepositoryFactory : Function2<Scope, ParametersHolder, IssueRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IssueRepository {
        // Both arguments come from the scope on each call. A missing BoxStore or DriverApiService
        // definition makes Koin's get throw.
        return OrderIssuesRepository(
            box = scope.get<BoxStore>().boxFor(OrderIssue::class.java),
            service = scope.get<DriverApiService>()
        )
    }
}
