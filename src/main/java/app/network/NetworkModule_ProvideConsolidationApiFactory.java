package app.network;

import api.VehicleInfoApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideConsolidationApiFactory implements Factory<VehicleInfoApi> {
    public static VehicleInfoApi provideConsolidationApi(NetworkModule instance, Retrofit retrofit) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideWalletApi(retrofit));
    }
}
