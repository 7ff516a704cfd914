/*
 * Offers a dispatcher that has no scheduler of its own. Every dispatch and yield is forwarded to
 * DefaultDispatcher's scheduler with the second flag set to true, so both dispatchers share one
 * pool.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.TasksKt;

final class IODispatcher extends CoroutineDispatcher {
    public static final IODispatcher INSTANCE = new IODispatcher();

    private IODispatcher() {
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        DefaultDispatcher.INSTANCE.dispatchTask(runnable, true, false);
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        // Same as dispatch, except that the third flag is true, which marks the submission as a
        // yield.
        DefaultDispatcher.INSTANCE.dispatchTask(runnable, true, true);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        // The cutoff here is MAX_POOL_SIZE, not the core size that DefaultDispatcher uses, so
        // limits between the two still get a limited view.
        if (parallelism >= TasksKt.MAX_POOL_SIZE) {
            return LimitedDispatcherKt.namedOrThis(this, name);
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }
}
