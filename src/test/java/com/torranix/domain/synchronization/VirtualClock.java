/*
 * Queues every dispatched block and every delayed resume at a virtual time and runs them only
 * inside advance. Tasks run in order of due time, then of scheduling. Both collections are guarded
 * by the clock's lock, while the tasks run outside it so they can schedule more work.
 */
package com.torranix.domain.synchronization;

import java.util.PriorityQueue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

/** A dispatcher whose delays pass only when the test moves its clock on (coroutines run on the test thread). */
final class VirtualClock extends CoroutineDispatcher implements Delay {
    /**
     * Entries due at the same time run in the order they were scheduled, by their sequence number.
     */
    private final PriorityQueue<long[]> order = new PriorityQueue<>((a, b) -> a[0] != b[0] ? Long.compare(a[0], b[0]) : Long.compare(a[1], b[1]));
    private final java.util.Map<Long, Runnable> tasks = new java.util.HashMap<>();
    private long now;
    private long seq;

    private synchronized void at(long time, Runnable task) {
        tasks.put(seq, task);
        order.add(new long[] {time, seq++});
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        at(now, block);
    }

    @Override
    public void scheduleResumeAfterDelay(long millis, CancellableContinuation<? super Unit> continuation) {
        at(now + millis, () -> continuation.resumeWith(Unit.INSTANCE));
    }

    @Override
    public Object delay(long millis, Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, millis, continuation);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long millis, Runnable block, CoroutineContext context) {
        at(now + millis, block);
        return () -> { };
    }

    /** Runs everything due within the next {@code millis}. */
    void advance(long millis) {
        long until = now + millis;
        while (true) {
            long[] next;
            Runnable task;
            synchronized (this) {
                next = order.peek();
                // A task due exactly at the window's end still runs: from now 0, advance(60_000)
                // runs a task due at 60_000. Work that a task schedules within the window runs in
                // the same call.
                if (next == null || next[0] > until) {
                    break;
                }
                order.poll();
                now = next[0];
                task = tasks.remove(next[1]);
            }
            task.run();
        }
        // now moves to the window's end even when nothing was due, so later delays count from
        // there.
        now = until;
    }
}
