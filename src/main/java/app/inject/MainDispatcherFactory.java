package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.J_2;

public abstract class MainDispatcherFactory implements Factory<J_2> {
    public static J_2 provide(DispatcherProvider instance) {
        // A null dispatcher throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.mainDispatcher());
    }
}
