/*
 * A Callback type whose nested Listener type is also a Callback.
 */
package unnamed

interface ListenerSource : Callback {
    interface Listener : Callback
}
