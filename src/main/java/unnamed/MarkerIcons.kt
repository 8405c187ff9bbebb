package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * The map icon of a pin, drawn from a drawable resource (vector drawables included) at its own
 * size.
 */
fun loadIcon(context: Context, drawableId: Int): BitmapDescriptor = loadScaledIcon(context, drawableId, 1f)

/**
 * The icon of a selected pin: the same drawable drawn half as large again.
 */
fun loadSelectedIcon(context: Context, drawableId: Int): BitmapDescriptor = loadScaledIcon(context, drawableId, 1.5f)

private fun loadScaledIcon(context: Context, drawableId: Int, scale: Float): BitmapDescriptor {
    val drawable = checkNotNull(ContextCompat.getDrawable(context, drawableId)) { "no drawable $drawableId" }
    val width = (drawable.intrinsicWidth * scale).toInt().coerceAtLeast(1)
    val height = (drawable.intrinsicHeight * scale).toInt().coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
