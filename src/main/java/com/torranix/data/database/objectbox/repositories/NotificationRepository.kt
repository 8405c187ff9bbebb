/*
 * Keeps notifications in an ObjectBox box and converts them to and from NotificationModel.
 * Creating a notification stores it first and then emits the stored model on a shared flow. Reads
 * filter on the hidden flag, and the two cleanup methods split entries by whether their type
 * equals 1. selectAll and the 16-hour cleanup switch to the provided dispatcher, while the other
 * methods run on the caller's thread.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.Notification
import com.torranix.data.database.objectbox.entities.Notification_
import unnamed.CoroutineDispatcherProvider
import unnamed.NotificationModel
import unnamed.NotificationRepository2
import kotlinx.coroutines.withContext
import unnamed.getCurrentTime
import kotlinx.coroutines.flow.SharedFlow
import io.objectbox.Box
import unnamed.toEntity
import unnamed.toModel
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Date

class NotificationRepository(
    private val box: Box<Notification>,
    private val appDispatchers: CoroutineDispatcherProvider
) : NotificationRepository2 {

    /**
     * Only createNotification emits here; update and delete leave collectors unaware.
     */
    private val allNotificationFlow: MutableSharedFlow<NotificationModel> = MutableSharedFlow()
    override suspend fun createNotification(
        title: String?,
        subtitle: String?,
        type: Int
    ) {
        val notification = Notification().also { notification ->
            notification.title = title ?: ""
            notification.subtitle = subtitle ?: ""
            // New notifications start visible, so notHiddenNotifications includes them.
            notification.hidden = false
            notification.timestamp = getCurrentTime()
            notification.type = type
            // Epoch milliseconds; the 16-hour cleanup compares this field, not the formatted
            // timestamp.
            notification.unixTimestamp = Date().time
        }
        // The returned value becomes the id before emitting, so the emitted model carries it.
        notification.id = box.put(notification)
        // The flow has no replay or buffer, so emit waits until every current collector has the
        // value; when nobody is collecting, the value is dropped.
        allNotificationFlow.emit(notification.toModel())
    }

    override fun deleteNonPushMessages() {
        // Every entry whose type is not 1 is removed, whatever its age or hidden flag; the empty
        // check skips a remove call with nothing to remove.
        box.query().notEqual(Notification_.type, 1L)
            .build()
            .find()
            .apply {
                if (isNotEmpty())
                    box.remove(this)
            }
    }

    /**
     * Hidden rows stay stored and still appear in selectAll.
     */
    override fun notHiddenNotifications(): List<NotificationModel> =
        box.query()
            .equal(Notification_.hidden, false)
            .build()
            .find()
            .map { it.toModel() }

    override fun allNotificationFlow(): SharedFlow<NotificationModel> = allNotificationFlow

    override fun delete(message: NotificationModel) {
        // ObjectBox removes an entity by its id, so the model must carry the stored id.
        box.remove(message.toEntity())
    }

    override fun deleteAll() {
        box.removeAll()
    }

    override suspend fun deletePushNotificationOlderThan16h() {
        withContext(appDispatchers.dispatcher) {
            // 16 * 60 * 60 * 1000 = 57,600,000 ms, which still fits in Int before being subtracted
            // from the Long time.
            val pushTimeLimit = Date().time - 16 * 60 * 60 * 1000
            // Example: a type 1 entry saved 17 hours ago is below the cutoff and is removed, while
            // one saved 15 hours ago stays.
            val oldNotifications = box.query()
                .less(Notification_.unixTimestamp, pushTimeLimit)
                .`in`(Notification_.type, intArrayOf(1))
                .build()
                .find()
            if (oldNotifications.isNotEmpty())
                box.remove(oldNotifications)
        }
    }

    override suspend fun selectAll(): List<NotificationModel> {
        return withContext(appDispatchers.dispatcher) {
            box.getAll().toList().map { it.toModel() }
        }
    }

    override fun update(notification: NotificationModel) {
        // A nonzero id replaces the stored row, while id 0 makes ObjectBox insert a new one.
        box.put(notification.toEntity())
    }
}
