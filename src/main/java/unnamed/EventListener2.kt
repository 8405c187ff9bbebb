/*
 * Declares a listener, extending BaseListener, that receives a possibly null Event.
 */
package unnamed

interface EventListener2 : BaseListener {
    fun onEvent(event: Event?)
}
