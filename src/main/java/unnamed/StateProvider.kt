/*
 * An Observable that also hands out its current UiState on request.
 */
package unnamed

interface StateProvider : Observable {
    public fun getState(): UiState
}
