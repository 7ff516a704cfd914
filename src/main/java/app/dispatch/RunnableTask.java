/*
 * Wraps a plain Runnable as a Task that carries a submission time and a blocking flag. It runs the
 * wrapped code unchanged.
 */
package app.dispatch;

import kotlinx.coroutines.DebugStringsKt;

final class RunnableTask extends Task {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long submissionTime, boolean isBlocking) {
        super(submissionTime, isBlocking);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.run();
    }

    @Override
    public String toString() {
        return "Task[" + DebugStringsKt.getClassSimpleName(this.runnable) + '@' + DebugStringsKt.getHexAddress(this.runnable) + ", " + this.submissionTime + ", " + BlockingModeNames.blockingModeName(this.isBlocking) + ']';
    }
}
