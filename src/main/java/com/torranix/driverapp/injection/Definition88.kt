package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.SortOrderRepository
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.SortOrderDao
import org.koin.core.parameter.ParametersHolder

internal object Definition88 : Lambda<SortOrderDao>(2), Function2<Scope, ParametersHolder, SortOrderDao> {
    override fun invoke(scope: Scope, it: ParametersHolder): SortOrderDao {
        // SortOrderDao comes from the SortOrderRepository definition, not from a separately
        // constructed repository.
        return scope.get<SortOrderRepository>()
    }
}
