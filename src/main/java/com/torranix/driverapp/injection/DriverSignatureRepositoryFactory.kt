/*
 * Koin definition lambda that assembles a DriverSignatureRepository from the DriverSignature box,
 * the DriverApiService and the UploadManager, and returns it as DriverSignatureProvider.
 */
package com.torranix.driverapp.injection

import com.torranix.data.api.UploadManager
import com.torranix.data.database.objectbox.entities.DriverSignature
import com.torranix.data.database.objectbox.repositories.DriverSignatureRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.DriverApiService
import unnamed.DriverSignatureProvider
import org.koin.core.parameter.ParametersHolder

internal object DriverSignatureRepositoryFactory : Function2<Scope, ParametersHolder, DriverSignatureProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DriverSignatureProvider {
        // All three dependencies are resolved from the scope at construction; if any has no
        // definition, Koin's get throws and nothing is built.
        return DriverSignatureRepository(
            box = scope.get<BoxStore>().boxFor(DriverSignature::class.java),
            service = scope.get<DriverApiService>(),
            uploadManager = scope.get<UploadManager>()
        )
    }
}
