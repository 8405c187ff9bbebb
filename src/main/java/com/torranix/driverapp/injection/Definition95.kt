package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.OrderIssueDeleteLog
import com.torranix.data.database.objectbox.repositories.OrderIssueDeleteLogRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.OrderIssueDeleteLogDao
import org.koin.core.parameter.ParametersHolder

internal object Definition95 : Lambda<OrderIssueDeleteLogDao>(2), Function2<Scope, ParametersHolder, OrderIssueDeleteLogDao> {
    override fun invoke(scope: Scope, it: ParametersHolder): OrderIssueDeleteLogDao {
        // Backed by the OrderIssueDeleteLog box. The second dependency is resolved by the type the
        // repository constructor declares.
        return OrderIssueDeleteLogRepository(
            scope.get<BoxStore>().boxFor(OrderIssueDeleteLog::class.java),
            scope.get()
        )
    }
}
