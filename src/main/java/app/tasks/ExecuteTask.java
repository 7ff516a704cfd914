package app.tasks;

/**
 * Runs one task of a {@link SerialExecutor}: marks the running thread as the queue's current one
 * while the task runs, then clears it and starts the next queued task.
 */
final class ExecuteTask implements Runnable {
    private final SerialExecutor serialExecutor;
    private final Runnable runnable;

    ExecuteTask(SerialExecutor serialExecutor, Runnable runnable) {
        this.serialExecutor = serialExecutor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        SerialExecutor.getCurrent(serialExecutor).set(Thread.currentThread());
        try {
            runnable.run();
        } finally {
            SerialExecutor.getCurrent(serialExecutor).set(null);
            SerialExecutor.runNext(serialExecutor);
        }
    }
}
