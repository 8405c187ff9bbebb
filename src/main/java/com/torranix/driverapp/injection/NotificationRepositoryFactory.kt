/*
 * Koin definition lambda that builds a NotificationRepository over the Notification box and
 * returns it as NotificationRepository2.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.Notification
import com.torranix.data.database.objectbox.repositories.NotificationRepository
import io.objectbox.BoxStore
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.CoroutineDispatcherProvider
import unnamed.NotificationRepository2
import org.koin.core.parameter.ParametersHolder

internal object NotificationRepositoryFactory : Function2<Scope, ParametersHolder, NotificationRepository2> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): NotificationRepository2 {
        // The CoroutineDispatcherProvider is resolved from the scope and passed as appDispatchers
        // next to the box. The parameters holder is not read, so callers cannot override either
        // dependency.
        return NotificationRepository(
            box = scope.get<BoxStore>().boxFor(Notification::class.java),
            appDispatchers = scope.get<CoroutineDispatcherProvider>()
        )
    }
}
