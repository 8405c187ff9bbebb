/*
 * Adapts an IntrinsicMeasurable into a Measurable whose measure step reports an intrinsic size
 * instead of laying the child out. intrinsicWidthHeight picks the axis, and intrinsicMinMax picks
 * the min or max intrinsic, computed against the other axis's max constraint. Parent data and the
 * four intrinsic queries pass straight through, so weights still reach the parent.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight

class IntrinsicSizeMeasurable(
    val measurable: IntrinsicMeasurable,
    val intrinsicMinMax: IntrinsicMinMax,
    val intrinsicWidthHeight: IntrinsicWidthHeight
) : Measurable {
    override val parentData: Any?
        get() = measurable.parentData

    override fun measure(constraints: Constraints): androidx.compose.ui.layout.k {
        // Size used on the other axis when its constraint is not fixed
        val maxHeight = 32767

        // Example: Width with Max and a fixed height of 200 gives maxIntrinsicWidth(200) by 200;
        // with a height that is not fixed, the height is 32767.
        if (intrinsicWidthHeight == IntrinsicWidthHeight.Width) {
            val width =
                if (intrinsicMinMax == IntrinsicMinMax.Max) {
                    measurable.maxIntrinsicWidth(constraints.maxHeight)
                } else {
                    measurable.minIntrinsicWidth(constraints.maxHeight)
                }
            return FixedSizePlaceable(
                width,
                if (constraints.hasFixedHeight) constraints.maxHeight else maxHeight
            )
        } else {
            val height =
                if (intrinsicMinMax == IntrinsicMinMax.Max) {
                    measurable.maxIntrinsicHeight(constraints.maxWidth)
                } else {
                    measurable.minIntrinsicHeight(constraints.maxWidth)
                }
            return FixedSizePlaceable(
                if (constraints.hasFixedWidth) constraints.maxWidth else maxHeight,
                height
            )
        }
    }

    override fun minIntrinsicWidth(height: Int) = measurable.minIntrinsicWidth(height)

    override fun maxIntrinsicWidth(height: Int) = measurable.maxIntrinsicWidth(height)

    override fun minIntrinsicHeight(width: Int) = measurable.minIntrinsicHeight(width)

    override fun maxIntrinsicHeight(width: Int) = measurable.maxIntrinsicHeight(width)
}
