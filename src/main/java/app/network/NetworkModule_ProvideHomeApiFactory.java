package app.network;

import api.BlockApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideHomeApiFactory implements Factory<BlockApi> {
    public static BlockApi provideHomeApi(NetworkModule instance, Retrofit retrofit) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideTripApi(retrofit));
    }
}
