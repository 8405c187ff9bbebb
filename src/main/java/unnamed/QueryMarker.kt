/*
 * Marker interface that adds only a type parameter Q to ActionHolder.
 */
package unnamed

public interface QueryMarker<Q> : ActionHolder
