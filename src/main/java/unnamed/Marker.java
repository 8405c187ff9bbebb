/*
 * Generic interface typed by T with no members.
 */
package unnamed;

public interface Marker<T> {
}
