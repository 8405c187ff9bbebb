/*
 * Creates atomic references that hold a Holder box, and reads the boxed value back through them;
 * getValue returns null when the reference is empty and when the holder's value is null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

object AtomicHolders {
  @JvmStatic
  fun <T : Any?> create(): AtomicReference<Holder<T?>?> {
    return wrap<T>(AtomicReference<Holder<T?>?>(null))
  }

  @JvmStatic
  fun <T : Any?> wrap(reference:AtomicReference<Holder<T?>?>): AtomicReference<Holder<T?>?> {
    return reference
  }

  @JvmStatic
  fun getValue(reference:AtomicReference<out Any?>): Any? {
    // The cast checks only the Holder class, so a reference holding anything else throws
    // ClassCastException here.
    @Suppress("UNCHECKED_CAST")
    val holder = reference.get() as Holder<Any?>?
    return if (holder != null) holder.get() else null
  }

  class Holder<T : Any?> {
    var value: T? = null


    fun get(): T? {
      return this.value
    }
  }
}
