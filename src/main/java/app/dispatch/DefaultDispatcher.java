package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

import dispatching.DispatcherUtils;

/**
 * Process-wide singleton whose pool settings come from LocalStore.
 */
public final class DefaultDispatcher extends SchedulerDispatcher {

    private DefaultDispatcher() {
        super(LocalStore.corePoolSize, LocalStore.maxPoolSize, LocalStore.keepAliveNanos, LocalStore.schedulerName);
    }

    public static final DefaultDispatcher INSTANCE;

    static {
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        INSTANCE = defaultDispatcher;
    }

    @Override
    public void close() {
        // The shared instance cannot be shut down; close always throws.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        DispatcherUtils.checkParallelism(parallelism);
        // Requests for at least corePoolSize get this dispatcher wrapped by DispatcherUtils.named
        // instead of a limited view.
        if (parallelism >= LocalStore.corePoolSize) {
            return DispatcherUtils.named(this, name);
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
