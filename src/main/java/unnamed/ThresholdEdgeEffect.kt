package unnamed

import android.content.Context
import android.widget.EdgeEffect
import kotlin.math.abs

/**
 * An [EdgeEffect] that releases itself once the deltas passed to [accumulate] add up to more
 * than 1dp in either direction.
 */
internal class ThresholdEdgeEffect(context: Context) :
    EdgeEffect(context) {
    /**
     * 1dp converted to pixels for this context's density.
     */
    private val threshold: Float = DensityProvider.of(context).toPx(DpConverter.dp(1))
    private var accumulated: Float = 0f

    /**
     * Adds [value] to the running total and releases the effect once its magnitude exceeds the threshold.
     */
    fun accumulate(value: Float) {
        // Signed running total, so pulls in opposite directions cancel out.
        accumulated += value
        if (abs(accumulated) > threshold) {
            onRelease()
        }
    }

    override fun onAbsorb(velocity: Int) {
        // Any new absorb, pull or release starts the count from zero.
        accumulated = 0f
        super.onAbsorb(velocity)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        accumulated = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onRelease() {
        // The release triggered from accumulate also clears the total.
        accumulated = 0f
        super.onRelease()
    }

    override fun onPull(deltaDistance: Float) {
        accumulated = 0f
        super.onPull(deltaDistance)
    }
}
