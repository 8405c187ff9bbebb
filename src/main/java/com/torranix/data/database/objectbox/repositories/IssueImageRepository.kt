/*
 * Keeps order issue photos in an ObjectBox box, converts them to IssueImageEntity for callers and
 * uploads pending ones through UploadManager. The shouldResize flag separates photos still waiting
 * for resizing from those shown per order, and shouldUpdate marks photos not yet uploaded.
 * Observers subscribe to every change in the IssueImage store, rerun their query and post the
 * results into LiveData; a repeated call for the same order, or for resizing, cancels the earlier
 * subscription. Bulk deletions hand the photos' file paths to deleteFilesOnExit before removing
 * the rows.
 */
package com.torranix.data.database.objectbox.repositories

import androidx.lifecycle.LiveData
import com.torranix.data.api.UploadManager
import com.torranix.data.database.objectbox.entities.IssueImage
import com.torranix.data.database.objectbox.entities.IssueImage_
import java.io.File
import io.objectbox.Box
import unnamed.IssueImageEntity
import unnamed.IssueImageProvider
import androidx.lifecycle.MutableLiveData
import io.objectbox.reactive.DataSubscription
import unnamed.deleteFilesOnExit
import unnamed.toEntity
import unnamed.toIssueImage

class IssueImageRepository(
    private val box: Box<IssueImage>,
    private val uploadManager: UploadManager
) : IssueImageProvider {

    /**
     * One LiveData is shared by all calls to observePhotosForResize, whereas each per-order call
     * builds a new one.
     */
    private val photosForResize = MutableLiveData<List<IssueImageEntity>>()
    private val dataSubscriptions = hashMapOf<Long, DataSubscription>()
    private var resizeSubscription: DataSubscription? = null

    override fun delete(image: IssueImageEntity) {
        box.remove(image.toIssueImage())
    }

    override fun deleteAllForOrders(orderIds: List<Long>) {
        val toRemove = box.query()
            .`in`(IssueImage_.orderId, orderIds.toLongArray())
            .build()
            .find()

        // Paths are read from the rows before removal, since imageUrl holds the local file path.
        val paths = toRemove.map { it.imageUrl }
        deleteFilesOnExit(paths)

        box.remove(toRemove)
    }

    override fun deleteUpdated() {
        val toRemove = box.query()
            .equal(IssueImage_.shouldUpdate, false)
            .build()
            .find()

        val paths = toRemove.map { it.imageUrl }
        deleteFilesOnExit(paths)

        box.remove(toRemove)
    }

    override fun getImagesForOrder(orderId: Long): List<IssueImageEntity> {
        return box.query()
            .equal(IssueImage_.orderId, orderId)
            .build()
            .find()
            .map { it.toEntity() }
    }

    override fun insertOrReplace(newImage: IssueImageEntity) {
        // Writes the id returned by put back into the caller's entity, so a new photo learns the
        // id ObjectBox gave it.
        newImage.issueId = box.put(newImage.toIssueImage())
    }

    override fun observePhotosForOrder(orderId: Long): LiveData<List<IssueImageEntity>> {
        // Only one live subscription per order
        if (dataSubscriptions.containsKey(orderId)) {
            dataSubscriptions[orderId]?.cancel()
            dataSubscriptions.remove(orderId)
        }
        val photos = MutableLiveData<List<IssueImageEntity>>()

        val dataSubscription = box.store
            .subscribe(IssueImage::class.java)
            .onError { it.printStackTrace() }
            .observer {
                // postValue is used because the observer may run off the main thread; photos still
                // waiting for resizing are left out.
                photos.postValue(box.query()
                    .equal(IssueImage_.shouldResize, false)
                    .equal(IssueImage_.orderId, orderId)
                    .build()
                    .find()
                    .map { it.toEntity() })
            }

        dataSubscriptions[orderId] = dataSubscription

        return photos
    }

    override fun observePhotosForResize(): LiveData<List<IssueImageEntity>> {
        // Keeps a single observer feeding the shared LiveData.
        resizeSubscription?.cancel()
        resizeSubscription = box.store
            .subscribe(IssueImage::class.java)
            .onError { it.printStackTrace() }
            .observer {
                photosForResize.postValue(box.query()
                    .equal(IssueImage_.shouldResize, true)
                    .build()
                    .find()
                    .map { it.toEntity() })
            }

        return photosForResize
    }

    companion object Params {
        const val FOLDER_PHOTOS = "photos"
    }

    override suspend fun updateToService() {
        getImagesToUpdate().forEach {
            if (it.shouldUpdate) {
                val file = File(it.imageUrl)
                if (file.exists()) {
                    val url =
                        uploadManager.upload(file, it.orderId, null, FOLDER_PHOTOS)
                    // A null or empty url leaves shouldUpdate true, so the photo is tried again on
                    // the next call.
                    if (!url.isNullOrEmpty()) {
                        it.shouldUpdate = false
                        box.put(it)
                    }
                } else {
                    // The local file is gone, so the image can no longer be uploaded
                    box.remove(it)
                }
            }
        }
    }

    /**
     * Removes the row only; the file on disk is kept, unlike in deleteAllForOrders.
     */
    fun delete(id: Long) {
        box.remove(id)
    }

    private fun getImagesToUpdate(): List<IssueImage> {
        return box.query()
            .equal(IssueImage_.shouldUpdate, true)
            .build()
            .find()
    }

    override fun deleteAll() {
        box.removeAll()
    }

    /**
     * Returns null when no row has this id.
     */
    override fun select(id: Long): IssueImageEntity? {
        return box.get(id)?.toEntity()
    }

}
