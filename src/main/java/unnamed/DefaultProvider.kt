/*
 * Each read of Default calls create() again, and nothing is cached here.
 */
package unnamed

public inline val Default: ProviderInstance get() = create()
