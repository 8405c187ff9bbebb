/*
 * Indexed lookup contract that returns the CellScreenProps for a position through the get
 * operator.
 */
package unnamed

interface CellProvider {
    operator fun get(index: Int): CellScreenProps
}
