package app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideResponseInterceptorFactory implements Factory<ResponseErrorInterceptor> {
    public static ResponseErrorInterceptor provideResponseInterceptor(NetworkModule instance) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideErrorInterceptor());
    }
}
