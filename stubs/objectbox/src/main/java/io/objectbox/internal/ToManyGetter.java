// Stand-in for ObjectBox's io.objectbox.internal.ToManyGetter (in-memory stand-in, written from the app's callers).
package io.objectbox.internal;

import java.util.List;

/** Hands back an entity's ToMany field. One type parameter, as the app's generated classes use it. */
public interface ToManyGetter<SOURCE> {
    <TARGET> List<TARGET> getToMany(SOURCE entity);
}
