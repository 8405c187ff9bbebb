package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.FileOutputStream
import java.io.IOException

/**
 * Reading and writing photo files as bitmaps.
 */
object BitmapFileIo {
    /**
     * Decodes the file at a power-of-two sample size that keeps both sides at least reqSize (or
     * the full size when the photo is smaller). Null when the file cannot be decoded.
     */
    @JvmStatic
    fun decodeSampledBitmap(filePath: String, reqSize: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, bounds)
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= reqSize && bounds.outHeight / (sampleSize * 2) >= reqSize) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * Turns the bitmap upright as the file's EXIF orientation says; without one the bitmap is
     * returned as it is.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getRotatedBitmap(bitmap: Bitmap, filePath: String): Bitmap {
        val orientation = ExifInterface(filePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degrees)
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated !== bitmap) {
            bitmap.recycle()
        }
        return rotated
    }

    /**
     * Writes the bitmap over the file as a JPEG of the given quality.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, filePath: String, quality: Int) {
        FileOutputStream(filePath).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
    }
}
