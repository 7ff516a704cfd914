/*
 * Dagger provider that gets a GoogleApiClient for the given Context from the ServiceGraph module,
 * and throws if that module returns null.
 */
package app.inject;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GoogleApiClientFactory implements Factory<GoogleApiClient> {
    public static GoogleApiClient provide(ServiceGraph instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideApiClient(context));
    }
}
