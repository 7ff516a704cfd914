package app.network;

import api.DriverServerStatusApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideAppApiFactory implements Factory<DriverServerStatusApi> {
    public static DriverServerStatusApi provideAppApi(NetworkModule instance, Retrofit retrofit) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideRouteApi(retrofit));
    }
}
