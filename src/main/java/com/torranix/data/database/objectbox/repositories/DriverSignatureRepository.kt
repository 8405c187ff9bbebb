/*
 * Keeps one driver signature record and uploads a locally held encoded signature through
 * UploadManager. After a successful upload, the returned URL replaces the encoded data, which is
 * cleared. The record is then saved, so a later call finds nothing to upload.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.api.UploadManager
import com.torranix.data.database.objectbox.entities.DriverSignature
import unnamed.DriverApiService
import unnamed.DriverSignatureProvider
import unnamed.DriverSignatureEntity
import io.objectbox.Box
import unnamed.toEntity
import unnamed.toModel

class DriverSignatureRepository(
    val box: Box<DriverSignature>,
    val service: DriverApiService,
    val uploadManager: UploadManager
) : DriverSignatureProvider {
    companion object Params {
        const val FOLDER_CARRIER_SIGNATURES = "carrier_signatures"
    }

    override suspend fun updateSignatureToService() {
        val signature = getDriverSignature()
        // Returns without uploading when no encoded signature is held.
        val encodedSignature = signature.driverSignature ?: return
        val imageUrl =
            uploadManager.upload(
                encodedSignature,
                null,
                signature.driverId,
                FOLDER_CARRIER_SIGNATURES
            )

        // A null or empty URL counts as a failed upload: the record stays unchanged, so the
        // encoded data is kept for the next call.
        if (!imageUrl.isNullOrEmpty()) {
            signature.apply {
                this.signatureUrl = imageUrl
                driverSignature = null
            }.also {
                update(it)
            }
        }
    }

    private fun createDefault(): DriverSignature {
        box.removeAll()
        val driverSignature = DriverSignature().apply {
            // An id of 0 makes put assign a new id, which is copied back at the put below.
            id = 0
            this.driverId = 0
            signatureUrl = ""
            this.driverSignature = null
        }

        driverSignature.id = box.put(driverSignature)

        return driverSignature
    }

    override fun getDriverSignature(): DriverSignatureEntity {
        // Uses the first stored record. When the box is empty, a default record with driverId 0
        // and an empty URL is stored and returned.
        val result = box.all.firstOrNull() ?: createDefault()

        return result.toModel()
    }

    override fun update(driverSignature: DriverSignatureEntity) {
        box.put(driverSignature.toEntity())
    }
}
