/*
 * RippleDrawable subclass whose color and radius are set through caching setters, so the platform
 * is called only when a value changes. Bounded instances use a white ColorDrawable as the mask,
 * and unbounded ones have no mask. The color alpha is doubled below API 28 and capped at 1. The
 * radius is set with setRadius from API 23 and through a reflective setMaxRadius lookup below
 * that. getDirtyBounds briefly reports unbounded ripples as projected so the superclass computes
 * their bounds that way.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build

import androidx.annotation.RequiresApi

import java.lang.reflect.Method

internal class RippleEffectDrawable(
    private val bounded: Boolean,
) : RippleDrawable(
    ColorStateList.valueOf(Color.BLACK),
    null,
    if (bounded) ColorDrawable(Color.WHITE) else null,
) {
    /**
     * Last radius applied, which is null until the first setRippleRadius call so that the first
     * value is always applied.
     */
    private var radius: Int? = null

    private var lastColor: ColorOps? = null

    private var projected: Boolean = false

    private fun applyRippleAlpha(color: ColorOps, alpha: Float): ColorOps {
        // Below API 28 the alpha is doubled; it is capped at 1.
        val updatedAlpha = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            alpha * 2
        } else {
            alpha
        }
        // Example: an alpha of 0.6 below API 28 becomes 1.2 and is capped to 1.0, while on API 28
        // it stays 0.6.
        return color.copy(alpha = updatedAlpha.coerceAtMost(1f))
    }

    fun setRippleColor(color: ColorOps, alpha: Float) {
        val adjustedColor = applyRippleAlpha(color, alpha)
        if (lastColor == null || lastColor != adjustedColor) {
            lastColor = adjustedColor
            setColor(ColorStateList.valueOf(adjustedColor.toArgb()))
        }
    }

    fun setRippleRadius(value: Int) {
        if (radius == null || radius != value) {
            radius = value
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below API 23 the setMaxRadius method is looked up once and called by reflection.
                try {
                    // The flag is set before the lookup, so if getDeclaredMethod throws, later
                    // calls skip the lookup and the null method makes invoke a no-op.
                    if (!maxRadiusInitialized) {
                        maxRadiusInitialized = true
                        setMaxRadiusMethod =
                            RippleDrawable::class.java.getDeclaredMethod(
                                "setMaxRadius",
                                Integer.TYPE,
                            )
                    }

                    setMaxRadiusMethod?.invoke(this, value)
                } catch (e: Exception) {
                    // Ignore reflection errors.
                }
            } else {
                RadiusApi.setRadius(this, value)
            }
        }
    }

    private object RadiusApi {
        @RequiresApi(Build.VERSION_CODES.M)
        fun setRadius(
            drawable: RippleDrawable,
            radius: Int,
        ) = drawable.setRadius(radius)
    }

    override fun getDirtyBounds(): Rect {
        if (!bounded) {
            // Unbounded ripples report themselves as projected while the dirty bounds are computed.
            projected = true
        }

        return super.getDirtyBounds().also {
            // The flag is reset after the superclass call, so isProjected reports false outside
            // getDirtyBounds.
            projected = false
        }
    }

    override fun isProjected(): Boolean = projected

    private companion object {
        /**
         * Shared by all instances, so the reflective lookup happens at most once per process.
         */
        private var setMaxRadiusMethod: Method? = null
        private var maxRadiusInitialized = false
    }
}
