package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

// On a device running API 29 or newer, we use BlendMode.
//
// Otherwise we map the blend mode onto a PorterDuffMode,
// and create a PorterDuffColorFilter.
internal fun createColorFilter(
    color: ULong,
    blendMode: BlendMode,
): ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    // BlendModeColorFilter is only available from API 29 (Q), hence the version check.
    BlendModeHelper.createBlendModeColorFilter(color, blendMode)
} else {
    PorterDuffColorFilter(color.toArgb(), BlendModeMapper.toPorterDuffMode(blendMode))
}

/**
 * Returns the stored platform filter instead of building a new one.
 */
internal fun ColorFilterValue.toColorFilter(): ColorFilter = androidColorFilter
