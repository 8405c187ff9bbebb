/*
 * Node that can be given an Observer through setObserver.
 */
package unnamed

interface Subscribable: Node {
    fun setObserver(observer: Observer)
}
