package com.torranix.ui.presentation.extensions

import android.annotation.SuppressLint
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import unnamed.Event

@SuppressLint("RestrictedApi")
fun Modifier.applyCarouselTransition(page: Int, pagerState: PagerState): Modifier {
    // Scale falls from 1 at the centred page to 0.7 at one page away or more. Example: currentPage
    // 2, page 3, fraction 0.5 gives offset 0.5 and scale 0.85.
    return this.graphicsLayer {
        // Calculate the absolute offset for the current page from the scroll position
        val pageOffset = (
                (pagerState.currentPage - page) + pagerState
                    .currentPageOffsetFraction
                ).absoluteValue

        // We animate the scaleX + scaleY, between 70% and 100%
        lerp(
            start = 0.7f,
            stop = 1f,
            fraction = 1f - pageOffset.coerceIn(0f, 1f)
        ).also { scale ->
            scaleX = scale
            scaleY = scale
        }
    }
}

fun <T : Any> MutableSharedFlow<Event<T>>.navigateTo(
    route: T
) {
    // On the main thread, in order; while a collector is still busy with the last event the next
    // one waits for it instead of being dropped.
    CoroutineScope(Dispatchers.Main.immediate).launch { emit(Event(route)) }
}

// Runs the action only for values not yet handled, marks them handled, and always passes them on
fun <T : Event<*>> Flow<T>.onEachOnce(
    action: suspend (T) -> Unit
): Flow<T> = transform { value ->
    if (!value.hasBeenHandled) {
        action(value)
        // Marked only after the action returns, so if the action throws, the value stays
        // unhandled.
        value.hasBeenHandled = true
    }

    // Values are emitted whether or not they were handled, so downstream collectors still see
    // every one.
    return@transform emit(value)
}
