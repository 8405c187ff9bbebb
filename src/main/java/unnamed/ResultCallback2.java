package unnamed;

public interface ResultCallback2 {

	/**
	 * Single-method callback, so a lambda can implement it.
	 */
	void onResult(CallbackResult result);
}
