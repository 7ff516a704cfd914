/*
 * Dagger provider helper: the static method forwards its five dependencies, in the same order, to
 * AppModule.provideActiveRouteRepository and returns that repository.
 */
package app.di;

import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.repositories.ActiveRouteRepository;

import api.TalradorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ActiveRouteRepositoryFactory implements Factory {
    public static ActiveRouteRepository provideActiveRouteRepository(AppModule instance,
            TalradorApi api, DriverPreferences preferences,
            TalradorRoomRepository roomRepository, MapPosition mapPosition,
            CoroutineDispatcher ioDispatcher) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null repository.
        return Preconditions.checkNotNullFromProvides(instance.provideActiveRouteRepository(api, preferences, roomRepository, mapPosition, ioDispatcher));
    }
}
