/*
 * Adds a reset operation to whatever pp2 declares.
 */
package unnamed

interface Resettable : pp2 {

    fun reset()
}
