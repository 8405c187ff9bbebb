/*
 * Contract for a source of T objects: obtain one, fill an array with count entries, or test a
 * given object.
 */
package unnamed;

public interface Pool<T> {
	T obtain();

	void fill(T[] objects, int count);

	boolean test(T object);
}
