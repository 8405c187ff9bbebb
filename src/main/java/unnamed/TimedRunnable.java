/*
 * Runnable that captures a DelayedTaskHost and an execution time, then passes both to
 * DelayedTaskHost.runDelayed when run.
 */
package unnamed;

public final class TimedRunnable implements Runnable {
    
    public final DelayedTaskHost parent;
    public final long executionTime;

    public TimedRunnable(DelayedTaskHost parentInstance, long executionTime) {
        this.parent = parentInstance;
        this.executionTime = executionTime;
    }

    @Override
    public final void run() {
        DelayedTaskHost.runDelayed(parent, executionTime);
    }
}
