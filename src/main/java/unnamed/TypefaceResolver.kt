/*
 * Resolves a typeface: a null typeface yields null, and a non-null one throws
 * NullPointerException. paintCache holds one Paint per thread.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

object TypefaceResolver {
    val paintCache = ThreadLocal<Paint>()

    fun resolveTypeface(typeface: Typeface?, fontWeight: FontWeight, context: Context): Typeface? {
        if (typeface != null) {
            throw NullPointerException()
        }
        return null
    }
}
