/*
 * Chooses between two measurable queries by the IntrinsicSize setting: Min selects w, and any
 * other value selects A. Q1 applies this choice to a value taken from the Long constraints through
 * g10.m, clamps a negative result to zero and passes it to g10.b.e. The enabled flag is held
 * privately, read through R1 and written through S1.
 */
package unnamed

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.IntrinsicSizeModifier

class IntrinsicSizeLayoutModifier(
    var intrinsicSize: IntrinsicSize,
    private var enabled: Boolean
) : IntrinsicSizeModifier() {

    override fun Q1(
        scope: androidx.compose.ui.layout.g,
        measurable: hz1,
        constraints: Long
    ): Long {
        val width: Int = if (intrinsicSize == IntrinsicSize.Min) {
            measurable.w(g10.m(constraints))
        } else {
            measurable.A(g10.m(constraints))
        }
        // a negative intrinsic width is clamped to zero
        val finalWidth = if (width >= 0) width else 0
        return g10.b.e(finalWidth)
    }

    override fun h(
        scope: sg1,
        measurable: rg1,
        height: Int
    ): Int {
        // Same branch as p, applied to the height as given with no clamping.
        return if (intrinsicSize == IntrinsicSize.Min) {
            measurable.w(height)
        } else {
            measurable.A(height)
        }
    }

    override fun p(
        scope: sg1,
        measurable: rg1,
        height: Int
    ): Int {
        return if (intrinsicSize == IntrinsicSize.Min) {
            measurable.w(height)
        } else {
            measurable.A(height)
        }
    }

    override fun R1(): Boolean {
        return enabled
    }

    override fun S1(value: Boolean) {
        enabled = value
    }
}
