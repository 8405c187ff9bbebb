package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface

object TypefaceResolver {
    val paintCache = ThreadLocal<Paint>()

    /**
     * Returns null for a null typeface; fontWeight and context are never read.
     */
    fun resolveTypeface(typeface: Typeface?, fontWeight: FontSettings, context: Context): Typeface? {
        if (typeface != null) {
            throw NullPointerException()
        }
        return null
    }
}
