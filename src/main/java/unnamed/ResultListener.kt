/*
 * Listener that receives a PointerEventData through its onResult callback.
 */
package unnamed

interface ResultListener : ListenerBase {
    fun onResult(result: PointerEventData)
}
