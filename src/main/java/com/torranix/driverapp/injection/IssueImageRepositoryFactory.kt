/*
 * Koin definition lambda that builds an IssueImageRepository over the IssueImage box and exposes
 * it as IssueImageProvider.
 */
package com.torranix.driverapp.injection

import com.torranix.data.api.UploadManager
import com.torranix.data.database.objectbox.entities.IssueImage
import com.torranix.data.database.objectbox.repositories.IssueImageRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.IssueImageProvider
import org.koin.core.parameter.ParametersHolder

internal object IssueImageRepositoryFactory : Function2<Scope, ParametersHolder, IssueImageProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IssueImageProvider {
        // Only the box and the UploadManager are passed in. Unlike
        // DriverSignatureRepositoryFactory, no DriverApiService is resolved. Both are fetched
        // through the same scope on every call.
        return IssueImageRepository(
            box = scope.get<BoxStore>().boxFor(IssueImage::class.java),
            uploadManager = scope.get<UploadManager>()
        )
    }
}
