/*
 * Starts itself when built and waits up to timeoutMillis on a one-count latch. If the latch is not
 * counted down in time, or the wait is interrupted, it closes the watched client, provided that
 * client has not been garbage-collected, and sets fired.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
  /**
   * The weak reference lets the client be collected while the watchdog is still waiting.
   */
  public final WeakReference<WatchedClient> targetRef;
  public final long timeoutMillis;
  public final CountDownLatch latch;
  public boolean fired;

  public TimeoutWatchdog(WatchedClient target, long timeoutMillis) {
    this.targetRef = new WeakReference<>(target);
    this.timeoutMillis = timeoutMillis;
    this.latch = new CountDownLatch(1);
    this.fired = false;
    start();
  }

  public final void onTimeout() {
    WatchedClient target = targetRef.get();
    if (target != null) {
      target.close();
      fired = true;
    }
  }

  @Override
  public final void run() {
    try {
      // Counting the latch down before the timeout makes await return true, so the thread ends
      // without closing the client.
      boolean signaled = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
      if (!signaled) {
        onTimeout();
      }
    } catch (InterruptedException e) {
      onTimeout();
    }
  }
}
