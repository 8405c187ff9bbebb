package unnamed

/**
 * Wraps one value a view model publishes (a screen state or a one-off event). peekContent always
 * returns the value; hasBeenHandled lets a collector mark an event as consumed, so a replayed
 * event is not acted on twice.
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled: Boolean = false

    fun peekContent(): T = content
}
