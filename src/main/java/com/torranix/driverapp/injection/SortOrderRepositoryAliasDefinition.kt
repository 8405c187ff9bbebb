package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.SortOrderRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.SortOrderRepo
import org.koin.core.parameter.ParametersHolder

internal object SortOrderRepositoryAliasDefinition : Function2<Scope, ParametersHolder, SortOrderRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SortOrderRepo {
        // SortOrderRepo comes from the SortOrderRepository definition, not from a separately
        // constructed repository.
        return scope.get<SortOrderRepository>()
    }
}
