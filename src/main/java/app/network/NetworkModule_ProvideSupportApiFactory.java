package app.network;

import api.SupportChatApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideSupportApiFactory implements Factory<SupportChatApi> {
    public static SupportChatApi provideSupportApi(NetworkModule instance, Retrofit retrofit) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
    }
}
