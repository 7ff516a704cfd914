/*
 * Dagger provider helper that builds a ProfileRepository from the API, driver preferences, driver
 * data cache and IO dispatcher.
 */
package app.di;

import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.repositories.ProfileRepository;

import api.TalradorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ProfileRepositoryFactory implements Factory {
    public static ProfileRepository provideProfileRepository(AppModule instance, TalradorApi api,
            DriverPreferences preferences, DriverDataCache driverDataCache,
            CoroutineDispatcher ioDispatcher) {
        // Arguments pass through in declared order; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(api, preferences, driverDataCache, ioDispatcher));
    }
}
