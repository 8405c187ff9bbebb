/*
 * Extensions on ScrollableState: both can-scroll checks return true in every case, and scroll
 * passes its priority and block on to a scroll call on the state.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

fun ScrollableState.canScrollForward(): Boolean {
    return true
}

fun ScrollableState.canScrollBackward(): Boolean {
    return true
}

internal suspend fun ScrollableState.scroll(
    scrollPriority: MutatePriority = MutatePriority.Default,
    block: ScrollScope.(IFloat) -> Unit
) = this.scroll(scrollPriority, block)
