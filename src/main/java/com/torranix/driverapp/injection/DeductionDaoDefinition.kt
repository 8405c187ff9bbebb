/*
 * Returns the DeductionRepository binding typed as DeductionDao, so both types follow one
 * registration and get whatever instance it yields.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.DeductionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DeductionDao

object DeductionDaoDefinition: Function2<Scope, ParametersHolder, DeductionDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeductionDao {
        return scope.get(DeductionRepository::class)
    }
}
