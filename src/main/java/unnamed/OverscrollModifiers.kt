/*
 * Builds two shape modifiers whose rectangle extends past the element by edgeSize on two opposite
 * sides, and an overscroll extension that picks one of them by orientation.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

val edgeSize = n(30)

val verticalEdgeModifier =
    Modifier.a(
        object : ch3 {
            override fun a(
                size: Long,
                direction: LayoutDirection,
                density: hc0
            ): yh2 {
                // The rectangle spans 0 to SizeConstants.i(size) on the first axis and -extraSize
                // to SizeConstants.g(size) + extraSize on the second. For example, extraSize 60
                // with g giving 100 yields -60 to 160.
                val extraSize = density.S0(edgeSize)
                return yh2.b(a13(
                    0f,
                    -extraSize,
                    SizeConstants.i(size),
                    SizeConstants.g(size) + extraSize
                ))
            }
        }
    )

val horizontalEdgeModifier =
    Modifier.a(
        object : ch3 {
            override fun a(
                size: Long,
                direction: LayoutDirection,
                density: hc0
            ): yh2 {
                // This is the mirror of the vertical case: the first axis grows by extraSize on
                // each side and the second stays at 0 to SizeConstants.g(size).
                val extraSize = density.S0(edgeSize)
                return yh2.b(a13(
                    -extraSize,
                    0f,
                    SizeConstants.i(size) + extraSize,
                    SizeConstants.g(size)
                ))
            }
        }
    )

/**
 * Clips to this element's bounds, widened by [edgeSize] on both sides across [orientation].
 */
internal fun Modifier.overscroll(orientation: Orientation) =
    then(
        when (orientation) {
            // The shape is chosen widened across the scroll axis rather than along it.
            Orientation.Vertical -> horizontalEdgeModifier
            Orientation.Horizontal -> verticalEdgeModifier
        }
    )
