/*
 * Provides static helpers for single-line text. measureBoring returns BoringLayout metrics only
 * for left-to-right text, and createBoringLayout builds a layout from such metrics.
 */
package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

object TextLayouts {
    @JvmStatic
    fun measureBoring(text: CharSequence, textPaint: TextPaint, textDirectionHeuristic: TextDirectionHeuristic): BoringLayout.Metrics? {
        // hasRTL is null when the heuristic finds left-to-right text, which is then measured.
        // Right-to-left text gives false, and the method returns null.
        val hasRTL = if (textDirectionHeuristic.isRtl(text, 0, text.length)) false else null
        return if (hasRTL == null) {
            // Passing null lets isBoring allocate fresh metrics rather than reuse an instance.
            BoringLayout.isBoring(text, textPaint, null)
        } else {
            null
        }
    }

    @JvmStatic
    fun createBoringLayout(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        spacingMultiplier: Float,
        spacingAddition: Float,
        boring: BoringLayout.Metrics?,
        includePadding: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int
    ): BoringLayout {
        // The constructor uses the given metrics as they are, so they must match this text and
        // paint.
        return BoringLayout(
            text, paint, width, alignment, spacingMultiplier, spacingAddition, boring,
            includePadding, ellipsize, ellipsizedWidth
        )
    }
}
