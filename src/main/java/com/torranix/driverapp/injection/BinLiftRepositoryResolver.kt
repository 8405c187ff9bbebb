/*
 * Koin definition lambda that answers requests for BinLiftItemRepository by resolving
 * BinLiftRepository from the same scope and returning that object typed as the interface.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.BinLiftRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.BinLiftItemRepository
import org.koin.core.parameter.ParametersHolder

internal object BinLiftRepositoryResolver : Function2<Scope, ParametersHolder, BinLiftItemRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BinLiftItemRepository {
        return scope.get<BinLiftRepository>()
    }
}
