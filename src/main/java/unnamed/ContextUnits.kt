package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * dp converted to whole pixels for this context's display.
 */
fun Context.pxi(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

/**
 * The colour resource id as a colour value for this context's theme.
 */
fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
