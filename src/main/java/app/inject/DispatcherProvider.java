package app.inject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Each call delegates to Dispatchers again, and nothing is cached in this class.
 */
public final class DispatcherProvider {
    public final CoroutineDispatcher mainDispatcher() {
        return Dispatchers.getMain();
    }

    public final CoroutineDispatcher ioDispatcher() {
        return Dispatchers.getIO();
    }
}
