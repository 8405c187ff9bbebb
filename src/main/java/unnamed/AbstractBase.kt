/*
 * Declares an empty internal abstract class whose constructor is also internal.
 */
package unnamed

internal abstract class AbstractBase internal constructor()
