package app.network;

import api.TalradorApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideWebServiceFactory implements Factory<TalradorApi> {
    public static TalradorApi provideWebService(NetworkModule instance, Retrofit retrofit) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationApi(retrofit));
    }
}
