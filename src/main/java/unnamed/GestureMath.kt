/*
 * Derives pan, rotation and zoom for one pointer event by comparing each pointer's previous and
 * current positions. Only pointers pressed in both samples take part. The centroid feeds pan,
 * spread and rotation, and the spread feeds zoom. Each result falls back to a neutral value (zero
 * offset, 0 degrees, factor 1) when too few pointers qualify.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import kotlin.math.PI
import kotlin.math.atan2

/**
 * Averages current or previous positions of the qualifying pointers, e.g. (0,0) and (10,20) give
 * (5,10); with none it returns Offset.Unspecified.
 */
internal fun computeCentroid(event: PointerEvent, useCurrent: Boolean): Offset {
    val changes = event.changes

    var centroid = Offset.Zero
    var sampleCount = 0

    for (i in changes.indices) {
        val it = changes[i]
        if (it.pressed && it.previousPressed) {
            sampleCount++
            centroid += (if (useCurrent) it.position else it.previousPosition)
        }
    }
    return if (sampleCount == 0) Offset.Unspecified else centroid / sampleCount.toFloat()
}

/**
 * Mean distance of qualifying pointers from their centroid; an Unspecified centroid returns 0
 * first, so the division below never sees a zero count.
 */
internal fun computeAverageSpread(event: PointerEvent, useCurrent: Boolean): Float {
    val changes = event.changes
    val myCentroid = computeCentroid(event, useCurrent)

    if (myCentroid == Offset.Unspecified) {
        return 0f
    }
    var length = 0f
    var count = 0
    for (i in changes.indices) {
        val it = changes[i]
        if (it.pressed && it.previousPressed) {
            count++
            val position = if (useCurrent) it.position else it.previousPosition
            length += (position - myCentroid).getDistance()
        }
    }
    return length / count

}

/**
 * Computes -atan2(x, y) in degrees with x passed first, so (0,1) gives 0 and (1,0) gives -90; the
 * zero vector returns 0 directly.
 */
internal fun angleOf(offset: Offset): Float {

    return if (offset.x == 0f && offset.y == 0f) {
        0f
    } else {
        -atan2(offset.x.toDouble(), offset.y.toDouble()).toFloat() * 180 / PI.toFloat()
    }
}

/**
 * Centroid shift between samples; both centroids use the same pointers, so one being specified
 * means both are.
 */
fun computePanOffset(event: PointerEvent): Offset {
    val currentCentroid = computeCentroid(event, useCurrent = true)
    if (currentCentroid == Offset.Unspecified) {
        return Offset.Zero
    }
    return currentCentroid - computeCentroid(event, useCurrent = false)
}

fun computeRotation(event: PointerEvent): Float {
   val changes = event.changes
    val n = changes.size

    var count = 0
    for (i in 0 until n) {
        if (changes[i].pressed && changes[i].previousPressed) {
            count++
        }
    }

    // With one pointer both offsets are zero, so fewer than two yields no rotation.
    if (count < 2) {
        return 0f
    } else {
        val myCentroid = computeCentroid(event, useCurrent = true)
        val previousMyCentroid = computeCentroid(event, useCurrent = false)

        var sumRotation = 0f
        var sumWeight = 0f

        for (i in 0 until n) {
            if (changes[i].pressed && changes[i].previousPressed) {
                val previousPosition = changes[i].previousPosition
                val previousOffset = previousPosition - previousMyCentroid

                val currentPosition = changes[i].position
                val currentOffset = currentPosition - myCentroid

                val rotationCurrent = angleOf(currentOffset)
                val rotationPrevious = angleOf(previousOffset)
                val rotation = rotationCurrent - rotationPrevious
                // Pointers farther from the centroid weigh more in the average.
                val weight = (currentOffset + previousOffset).getDistance() / 2f
                // Avoid significant jumps
                sumRotation += when {
                    // Wraps into [-180, 180], e.g. previous 170 and current -170 give -340, which
                    // becomes 20.
                    rotation > 180 -> rotation - 360
                    rotation < -180 -> rotation + 360
                    else -> rotation
                } * weight
                sumWeight += weight
            }
        }

        // sumWeight is zero when every offset pair cancels out, so this guards the division.
        return if (sumWeight != 0f) sumRotation / sumWeight else 0f
    }

}


/**
 * Ratio of current to previous spread, e.g. 30 over 15 gives 2; a zero spread on either side gives
 * 1.
 */
fun computeZoom(event: PointerEvent): Float {
    val currentSpread = computeAverageSpread(event, useCurrent = true)
    val previousSpread = computeAverageSpread(event, useCurrent = false)

    return if (currentSpread == 0f || previousSpread == 0f) {
        1f
    } else {
        currentSpread / previousSpread
    }

}
