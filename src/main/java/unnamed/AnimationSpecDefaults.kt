/*
 * Supplies fixed default values for Compose geometry and unit types as companion extensions, plus
 * a table of float thresholds keyed by each type's VectorConverter. The table's numbers agree with
 * the matching extensions, for example 0.1 for Dp and 0.5 for Offset.
 */
package unnamed

import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * There is only one instance, so every read of Rect.HalfRect returns this same object.
 */
private val HalfRectThreshold = Rect(0.5F, 0.5F, 0.5F, 0.5F)

internal val Dp.Companion.VisibilityThreshold: Dp get() = Dp(0.1F)
internal val Int.Companion.IntDefault: Int get() = 1
internal val IntOffset.Companion.SizeDefault: IntOffset get() = IntOffset(1, 1)
internal val IntSize.Companion.OffsetDefault: IntSize get() = IntSize(1, 1)
internal val Offset.Companion.PivotDefault: Offset get() = Offset(0.5f, 0.5f)
internal val Size.Companion.CenterDefault: Size get() = Size(0.5f, 0.5f)
internal val Rect.Companion.HalfRect: Rect get() = HalfRectThreshold

/**
 * A converter missing from this map, such as one for a custom type, looks up as null.
 */
internal val ScaleThresholds = mapOf<TwoWayConverter<*, *>, Float>(
    Int.VectorConverter to 1f,
    IntSize.VectorConverter to 1f,
    IntOffset.VectorConverter to 1f,
    Float.VectorConverter to 0.01f,
    Rect.VectorConverter to 0.5f,
    Size.VectorConverter to 0.5f,
    Offset.VectorConverter to 0.5f,
    Dp.VectorConverter to 0.1f,
    DpOffset.VectorConverter to 0.1f
)
