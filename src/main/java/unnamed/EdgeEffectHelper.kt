package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect

/**
 * Calls the newer EdgeEffect APIs and falls back to the older ones when they fail.
 */
object EdgeEffectHelper {
    /**
     * Creates an EdgeEffect with the given attributes, or without them if that fails.
     */
    fun createEdgeEffect(context: Context, attrs: AttributeSet?): EdgeEffect {
        // EdgeEffect(Context, AttributeSet) exists only from API 31; on older releases it fails
        // and the plain constructor is used.
        return try {
            // Try to use the constructor that takes AttributeSet.
            EdgeEffect(context, attrs)
        } catch (ex: Throwable) {
            // If that fails, use the other constructor.
            EdgeEffect(context)
        }
    }

    /**
     * Pulls the edge effect and returns the consumed distance, or 0 when the older pull API
     * had to be used.
     */
    fun pullEdgeEffect(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        // onPullDistance is API 31+; when it throws, onPull reports no consumed amount, so 0 is
        // returned.
        return try {
            // Try to use the onPullDistance method.
            edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (ex: Throwable) {
            // If that fails, use the other method.
            edgeEffect.onPull(deltaDistance, displacement)
            0f
        }
    }

    /**
     * Returns the current distance of the edge effect, or 0 when it cannot be read.
     */
    fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
        return try {
            // getDistance is API 31+; earlier releases throw and 0 is reported.
            edgeEffect.distance
        } catch (ex: Throwable) {
            0f
        }
    }
}
