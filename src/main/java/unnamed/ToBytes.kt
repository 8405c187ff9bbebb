package unnamed

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * The bitmap as PNG bytes, lossless, as the driver's signature is stored.
 */
fun Bitmap.toBytes(): ByteArray {
    val stream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
}
