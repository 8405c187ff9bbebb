/*
 * Supplies a coroutine exception handler, stored in a context under the key it is given, that
 * deals with an uncaught exception only by printing its stack trace.
 */
package com.torranix.ui.presentation.vehicles.vehicles

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }

}
