/*
 * Uploads a file or a signature image to one of two server endpoints and returns the string the
 * server sends back, or null. The byte-array `upload` decodes a bitmap, turns portrait images
 * sideways, scales the image to a fixed size and writes it as a JPEG through the file manager. It
 * then hands that file to the file `upload`, which tries the order endpoint before the driver
 * endpoint. Both endpoint methods build the same one-entry part map and wrap the call in
 * `getResponse`.
 */
package com.torranix.data.api

import android.graphics.Bitmap
import android.graphics.Matrix
import com.torranix.data.extensions.getResponse
import com.torranix.data.extensions.isNonEmptyFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import unnamed.DriverApiService
import unnamed.FileManager
import unnamed.decodeBitmap
import unnamed.deleteFile
import unnamed.saveAsJpeg
import java.io.File
import java.io.IOException

class UploadManager(
    private val apiService: DriverApiService,
    private val fileHelper: FileManager
) {
    suspend fun updateDriverSignature(
        file: File,
        driverId: Long,
        folderName: String
    ): String? {
        // Build request body
        val mediaType = "application/zip".toMediaTypeOrNull()
        val requestBody = file.asRequestBody(mediaType)
        val fileName = file.name
        val map = HashMap<String, RequestBody>()
        // The quotes inside the key end the field name and add a filename attribute to the part
        // header, so a file named a.zip is sent as image"; filename="a.zip.
        map["image\"; filename=\"$fileName"] = requestBody

        return getResponse {
            apiService.uploadFileForDriver(
                partMap = map,
                orderId = 0L,
                driverId = driverId,
                folder = folderName
            )
        }
    }

    suspend fun updateFileToEndpoint(
        file: File,
        orderNo: Long,
        folderName: String
    ): String? {
        // Build request body
        val mediaType = "application/zip".toMediaTypeOrNull()
        val requestBody = file.asRequestBody(mediaType)
        val fileName = file.name
        val map = HashMap<String, RequestBody>()
        map["image\"; filename=\"$fileName"] = requestBody


        return getResponse {
            apiService.uploadFile(
                partMap = map,
                orderId = orderNo,
                folder = folderName
            )
        }
    }

    suspend fun upload(
        file: File, orderNo: Long?, driverId: Long?, folderName: String
    ): String? {
        // Tries the order endpoint first and falls back to the driver endpoint when it yields nothing
        orderNo?.let {
            val imageUrl = updateFileToEndpoint(file, it, folderName)
            if (imageUrl != null) {
                Timber.d("imageUrl: $imageUrl")
                // Any reply containing "error" counts as a failure and returns null at once, so
                // the driver endpoint is tried only when this call returns null.
                return if (imageUrl.contains("error")) {
                    null
                } else {
                    imageUrl
                }
            }
        }
        driverId?.let { id ->
            val imageUrl = updateDriverSignature(file, id, folderName)
            if (imageUrl != null) {
                return if (imageUrl.contains("error")) {
                    null
                } else {
                    imageUrl
                }
            }
        }
        return null
    }


    suspend fun upload(
        signature: ByteArray?,
        orderNo: Long?,
        driverId: Long?,
        folderName: String
    ): String? {
        // A null signature throws here instead of returning null.
        val decodedBitmap = signature!!.decodeBitmap()
        var bitmap = decodedBitmap
        // A portrait image is rotated 90 degrees counterclockwise so its long side lies horizontal
        // before the fixed scaling below.
        if (bitmap.height > bitmap.width) {
            val matrix = Matrix()
            matrix.postRotate(-90f)
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }
        // Scaling ignores aspect ratio, so a 1000x400 image becomes 500x166 and is stretched.
        bitmap = Bitmap.createScaledBitmap(
            bitmap,
            500,
            166, false
        )
        // The order number wins over the driver id, so orderNo 42 gives "signature_42".
        val fileName = when {
            (orderNo != null) -> "signature_${orderNo}"
            (driverId != null) -> "signature_$driverId"
            else -> "signature"
        }
        val filePath = fileHelper.createFilePath(fileName, "jpg")
        try {
            // A failed write is only printed, and the empty-file check below then returns null.
            bitmap.saveAsJpeg(60, filePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val file = File(filePath)
        if (!file.isNonEmptyFile()) {
            return null
        }

        val imageUrl = upload(file, orderNo, driverId, folderName);
        // The temporary JPEG is deleted whether or not the upload succeeded.
        file.deleteFile()
        decodedBitmap.recycle()
        return imageUrl
    }
}
