/*
 * Keeps a single push token record in the object box and syncs it with the driver API.
 * updateToService waits for the Firebase token and saves it as not uploaded when no record exists.
 * It then posts the token once for the current driver and sets the uploaded flag.
 * deleteFromService clears that flag so that the next update posts it again.
 */
package com.torranix.data.database.objectbox.repositories

import com.google.firebase.messaging.FirebaseMessaging
import com.torranix.data.database.objectbox.entities.PushToken
import com.torranix.data.extensions.getResponse
import com.torranix.data.model.requests.PushTokenUM
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.PushTokenItem
import unnamed.PushTokenSource
import unnamed.toEntity

class PushTokenRepository(
    private val box: Box<PushToken>,
    private val service: DriverApiService,
    private val userRepository: UserRepository
) : PushTokenSource {

    override fun insertToken(item: PushTokenItem) {
        // Clearing first keeps at most one record, which getActivePushToken relies on by taking
        // the first.
        box.removeAll()
        box.put(item.toEntity())
    }

    override suspend fun updateToService() {
        val currentToken = AtomicReference<String>()
        val latch = CountDownLatch(1)

        // block until Firebase has delivered the token (or failed)
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                currentToken.set(it.result)
            }
            latch.countDown()
        }

        latch.await()

        if (currentToken.get() == null) {
            // firebase does not provide token
            return
        }

        // A stored record is used in place of the token just fetched; the fetched token is only
        // saved when the box is empty.
        var entity = getActivePushToken()

        if (entity == null) {
            entity = PushToken().apply {
                token = currentToken.get()
                uploaded = false
            }
            box.removeAll()
            box.put(entity)
        }

        val driver = userRepository.getUser()

        // With no driver, or a token already uploaded, nothing is posted and the stored record
        // stays for a later call.
        if (driver == null || entity.uploaded) return

        val dto = PushTokenUM(entity.token, driver.driverId)

        val result = getResponse { service.postPushToken(dto) }

        // A null or false result leaves uploaded false, so the next call posts again.
        if (result == true) {
            entity.uploaded = true
            box.put(entity)
        }
    }

    override suspend fun deleteFromService(): Boolean {
        val driver = userRepository.getUser() ?: return false

        val result = getResponse { service.deletePushToken(driver.driverId) }

        if (result == true) {
            getActivePushToken()?.let {
                it.uploaded = false
                box.put(it)
            }
            return true
        }
        return false
    }

    private fun getActivePushToken(): PushToken? = box.all.firstOrNull()
}
