/*
 * Exposes the coroutine library's COROUTINE_SUSPENDED marker through a plain function call.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal fun getCOROUTINE_SUSPENDED(): Any {
    return COROUTINE_SUSPENDED
}
