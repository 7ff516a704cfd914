/*
 * Supplies Retrofit to Dagger from the kotlinx Json serializer and the OkHttpClient via
 * NetworkModule.provideRetrofit. Retrofit is the input that each API factory in this package
 * takes.
 */
package app.network;

import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    public static Retrofit provideRetrofit(NetworkModule instance, Json serializer, OkHttpClient okHttpClient) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(serializer, okHttpClient));
    }
}
