/*
 * Dagger provider helper that hands the Apollo client controller, driver preferences and IO
 * dispatcher to AppModule.provideApolloRepository in that order.
 */
package app.di;

import com.talrador.drive.android.app.apollo.ApolloClientController;
import com.talrador.drive.android.app.apollo.ApolloRepository;
import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ApolloRepositoryFactory implements Factory {
    public static ApolloRepository provideApolloRepository(AppModule instance,
            ApolloClientController controller, DriverPreferences driverPreferences,
            CoroutineDispatcher ioDispatcher) {
        // A null from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideApolloRepository(controller, driverPreferences, ioDispatcher));
    }
}
