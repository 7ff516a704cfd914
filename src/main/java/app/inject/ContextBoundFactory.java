package app.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import location.LocationProvider;

public abstract class ContextBoundFactory implements Factory<LocationProvider> {
    public static LocationProvider provide(ServiceGraph instance, Context context) {
        // The context goes to ServiceGraph unchanged. A null LocationProvider throws instead of
        // being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider(context));
    }
}
