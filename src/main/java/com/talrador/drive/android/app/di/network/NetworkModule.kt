/*
 * Builds the networking objects the app's dependency graph needs: a Gson, a disk cache,
 * interceptors, one OkHttpClient, a Retrofit instance with the REST service interfaces created
 * from it, an optional Apollo GraphQL client, and Android connectivity services. Data flows one
 * way: the cache and interceptors go into provideOkhttpClient, whose client plus the Gson feed
 * provideRetrofit, and that Retrofit creates every service interface. provideApolloClient takes an
 * OkHttpClient too, so with the same client GraphQL traffic gets the same cache, interceptors and
 * timeouts. No state is kept between calls apart from the base URL constant, and each call builds
 * a new object.
 */
package com.talrador.drive.android.app.di.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.talrador.drive.android.app.data.remote.service.AnalyticsWebService
import com.apollographql.apollo.network.http.HttpNetworkTransport
import com.apollographql.apollo.network.ws.GraphQLWsProtocol
import com.apollographql.apollo.network.ws.WebSocketNetworkTransport
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.data.remote.service.SchedulingWebService
import com.talrador.drive.android.app.data.remote.service.TrackingWebService
import com.talrador.drive.android.app.data.remote.service.WebService
import com.talrador.drive.android.app.exceptions.WebSocketReconnectException
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import services.AuthService
import services.ContentService
import services.DownloadService
import services.LibraryService
import services.PlaylistService
import services.SearchService
import services.SettingsService
import services.SyncService
import services.UserService
import java.util.concurrent.TimeUnit

/**
 * Module that provides network-related dependencies
 * Handles HTTP clients, API interfaces, and network interceptors
 */
class NetworkModule {

    /**
     * API_URL is the Retrofit base URL, so relative paths declared in the service interfaces
     * resolve against this host.
     */
    companion object {
        private const val API_URL = "https://api.courier.example"
    }

    /**
     * Provides a Gson instance using lower-case-with-underscores field naming
     */
    fun provideGson(): Gson {
        // With this policy a Kotlin field such as accessToken is read from and written to JSON as
        // access_token.
        return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

    /**
     * Provides a cache for OkHttp
     */
    fun provideHttpCache(application: Application): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes; the L suffix makes the product a Long, which is
        // what Cache expects for its maximum size.
        val cacheSize = 10 * 1024 * 1024L // 10 MB

        // The cache lives in the app's cache directory, which Android may clear when storage runs
        // low, so cached responses can disappear at any time.
        return Cache(application.cacheDir, cacheSize)
    }

    /**
     * Provides a logging interceptor with logging turned off
     */
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // At NONE the interceptor passes traffic through untouched; raising the level, for
            // example to BODY, would log headers and bodies, including any tokens they carry.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * Provides the request interceptor
     */
    fun provideRequestInterceptor(
        preferenceStore: PreferenceStore,
        application: Application
    ): RequestInterceptor {

        // Each call builds a new interceptor; only the instance handed to provideOkhttpClient
        // affects requests.
        return RequestInterceptor(
            preferenceStore,
            application
        )
    }

    /**
     * Provides the response interceptor
     */
    fun provideResponseInterceptor(): ResponseInterceptor {
        return ResponseInterceptor()
    }

    /**
     * Provides a configured OkHttpClient
     */
    fun provideOkhttpClient(
        cache: Cache,
        loggingInterceptor: HttpLoggingInterceptor,
        requestInterceptor: RequestInterceptor,
        responseInterceptor: ResponseInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added: the request interceptor first,
        // then the response interceptor, with logging nearest the network. Responses pass back
        // through them in reverse, so the logger sees a request only after the request interceptor
        // has changed it.
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.cache(cache)
        okHttpClientBuilder.addInterceptor(requestInterceptor)
        okHttpClientBuilder.addInterceptor(responseInterceptor)
        okHttpClientBuilder.addInterceptor(loggingInterceptor)

        // One-minute timeouts
        okHttpClientBuilder.readTimeout(1, TimeUnit.MINUTES)
        // Read, write and connect timeouts are each set separately; any one left unset keeps
        // OkHttp's own default.
        okHttpClientBuilder.writeTimeout(1, TimeUnit.MINUTES)
        okHttpClientBuilder.connectTimeout(1, TimeUnit.MINUTES)

        // Both provideRetrofit and provideApolloClient accept an OkHttpClient; given this one,
        // they share its connection pool, cache and interceptor chain.
        return okHttpClientBuilder.build()
    }


