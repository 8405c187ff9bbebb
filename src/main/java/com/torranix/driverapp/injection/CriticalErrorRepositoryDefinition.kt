/*
 * Creates the CriticalErrorHandler binding. It opens the CriticalError box from the shared
 * BoxStore and resolves three collaborators plus a version string from the Koin scope. It then
 * passes them to CriticalErrorRepository, which is returned under the handler interface.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.CriticalError
import com.torranix.data.database.objectbox.repositories.CriticalErrorRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.CompanyRepository
import unnamed.CriticalErrorHandler
import unnamed.DeviceServiceControl
import unnamed.UserRepository2

internal object CriticalErrorRepositoryDefinition : Function2<Scope, ParametersHolder, CriticalErrorHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CriticalErrorHandler {
        val boxStore = scope.get<BoxStore>()
        val box = boxStore.boxFor<CriticalError>()
        val userRepository: UserRepository2 = scope.get()
        val companyRepository: CompanyRepository = scope.get()
        val deviceServiceControl: DeviceServiceControl = scope.get()
        // The version name is a plain String, so it is looked up by the "app_version_name"
        // qualifier; without it Koin would search for an unqualified String definition instead.
        val versionName = scope.get<String>(qualifier = named("app_version_name"))
        return CriticalErrorRepository(
            box,
            userRepository,
            companyRepository,
            deviceServiceControl,
            versionName
        )
    }
}
