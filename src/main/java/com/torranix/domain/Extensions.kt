/*
 * Produces an endless counting flow that waits initialDelay, then emits 0, 1, 2 and so on, once
 * per period.
 */
package com.torranix.domain

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

fun tickerFlow(period: Duration, initialDelay: Duration): Flow<Int> = flow {
    delay(initialDelay)
    // Starts at -1 so the pre-increment makes the first emitted value 0.
    var i = -1
    while (true) {
        emit(++i)
        delay(period)
    }
}
