/*
 * Wraps an Executor so that a failed submission also settles a related task. If cancellation was
 * already requested, the token source is cancelled; otherwise the completion source receives the
 * exception.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class FallbackExecutor implements Executor {
    public final Executor executor;
    public final com.google.android.gms.tasks.CancellationToken fallbackPredicate;
    public final com.google.android.gms.tasks.CancellationTokenSource fallbackHandler;
    public final com.google.android.gms.tasks.TaskCompletionSource failureHandler;

    public FallbackExecutor(Executor executor, com.google.android.gms.tasks.CancellationToken fallbackPredicate, com.google.android.gms.tasks.CancellationTokenSource fallbackHandler, com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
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
            if (this.fallbackPredicate.isCancellationRequested()) {
                this.fallbackHandler.cancel();
            } else {
                this.failureHandler.setException(e);
            }
            // Rethrowing keeps the caller aware of the failure even though the related task has
            // already been settled.
            throw e;
        }
    }
}
