package app.network;

import android.app.Application;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideHttpCacheFactory implements Factory<Cache> {
    public static Cache provideHttpCache(NetworkModule instance, Application application) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideHttpCache(application));
    }
}
