/*
 * Dagger provider that exposes DispatcherProvider's IO coroutine dispatcher, with Dagger's null
 * check applied to the returned value.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
    public static CoroutineDispatcher provide(DispatcherProvider instance) {
        return Preconditions.checkNotNullFromProvides(instance.ioDispatcher());
    }
}
