/*
 * Dagger provider helper that gets a GigEventBridge from AppModule, passing the home view and
 * analytics manager unchanged.
 */
package app.di;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.repositories.GigEventBridge;
import com.talrador.drive.android.app.home.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsRepositoryFactory implements Factory {
    public static GigEventBridge provideAnalyticsRepository(AppModule instance, HomeView homeView,
            AnalyticsManager analyticsManager) {
        // Delegates to provideRoutePresenterRepository; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRoutePresenterRepository(homeView, analyticsManager));
    }
}
