/*
 * Declares a source that yields a ProvidedValue on each provide() call.
 */
package unnamed

interface Provider {
    fun provide(): ProvidedValue
}
