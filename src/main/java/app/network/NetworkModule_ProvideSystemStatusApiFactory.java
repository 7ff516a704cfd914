package app.network;

import api.SystemStatusApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideSystemStatusApiFactory implements Factory<SystemStatusApi> {
    public static SystemStatusApi provideSystemStatusApi(NetworkModule instance, Retrofit retrofit) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideDriverApi(retrofit));
    }
}
