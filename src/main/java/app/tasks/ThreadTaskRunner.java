package app.tasks;

/**
 * Per-thread task runner of the threads {@link ThreadFactoryWrapper} starts: each such thread runs
 * its task through {@link #runTask}. No file queues further work per thread, so the task just runs.
 */
final class ThreadTaskRunner {
    private ThreadTaskRunner() {
    }

    static void runTask(Runnable runnable) {
        runnable.run();
    }
}
