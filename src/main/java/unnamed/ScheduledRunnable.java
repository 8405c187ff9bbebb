/*
 * Runs SessionController.handleTimeout with the session controller and timestamp captured at
 * construction, so the task can be scheduled for later.
 */
package unnamed;

public final class ScheduledRunnable implements Runnable {
    public final SessionController owner;
    public final long timestamp;

    public ScheduledRunnable(SessionController owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SessionController.handleTimeout(this.owner, this.timestamp);
    }
}
