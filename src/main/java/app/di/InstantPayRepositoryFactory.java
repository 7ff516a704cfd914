/*
 * Dagger provider helper that passes the driver data cache and IO dispatcher to
 * AppModule.provideInstantPayRepository.
 */
package app.di;

import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.repositories.InstantPayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class InstantPayRepositoryFactory implements Factory {
    public static InstantPayRepository provideInstantPayRepository(AppModule instance,
            DriverDataCache driverDataCache, CoroutineDispatcher ioDispatcher) {
        // A null result from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideInstantPayRepository(driverDataCache, ioDispatcher));
    }
}
