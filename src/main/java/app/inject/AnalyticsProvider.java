package app.inject;

import android.app.Application;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.ProfileStore;

import api.AnalyticsApi;

/**
 * The analytics binding of the singleton graph (AnalyticsManagerFactory): one AnalyticsManager for
 * the whole app, since the graph wraps this provider in DoubleCheck.
 */
public final class AnalyticsProvider {
    public final AnalyticsManager provideAnalyticsManager(Application application, AnalyticsApi analyticsApi, LocalStore localStore, MapPosition locationStore, ProfileStore profileStore) {
        return new AnalyticsManager(application, analyticsApi, localStore, locationStore, profileStore);
    }
}
