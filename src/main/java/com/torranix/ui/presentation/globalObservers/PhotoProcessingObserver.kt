package com.torranix.ui.presentation.globalObservers

import android.app.Application
import java.util.Collections
import java.util.concurrent.Executors
import unnamed.IssueImageProvider
import unnamed.addWatermarkToFile

class PhotoProcessingObserver(
    private val issueImageProvider: IssueImageProvider,
    private val application: Application
){
    private val processingExecutor = Executors.newSingleThreadExecutor()
    private val queuedImageUrls = Collections.synchronizedSet(HashSet<Any?>())

    /**
     * Observation starts as soon as the observer is constructed.
     */
    init {
        startObservingNewPhotos()
    }

    fun startObservingNewPhotos() {
        // Observe the the images that need to be processed
        issueImageProvider.observePhotosForResize().observeForever { newImages ->
            newImages.forEach { newImage ->
                if (!queuedImageUrls.add(newImage.imageUrl)) return@forEach
                processingExecutor.execute {
                try {
                // Process each new image
                val isPhotoResized = addWatermarkToFile(application, newImage.imageUrl, newImage.orderId)

                // Only a successful watermark updates the record. A failed photo keeps its flags
                // unchanged.
                if(isPhotoResized) {
                    // we know we have already resized and updated it, so we just set the flag to false so we dont resize again
                    newImage.shouldResize = false
                    newImage.shouldUpdate = true
                    // Writing the record back stores the cleared resize flag and the set update
                    // flag.
                    issueImageProvider.insertOrReplace(newImage)
                }
                } finally {
                    queuedImageUrls.remove(newImage.imageUrl)
                }
                }
            }
        }
    }


}
