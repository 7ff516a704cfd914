/*
 * Backs an executor-style coroutine dispatcher with one CoroutineScheduler built from the
 * constructor's pool settings. Ordinary dispatch and yield calls pass fixed flags, while
 * dispatchTask lets callers such as IODispatcher choose both flags themselves.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
    private CoroutineScheduler scheduler;
    private final int corePoolSize;
    private final int maxPoolSize;
    private final long keepAliveNanos;
    private final String schedulerName;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long keepAliveNanos, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveNanos = keepAliveNanos;
        this.schedulerName = schedulerName;
        // Must run after the four fields are assigned, because createScheduler reads them. Called
        // earlier, it would pass zeros and a null name.
        this.scheduler = createScheduler();
    }

    private final CoroutineScheduler createScheduler() {
        return new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.keepAliveNanos, this.schedulerName);
    }

    @Override
    public Executor getExecutor() {
        return this.scheduler;
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        this.scheduler.dispatch(runnable, false, false);
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        this.scheduler.dispatch(runnable, false, true);
    }

    /**
     * Both flags go straight to the scheduler in this order. For comparison, dispatch uses
     * false/false and dispatchYield uses false/true.
     */
    public final void dispatchTask(Runnable runnable, boolean pactedTask, boolean isYield) {
        this.scheduler.dispatch(runnable, pactedTask, isYield);
    }
}
