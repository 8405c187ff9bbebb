package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.BinLiftRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.BinLiftItemRepository
import unnamed.bb0

private object BinLiftRepositoryResolver : Function2<Scope, bb0, BinLiftItemRepository> {
    override fun invoke(scope: Scope, parametersHolder: bb0): BinLiftItemRepository {
        // BinLiftItemRepository requests are answered by the BinLiftRepository definition, so that
        // type must be declared in scope.
        return scope.get<BinLiftRepository>()
    }
}
