/*
 * Forwards each logged event to the analytics instance, then blocks the caller until a "_ae" event
 * comes back through onEventLogged or the timeout runs out. logEvent holds the lock for the whole
 * wait, so concurrent calls run one after another. Each call makes a fresh one-count latch for
 * onEventLogged to count down, and clears it afterwards so later "_ae" callbacks are ignored.
 * exceptionReceived records whether the last wait ended by that callback rather than by timeout or
 * interruption.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AnalyticsExceptionWaiter implements EventLogger, EventListener {
    public final AnalyticsKit analytics;
    public final int timeout;
    public final Object lock = new Object();
    public final TimeUnit timeUnit;
    public CountDownLatch latch;
    public boolean exceptionReceived = false;

    public AnalyticsExceptionWaiter(AnalyticsKit analytics, int timeoutAmount, TimeUnit timeUnit) {
        this.analytics = analytics;
        this.timeout = timeoutAmount;
        this.timeUnit = timeUnit;
    }

    @Override
    public void logEvent(String name, Bundle data) {
        synchronized (this.lock) {
            CrashLogger.getInstance().info("Logging event " + name + " to Firebase Analytics with params " + data);
            // The latch is created before analytics.logEvent runs, so a callback that arrives
            // during that call is not missed.
            this.latch = new CountDownLatch(1);
            this.exceptionReceived = false;
            this.analytics.logEvent(name, data);
            CrashLogger.getInstance().info("Awaiting app exception callback from Analytics...");
            try {
                if (this.latch.await((long) this.timeout, this.timeUnit)) {
                    this.exceptionReceived = true;
                    CrashLogger.getInstance().info("App exception callback received from Analytics listener.");
                } else {
                    CrashLogger.getInstance().warn("Timeout exceeded while awaiting app exception callback from Analytics listener.");
                }
            } catch (InterruptedException e) {
                CrashLogger.getInstance().error("Interrupted while awaiting app exception callback from Analytics listener.");
            }
            this.latch = null;
        }
    }

    @Override
    public void onEventLogged(String name, Bundle bundle) {
        // The field is copied to a local so that logEvent resetting it to null between the check
        // and countDown cannot cause a NullPointerException.
        CountDownLatch latch = this.latch;
        if (latch != null && "_ae".equals(name)) {
            latch.countDown();
        }
    }
}
