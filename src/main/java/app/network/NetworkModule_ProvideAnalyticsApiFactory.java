package app.network;

import api.AnalyticsApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideAnalyticsApiFactory implements Factory<AnalyticsApi> {
    public static AnalyticsApi provideAnalyticsApi(NetworkModule instance, Retrofit retrofit) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsApi(retrofit));
    }
}
