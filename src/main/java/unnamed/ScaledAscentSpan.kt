package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

/**
 * Span that shifts the baseline by multiplying the ascent by a fixed value.
 */
internal open class ScaledAscentSpan(
    private val ratio: Float
) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        // Ascent is negative, so a positive ratio lifts the text; ceil rounds toward zero, e.g.
        // 0.5 × -15 = -7.5 gives -7.
        paint.baselineShift += ceil(ratio * paint.ascent()).toInt()
    }

    override fun updateMeasureState(paint: TextPaint) {
        // Same shift as drawing, so measured and drawn positions agree.
        paint.baselineShift += ceil(ratio * paint.ascent()).toInt()
    }
}
