/*
 * Supplies a Computation of unknown type through a single getter.
 */
package unnamed;

public interface ResultProvider {
	Computation<?> getResult();
}
