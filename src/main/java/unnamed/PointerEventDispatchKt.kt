/*
 * Passes the MotionEvent a Compose PointerEvent carries to a callback, throwing if there is none.
 * The event is shifted by a packed offset and can be turned into a cancel. Its location and action
 * are restored afterwards, so the shared event is left as it was found. sendCancelEvent instead
 * builds a new cancel event at the origin and recycles it after the callback.
 */
package unnamed

import android.view.InputDevice
import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerEvent

fun PointerEvent.dispatchOriginal(
    offset: Long,
    callback: (MotionEvent) -> Unit,
) = dispatchWithOffset(offset, callback, cancel = false)

fun PointerEvent.dispatchCancel(
    offset: Long,
    callback: (MotionEvent) -> Unit,
) = dispatchWithOffset(offset, callback, cancel = true)

fun PointerEvent.dispatchWithOffset(
    offset: Long,
    callback: (MotionEvent) -> Unit,
    cancel: Boolean,
) = this.e()?.run {
    val initialAction = this.action
    if (cancel) action = MotionEvent.ACTION_CANCEL

    this.offsetLocation(-PackedOffset.getX(offset), -PackedOffset.getY(offset))
    callback(this)

    // Undo changes.
    this.offsetLocation(PackedOffset.getX(offset), PackedOffset.getY(offset))
    action = initialAction
} ?: throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")

fun sendCancelEvent(
    timeMillis: Long,
    callback: (MotionEvent) -> Unit,
) {
    val motionEvent = MotionEvent.obtain(
        timeMillis,
        timeMillis,
        MotionEvent.ACTION_CANCEL,
        0f,
        0f,
        0,
    ).also {
        it.source = InputDevice.SOURCE_UNKNOWN
    }
    callback(motionEvent)
    // The callback must not keep the event, because it is recycled right after the call.
    motionEvent.recycle()
}
