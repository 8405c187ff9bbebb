// Stand-in for ObjectBox's io.objectbox.kotlin extensions (in-memory stand-in, written from the app's callers).
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

/** The Box for entity class [T]: `boxStore.boxFor<BinLift>()`. */
inline fun <reified T> BoxStore.boxFor(): Box<T> = boxFor(T::class.java)

/** Builds a query from the conditions set in [block]: `box.query { equal(X_.a, 1) }.find()`. */
inline fun <T> Box<T>.query(block: QueryBuilder<T>.() -> Unit): Query<T> {
    val builder = query()
    block(builder)
    return builder.build()
}
