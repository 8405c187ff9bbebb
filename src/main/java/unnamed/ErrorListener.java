/*
 * Callback that receives the exception reported by whatever code it is registered with.
 */
package unnamed;

public interface ErrorListener {
	void onError(Exception exception);
}
