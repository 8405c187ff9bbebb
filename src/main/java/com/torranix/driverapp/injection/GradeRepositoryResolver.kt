/*
 * Koin definition lambda that serves GradeRepository2 with the OrderGradeRepository resolved from
 * the scope, the type OrderGradeRepositoryFactory builds from the OrderGrade box.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.OrderGradeRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.GradeRepository2
import org.koin.core.parameter.ParametersHolder

internal object GradeRepositoryResolver : Function2<Scope, ParametersHolder, GradeRepository2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GradeRepository2 {
        return scope.get<OrderGradeRepository>()
    }
}
