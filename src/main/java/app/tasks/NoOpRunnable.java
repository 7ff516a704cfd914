/*
 * A Runnable whose run does nothing, for call sites that require one.
 */
package app.tasks;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
