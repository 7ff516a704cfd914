/*
 * Dagger provider that builds an AnalyticsManager. It hands the application, the analytics API and
 * three stores to the given AnalyticsProvider module instance.
 */
package app.inject;

import android.app.Application;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.ProfileStore;

import api.AnalyticsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsManagerFactory implements Factory<AnalyticsManager> {
    public static AnalyticsManager provideAnalyticsManager(AnalyticsProvider instance, Application application, AnalyticsApi analyticsApi, LocalStore localStore, MapPosition locationStore, ProfileStore profileStore) {
        // checkNotNullFromProvides throws if the module returns null, so injection fails here
        // instead of passing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager(application, analyticsApi, localStore, locationStore, profileStore));
    }
}
