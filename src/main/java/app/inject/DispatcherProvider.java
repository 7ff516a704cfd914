package app.inject;

import kotlinx.coroutines.J_2;
import kotlinx.coroutines.a0_2;

/**
 * Each call delegates to a0_2 again, and nothing is cached in this class.
 */
public final class DispatcherProvider {
    public final J_2 mainDispatcher() {
        return a0_2.a();
    }

    public final J_2 ioDispatcher() {
        return a0_2.b();
    }
}
