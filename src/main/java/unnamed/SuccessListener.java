/*
 * Callback that receives a single TResult value through onSuccess.
 */
package unnamed;

public interface SuccessListener<TResult> {
    void onSuccess(TResult result);
}
