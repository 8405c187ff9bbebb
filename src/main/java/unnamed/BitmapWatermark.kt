/*
 * Stamps the current date-time and a bracketed order id in red on a photo and writes it back over
 * its file. addWatermarkToFile decodes the file, addWatermarkAndSave rotates, stamps and saves it,
 * and drawWatermark draws onto a fresh bitmap and recycles the one it is given.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.IOException

fun drawWatermark(application: Application, rawBitmap: Bitmap, orderId: Long): Bitmap {
    // A null getConfig() throws here, before anything is drawn.
    val bitmap = Bitmap.createBitmap(rawBitmap.getWidth(), rawBitmap.getHeight(), rawBitmap.getConfig()!!)

    val dateTime = formatInstant(getNowIsoString())
    val orderIdLabel = String.format("[%s]", orderId)
    // 20dp in pixels, truncated: density 2.625 gives 52.5, stored as 52.
    val textSize = android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_DIP,
        20f,
        application.getResources().getDisplayMetrics()
    ).toInt()

    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.setTextSize(textSize.toFloat())
    paint.setColor(Color.RED)
    paint.setStyle(Paint.Style.FILL_AND_STROKE)
    paint.setStrokeWidth(2f)
    canvas.drawBitmap(rawBitmap, 0f, 0f, null)

    // The measured width of "yY" is used as the line offset.
    val measureText = paint.measureText("yY")

    canvas.drawText(dateTime, 20f, measureText + 15f, paint)
    // If "yY" measures 30, the two baselines fall at y=45 and y=75.
    canvas.drawText(orderIdLabel, 20f, measureText * 2 + 15f, paint)
    rawBitmap.recycle()
    return bitmap
}

fun addWatermarkAndSave(application: Application, filePath: String, bitmap: Bitmap, orderId: Long): Boolean {
    try {
        val rotated = BitmapFileIo.getRotatedBitmap(bitmap, filePath)
        val watermarked = drawWatermark(application, rotated, orderId)
        // Overwrites the source file at quality 60; any exception skips the recycle below and
        // returns false.
        BitmapFileIo.saveBitmap(watermarked, filePath, 60)
        watermarked.recycle()
        return true
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

fun addWatermarkToFile(application: Application, filePath: String, orderId: Long): Boolean {
    // A null decode throws here, outside the try, rather than returning false.
    val resized = BitmapFileIo.decodeSampledBitmap(filePath, 1080)!!
    // Returns false when rotating, watermarking or saving fails.
    return addWatermarkAndSave(application, filePath, resized, orderId)
}

@Throws(IOException::class)
fun Bitmap.saveAsJpeg(quality: Int, filePath: String): Bitmap {
    BitmapFileIo.saveBitmap(this, filePath, quality)
    return this
}

fun ByteArray.decodeBitmap(): Bitmap {
    return BitmapFactory.decodeByteArray(this, 0, this.size)
}
