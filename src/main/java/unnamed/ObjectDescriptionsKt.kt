/*
 * String helpers that give an object's simple class name, its identity hash in hex, and a
 * description of a continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

public fun Any.simpleClassName(): String =
  javaClass.simpleName

public fun Any.identityHexString(): String =
  Integer.toHexString(System.identityHashCode(this))

public fun Continuation<*>.toSafeString(): String {
  if (this is DispatchingContinuation) {
    return this.toString()
  }
  // If toString throws, the description falls back to the class name plus the identity hash.
  return runCatching { "${toString()}@${identityHexString()}" }
    .getOrElse { "${this::class.java.name}@${identityHexString()}" }
}
