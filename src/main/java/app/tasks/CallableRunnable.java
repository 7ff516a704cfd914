/*
 * Runs a Callable and reports the outcome into a TaskCompletionSource, so a plain executor can
 * drive a Task. Success sets the result, and failure sets an exception.
 */
package app.tasks;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    public final Callable callable;
    public final com.google.android.gms.tasks.TaskCompletionSource taskCompleter;

    public CallableRunnable(Callable callable, com.google.android.gms.tasks.TaskCompletionSource taskCompleter) {
        this.callable = callable;
        this.taskCompleter = taskCompleter;
    }

    @Override
    public final void run() {
        Callable callable = this.callable;
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = this.taskCompleter;
        Object result;
        try {
            result = callable.call();
        } catch (MlKitException e) {
            taskCompletionSource.setException(e);
            return;
        } catch (Exception e2) {
            taskCompletionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e2));
            return;
        }
        taskCompletionSource.setResult(result);
    }
}
