// Stand-in for ObjectBox's io.objectbox.internal.ToOneGetter (in-memory stand-in, written from the app's callers).
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

/** Hands back an entity's ToOne field. One type parameter, as the app's generated classes use it. */
public interface ToOneGetter<SOURCE> {
    <TARGET> ToOne<TARGET> getToOne(SOURCE entity);
}
