/*
 * Supplies executors that run tasks one at a time, in submission order, on at most one thread made
 * by the given thread factory.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutorProvider implements ExecutorFactory {

    public static ExecutorService createExecutor(
            int core,
            ThreadFactory factory,
            int max) {
        // Core and maximum sizes of 1 plus an unbounded queue mean tasks queue in order and are
        // never turned away for lack of room.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                1,
                1,
                60,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                factory);
        // The single thread may exit after 60 idle seconds; the next task then makes a new one
        // through the factory.
        executor.allowCoreThreadTimeOut(true);
        // The wrapper stops callers from casting back to ThreadPoolExecutor to change the pool
        // settings.
        return Executors.unconfigurableExecutorService(executor);
    }

    public SingleThreadExecutorProvider(ExecutorOptions config) {
    }

    @Override
    public final ExecutorService newExecutor(ThreadFactory threadFactory, int priority) {
        return createExecutor(1, threadFactory, 1);
    }
}
