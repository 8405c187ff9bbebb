/*
 * Wraps set creation: newBuilder2 makes a SetBuilder of the given capacity, build2 casts back to
 * SetBuilder and builds, and setOf2 returns a one-element set.
 */
package unnamed

import java.util.Collections
import kotlin.collections.builders.SetBuilder

fun <E> build2(builder: Set<E>): Set<E> = (builder as SetBuilder<E>).build()

fun <E> newBuilder2(size: Int): MutableSet<E> = SetBuilder(size)

fun <T> setOf2(value: T): Set<T> = Collections.singleton(value)
