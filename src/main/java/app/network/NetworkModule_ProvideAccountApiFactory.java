package app.network;

import api.DriverScorecardApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideAccountApiFactory implements Factory<DriverScorecardApi> {
    public static DriverScorecardApi provideAccountApi(NetworkModule instance, Retrofit retrofit) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideProfileApi(retrofit));
    }
}
