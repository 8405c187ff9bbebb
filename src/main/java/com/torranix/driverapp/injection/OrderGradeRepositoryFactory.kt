/*
 * Koin definition lambda that wraps the ObjectBox box for OrderGrade in a new
 * OrderGradeRepository. GradeRepositoryResolver looks up this same concrete type to satisfy
 * GradeRepository2.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.OrderGrade
import com.torranix.data.database.objectbox.repositories.OrderGradeRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OrderGradeRepositoryFactory : Function2<Scope, ParametersHolder, OrderGradeRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderGradeRepository {
        return OrderGradeRepository(scope.get<BoxStore>().boxFor(OrderGrade::class.java))
    }
}
