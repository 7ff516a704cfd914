package app.network;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
    }
}
