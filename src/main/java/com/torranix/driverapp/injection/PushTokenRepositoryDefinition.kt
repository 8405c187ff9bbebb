/*
 * Supplies a Koin definition with a PushTokenRepository built from the PushToken box,
 * DriverApiService and UserRepository.
 */
package com.torranix.driverapp.injection

import com.torranix.data.database.objectbox.entities.PushToken
import com.torranix.data.database.objectbox.repositories.PushTokenRepository
import com.torranix.data.database.objectbox.repositories.UserRepository
import io.objectbox.Box
import io.objectbox.BoxStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DriverApiService

/**
 * The result is typed as the concrete PushTokenRepository. This takes UserRepository, not
 * UserRepository2, and fails if it cannot be resolved in this Scope.
 */
val PushTokenRepositoryDefinition: Scope.(ParametersHolder) -> PushTokenRepository = {
    val box: Box<PushToken> = get<BoxStore>().boxFor(PushToken::class.java)
    val driverApiService: DriverApiService = get()
    val userRepo: UserRepository = get()

    PushTokenRepository(box, driverApiService, userRepo)
}
