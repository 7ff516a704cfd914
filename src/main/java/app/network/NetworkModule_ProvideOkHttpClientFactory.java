/*
 * Supplies the OkHttpClient to Dagger. The static method takes the HTTP cache, the logging
 * interceptor, the request-signing interceptor, the response-error interceptor and the token
 * authenticator, and passes them in that same order to NetworkModule.provideOkHttpClient.
 */
package app.network;

import com.talrador.drive.android.app.token.TokenAuthenticator;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * The parameter named deviceInfoInterceptor has the RequestSigningInterceptor type that
     * ProvideDeviceInfoInterceptorFactory returns.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule instance, Cache cache, HttpLoggingInterceptor loggingInterceptor, RequestSigningInterceptor deviceInfoInterceptor, ResponseErrorInterceptor responseInterceptor, TokenAuthenticator tokenAuthenticator) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cache, loggingInterceptor, deviceInfoInterceptor, responseInterceptor, tokenAuthenticator));
    }
}
