package app.tasks;

import java.util.concurrent.ThreadFactory;

/**
 * Delegates thread creation, but each thread runs its task through ThreadTaskRunner.runTask rather than
 * calling it directly.
 */
public final class ThreadFactoryWrapper implements ThreadFactory {
    public final ThreadFactory delegate;

    public ThreadFactoryWrapper(ThreadFactory threadFactory) {
        this.delegate = threadFactory;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return this.delegate.newThread(new Runnable() {
            @Override
            public final void run() {
                ThreadTaskRunner.runTask(runnable);
            }
        });
    }
}
