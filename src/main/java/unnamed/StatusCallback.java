/*
 * Binder status listener that forwards each received Status, together with the stored target and
 * completion source, to StatusResults.deliver.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusCallback extends StatusListener.Stub {
  public final Object target;
  public final CompletionSource callback;

  public StatusCallback(Object target, CompletionSource callback) {
    this.target = target;
    this.callback = callback;
  }

  @Override
  public final void onResult(Status status) {
    StatusResults.deliver(status, target, callback);
  }
}
