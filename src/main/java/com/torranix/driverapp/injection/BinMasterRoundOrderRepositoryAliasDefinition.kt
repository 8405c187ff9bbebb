/*
 * Koin definition that serves OrderSyncDao by returning the BinMasterRoundOrderRepository that the
 * same scope already resolves.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.BinMasterRoundOrderRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.OrderSyncDao
import org.koin.core.parameter.ParametersHolder

internal object BinMasterRoundOrderRepositoryAliasDefinition : Function2<Scope, ParametersHolder, OrderSyncDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderSyncDao {
        // Nothing is built here, so OrderSyncDao gets whatever the BinMasterRoundOrderRepository
        // definition yields, and resolution fails if that type is not registered.
        return scope.get<BinMasterRoundOrderRepository>()
    }
}
