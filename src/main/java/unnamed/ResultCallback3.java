/*
 * Callback that receives a request together with its result, error or cancel reason.
 */
package unnamed;

public interface ResultCallback3<T> {
    void onSuccess(Request<T> request, Object result);

    void onFailure(Request<T> request, Object error);

    void onCancel(Request<T> request, Object reason);
}
