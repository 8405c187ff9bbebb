/*
 * Implements RfidScanner with no state and no overrides of its own.
 */
package unnamed

class DefaultRfidScanner : RfidScanner
