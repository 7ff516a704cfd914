/*
 * Dagger provider helper that builds an ActiveRouteViewRepository by passing the home view, driver
 * preferences and Json codec straight to the AppModule method.
 */
package app.di;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.repositories.ActiveRouteViewRepository;
import com.talrador.drive.android.app.home.HomeContract;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ActiveRouteViewRepositoryFactory implements Factory {
    public static ActiveRouteViewRepository provideActiveRouteViewRepository(AppModule instance,
            HomeContract homeView, DriverPreferences driverPreferences, Json codec) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideActiveRouteViewRepository(homeView, driverPreferences, codec));
    }
}
