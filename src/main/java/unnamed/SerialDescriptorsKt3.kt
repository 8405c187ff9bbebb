/*
 * Adds an elementNames set property, which serialNameSet computes again on every access.
 */
package unnamed

internal val kotlinx.serialization.descriptors.a.elementNames: Set<String>
    get() = serialNameSet(this)
