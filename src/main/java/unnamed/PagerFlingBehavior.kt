/*
 * Supplies a scroll spec tied to a pager; it makes one spring animation spec at construction and
 * returns that same spec on every call.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs

class PagerFlingBehavior(
    private val pagerState: PagerState
) : ScrollSpec {
    val offsetState: AnimationSpec<Float> = spring()

    override fun animationSpec(): AnimationSpec<Float> {
        return offsetState
    }

    /**
     * Keeps current when it lies outside 0 up to bound, when a velocity no larger than bound would
     * carry it past bound, or while the pager sits between pages, and returns 0 otherwise. With
     * bound 100, current 50 and velocity 60, 110 exceeds 100, so 50 is kept.
     */
    override fun calculateScrollDistance(current: Float, velocity: Float, bound: Float): Float {
        return if (
            current >= bound ||
            current < 0f ||
            (velocity <= bound && velocity + current > bound) ||
            abs(pagerState.currentPageOffsetFraction) != 0f
        ) {
            current
        } else {
            0f
        }
    }
}
