package app.network;

import api.ImageUploadApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvidePhotoApiFactory implements Factory<ImageUploadApi> {
    public static ImageUploadApi providePhotoApi(NetworkModule instance, Retrofit retrofit) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideOrderApi(retrofit));
    }
}
