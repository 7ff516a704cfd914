package app.network;

import api.TrackLocationApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideTrackingApiFactory implements Factory<TrackLocationApi> {
    public static TrackLocationApi provideTrackingApi(NetworkModule instance, Retrofit retrofit) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideRideApi(retrofit));
    }
}
