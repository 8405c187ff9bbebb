package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span that applies the given OpenType font feature settings to the text it covers.
 */
class FontFeatureSpan(val fontFeatures: String) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.fontFeatureSettings = fontFeatures
    }

    /**
     * Set in both draw and measure, so measured widths match the drawn glyphs.
     */
    override fun updateMeasureState(tp: TextPaint) {
        tp.fontFeatureSettings = fontFeatures
    }
}
