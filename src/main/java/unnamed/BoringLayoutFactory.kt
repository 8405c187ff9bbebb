/*
 * Thin wrappers over android.text.BoringLayout for building and measuring single-line text that
 * needs no full layout.
 */
package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

internal object BoringLayoutFactory {

    /**
     * Passes its arguments on in the order the BoringLayout constructor expects, moving
     * fallbackSpacing from before ellipsize to the last position.
     */
    @JvmStatic
    fun createBoringLayout(
        text : CharSequence,
        paint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        spacingMultiplier: Float,
        spacingAddition: Float,
        boring: BoringLayout.Metrics,
        includePadding: Boolean,
        fallbackSpacing: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int
    ): BoringLayout = BoringLayout(
        text, paint, width, alignment, spacingMultiplier, spacingAddition, boring,
        includePadding, ellipsize, ellipsizedWidth, fallbackSpacing
    )

    /**
     * Returns null when the text is not boring. Fallback line spacing is always requested, and a
     * new Metrics is allocated because none is passed.
     */
    @JvmStatic
    fun measureBoring(
        text: CharSequence,
        paint: TextPaint,
        textDir: TextDirectionHeuristic
    ): BoringLayout.Metrics? = BoringLayout.isBoring(text, paint, textDir, true, null)

    fun isFallbackLineSpacing(boringLayout: BoringLayout): Boolean =
        boringLayout.isFallbackLineSpacingEnabled
}
