/*
 * Runs submitted work one item at a time, even when items target different executors. A running
 * flag guarded by lock decides whether new work starts at once or waits in a FIFO queue.
 * scheduleNext pulls the next item, or clears the flag when the queue is empty.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public class SerialExecutor {
    private final Object lock = new Object();
    private final Queue queue = new ArrayDeque<>();
    private final AtomicReference current = new AtomicReference<>();

    private boolean running;

    /**
     * These static accessors give other classes in the package access to the current reference and
     * to scheduleNext.
     */
    static AtomicReference getCurrent(SerialExecutor serialExecutor) {
        return serialExecutor.current;
    }

    static void runNext(SerialExecutor serialExecutor) {
        serialExecutor.scheduleNext();
    }

    private final void scheduleNext() {
        QueuedTask queuedTask;
        synchronized (this.lock) {
            if (this.queue.isEmpty()) {
                this.running = false;
                return;
            } else {
                queuedTask = (QueuedTask) this.queue.remove();
            }
        }
        // Called outside the lock so other submitters are not held waiting while the executor
        // accepts or rejects the task.
        executeTask(queuedTask.executor, queuedTask.runnable);
    }

    private final void executeTask(Executor executor, Runnable runnable) {
        try {
            executor.execute(new ExecuteTask(this, runnable));
        } catch (RejectedExecutionException e) {
            // A rejected task is skipped so the queue keeps moving
            scheduleNext();
        }
    }

    public void execute(Executor executor, Runnable runnable) {
        synchronized (this.lock) {
            if (this.running) {
                this.queue.add(new QueuedTask(executor, runnable));
                return;
            }
            // The flag stays true until scheduleNext finds an empty queue, so every submission
            // until then is queued. For example, with three quick calls the first runs and the
            // next two wait in order.
            this.running = true;
        }
        executeTask(executor, runnable);
    }
}
