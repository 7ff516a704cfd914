/*
 * Dagger provider helper that passes the API, driver preferences and IO dispatcher to
 * AppModule.provideSecurityTokensRepository.
 */
package app.di;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.tokens.SecurityTokensRepository;

import api.TalradorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class SecurityTokensRepositoryFactory implements Factory {
    public static SecurityTokensRepository provideSecurityTokensRepository(AppModule instance,
            TalradorApi api, DriverPreferences preferences, CoroutineDispatcher ioDispatcher) {
        // Null from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideSecurityTokensRepository(api, preferences, ioDispatcher));
    }
}