    /**
     * Provides a configured ApolloClient for GraphQL, or null when the preference store's v1() is false
     */
    fun provideApolloClient(
        okHttpClient: OkHttpClient,
        apolloRequestInterceptor: ApolloRequestInterceptor,
        apolloResponseInterceptor: ApolloResponseInterceptor,
        preferenceStore: PreferenceStore
    ): ApolloClient? {

        // Callers get null here and must handle having no GraphQL client.
        if(!preferenceStore.getGraphQLSockets()){
            // With the flag off, no client is built, so no GraphQL WebSocket is ever opened.
            return null
        }

        // Subscriptions use the WebSocket transport with the graphql-ws protocol; queries and
        // mutations go through the HTTP transport. Both reuse the given OkHttpClient.
        return ApolloClient.Builder()

            .subscriptionNetworkTransport(
                WebSocketNetworkTransport
                    .Builder()
                    .protocol(
                        GraphQLWsProtocol.Factory(
                            connectionPayload = {
                                // The token is read on every websocket open or reopen, so the
                                // store's current token is sent.
                                val token: String? = preferenceStore.getAccessToken()
                                if (token.isNullOrEmpty()) {
                                    // An empty payload still lets the connection_init message be
                                    // sent, just without credentials.
                                    Log.e("NetworkModule", "No Found Token");
                                    emptyMap()
                                } else {
                                    Log.e("NetworkModule", "Found Token");
                                    // The token goes inside the connection payload under the key
                                    // Access-Token, not as an HTTP header on the WebSocket
                                    // upgrade.
                                    mapOf("Access-Token" to token)
                                }
                            }
                        )
                    )
                    .serverUrl("wss://app-server.courier.example/graphql")
                    // Reopen on a reconnect exception, otherwise only for the first three attempts
                    .reopenWhen { t, attempt ->
                        val localizedMessage = t.localizedMessage

                        // The throwable's message may be null, so fixed text is logged instead.
                        Log.e("NetworkModule", localizedMessage ?: "Apollo Error, Reattempting")
                        // Attempts count from 0. Attempts 0, 1 and 2 reopen for any error; from
                        // attempt 3 on, only a WebSocketReconnectException reopens, and it does so
                        // with no limit. Returning false passes the error on to active
                        // subscriptions.
                        t is WebSocketReconnectException || attempt < 3
                    }
                    .okHttpClient(okHttpClient)
                    .build()
            )
            .networkTransport(
                HttpNetworkTransport.Builder().serverUrl("https://app-server.courier.example/graphql")
                    .okHttpClient(okHttpClient)
                    .build()
            )
            .build()
    }
    /**
     * Provides a Retrofit instance for REST API
     */
    fun provideRetrofit(
        gson: Gson,
        okHttpClient: OkHttpClient
    ): Retrofit {
        // The RxJava2 adapter lets service methods return RxJava 2 types, and the Gson converter
        // uses the underscore naming from provideGson for request and response bodies.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(API_URL)
            .client(okHttpClient)
            .build()

    }

    /**
     * Creates [AuthService] from Retrofit
     */
    fun provideAuthService(retrofit: Retrofit): AuthService {
        // retrofit.create returns a proxy that turns each interface method call into an HTTP
        // request built from its annotations. A new proxy is made on every call.
        return retrofit.create(AuthService::class.java)
    }

    /**
     * Creates [UserService] from Retrofit
     */
    fun provideUserService(retrofit: Retrofit): UserService {

        return retrofit.create(UserService::class.java)
    }

    /**
     * Creates [ContentService] from Retrofit
     */
    fun provideContentService(retrofit: Retrofit): ContentService {
        return retrofit.create(ContentService::class.java)
    }

    /**
     * Creates [PlaylistService] from Retrofit
     */
    fun providePlaylistService(retrofit: Retrofit): PlaylistService {
        return retrofit.create(PlaylistService::class.java)
    }

    /**
     * Creates [SearchService] from Retrofit
     */
    fun provideSearchService(retrofit: Retrofit): SearchService {
        return retrofit.create(SearchService::class.java)
    }

    /**
     * Creates [LibraryService] from Retrofit
     */
    fun provideLibraryService(retrofit: Retrofit): LibraryService {
        return retrofit.create(LibraryService::class.java)
    }

    /**
     * Creates [DownloadService] from Retrofit
     */
    fun provideDownloadService(retrofit: Retrofit): DownloadService {

        // Download calls go through the same client, so they are bound by its one-minute read and
        // write timeouts.
        return retrofit.create(DownloadService::class.java)
    }

    /**
     * Creates [SyncService] from Retrofit
     */
    fun provideSyncService(retrofit: Retrofit): SyncService {
        return retrofit.create(SyncService::class.java)
    }

    /**
     * Creates [SettingsService] from Retrofit
     */
    fun provideSettingsService(retrofit: Retrofit): SettingsService {
        return retrofit.create(SettingsService::class.java)
    }

    /**
     * The remaining web services are created the same way, through the one Retrofit instance and
     * base URL.
     */
    fun provideWebService(retrofit: Retrofit): WebService = retrofit.create(WebService::class.java)

    fun provideAnalyticsWebService(retrofit: Retrofit): AnalyticsWebService = retrofit.create(AnalyticsWebService::class.java)

    fun provideTrackingWebService(retrofit: Retrofit): TrackingWebService = retrofit.create(TrackingWebService::class.java)

    fun provideSchedulingWebService(retrofit: Retrofit): SchedulingWebService = retrofit.create(SchedulingWebService::class.java)

    fun provideApolloRequestInterceptor(
        preferenceStore: PreferenceStore
    ): ApolloRequestInterceptor {
        // provideApolloClient takes this interceptor as a parameter, but the Apollo builder shown
        // never attaches it.
        return ApolloRequestInterceptor(
            preferenceStore
        )
    }

    fun provideNetworkConnectivityRepository(
        context: Context,
        connectivityManager: ConnectivityManager,
        telephonyManager: TelephonyManager,
        wifiManager: WifiManager
    ): NetworkConnectivityRepository {
        // The three managers come from the provider methods below, each fetched from the given
        // context.
        return NetworkConnectivityRepository(
            context,
            connectivityManager,
            telephonyManager,
            wifiManager
        )
    }

    fun provideApolloResponseInterceptor(): ApolloResponseInterceptor {
        return ApolloResponseInterceptor()
    }

    fun provideWifiManager(context: Context): WifiManager {
        // This lookup uses the class-based getSystemService, which returns the typed manager
        // without a cast.
        return context.getSystemService(WifiManager::class.java)
    }

    fun provideTelephonyManager(context: Context): TelephonyManager {
        return context.getSystemService(TelephonyManager::class.java)
    }

    fun provideConnectivityManager(context: Context): ConnectivityManager {
        // This lookup goes by the service name constant instead, so the result has to be cast to
        // ConnectivityManager.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
