package unnamed

import java.lang.ref.WeakReference

/**
 * A [WeakReference] held as an entry of an [IdentityHashSet].
 */
internal class WeakEntry<T>(t: T) : WeakReference<T>(t)
