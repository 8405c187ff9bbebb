/*
 * Exposes a StateStore as a StateSource, keeping the store reachable through delegate.
 */
package unnamed

class StateHolder(val delegate: StateStore) : StateSource
