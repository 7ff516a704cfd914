package app.dispatch;

/**
 * Names a task's blocking mode for its debug string (see {@link RunnableTask#toString()}).
 */
final class BlockingModeNames {
    private BlockingModeNames() {
    }

    static String blockingModeName(boolean isBlocking) {
        return isBlocking ? "Blocking" : "Non-blocking";
    }
}
