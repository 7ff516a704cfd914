package app.tasks;

import java.util.concurrent.Executor;

/**
 * Executor that reports a failed submission before rethrowing it.
 */
public final class FallbackExecutor implements Executor {
    public final Executor executor;
    public final taskapi.FallbackPredicate fallbackPredicate;
    public final taskapi.FallbackHandler fallbackHandler;
    public final taskapi.TaskCompleter failureHandler;

    public FallbackExecutor(Executor executor, taskapi.FallbackPredicate fallbackPredicate, taskapi.FallbackHandler fallbackHandler, taskapi.TaskCompleter taskCompletionSource) {
        this.executor = executor;
        this.fallbackPredicate = fallbackPredicate;
        this.fallbackHandler = fallbackHandler;
        this.failureHandler = taskCompletionSource;
    }

    @Override
    public final void execute(Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RuntimeException e) {
            if (this.fallbackPredicate.test()) {
                this.fallbackHandler.handle();
            } else {
                this.failureHandler.setException(e);
            }
            throw e;
        }
    }
}
