/*
 * Provides the shared default coroutine dispatcher. The single instance is built when the class
 * initializes, and that construction also builds the scheduler. The instance refuses to be closed.
 * It answers parallelism limits itself only when no real limit is needed.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.TasksKt;

/**
 * Process-wide singleton whose pool settings come from TasksKt.
 */
public final class DefaultDispatcher extends SchedulerDispatcher {

    private DefaultDispatcher() {
        super(TasksKt.CORE_POOL_SIZE, TasksKt.MAX_POOL_SIZE, TasksKt.IDLE_WORKER_KEEP_ALIVE_NS, TasksKt.DEFAULT_SCHEDULER_NAME);
    }

    public static final DefaultDispatcher INSTANCE;

    static {
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        INSTANCE = defaultDispatcher;
    }

    @Override
    public void close() {
        // Closing is refused because IODispatcher also submits all its work to this same
        // instance's scheduler.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        // For example, with a core size of 8, a request for 8 or more returns this dispatcher,
        // possibly under the given name, while 4 gets the superclass's limited view.
        if (parallelism >= TasksKt.CORE_POOL_SIZE) {
            return LimitedDispatcherKt.namedOrThis(this, name);
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
