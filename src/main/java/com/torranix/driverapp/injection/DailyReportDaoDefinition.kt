/*
 * Returns the DailyReportRepository binding typed as DailyReportDao, so both types follow one
 * registration and get whatever instance it yields.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.repositories.DailyReportRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DailyReportDao

object DailyReportDaoDefinition: Function2<Scope, ParametersHolder, DailyReportDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DailyReportDao {
        return scope.get(DailyReportRepository::class)
    }
}
