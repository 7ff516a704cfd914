/*
 * Dagger provider that asks the ServiceGraph module for a FusedLocationProviderClient for the
 * given Context, and throws if that module returns null.
 */
package app.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.android.gms.location.FusedLocationProviderClient;

public abstract class ContextBoundFactory implements Factory<FusedLocationProviderClient> {
    public static FusedLocationProviderClient provide(ServiceGraph instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider(context));
    }
}
